package com.bralator.melmeno.pet_map.tutorial

import android.app.Activity
import android.content.Intent
import com.bralator.melmeno.R
import com.bralator.melmeno.tutorial.BaseTutorialActivity
import app.tutorial3.PagerAdapterBase
import tutorial.TutorialPagerAdapter

class PetMapTutorialActivity : BaseTutorialActivity() {

    private val pagerAdapter by lazy { TutorialPagerAdapter(supportFragmentManager) }
    private val toolbarTitle by lazy { getString(R.string.MAP_TUTORIAL_LABEL) }
    private val buttonText by lazy { getString(R.string.MAP_TUTORIAL_BUTTON) }
    /**
     * Stays null, so getRightIconRes never supplies a right-hand toolbar icon.
     */
    private val rightIconRes: Int? by lazy { null }
    private val leftIconRes by lazy { R.drawable.ic_navigation_arrow_back }
    private val offscreenLimit by lazy { 2 }

    companion object {
        /**
         * Launches with no extras or flags, so this screen needs nothing passed in by the caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PetMapTutorialActivity::class.java))
        }
    }

    override fun getPagerAdapter(): PagerAdapterBase {
        return pagerAdapter
    }

    override fun updatePageIndicator(index: Int) {

    }

    override fun getLeftIconRes(): Int {
        return leftIconRes
    }

    override fun getRightIconRes(): Int? {
        return rightIconRes
    }

    override fun getToolbarTitle(): String {
        return toolbarTitle
    }

    override fun getOffscreenLimit(): Int {
        return offscreenLimit
    }

    override fun initViews() {

    }

    /**
     * The back arrow and the bottom button both just finish, returning to whatever started this
     * screen.
     */
    override fun onLeftAction() {
        finish()
    }

    override fun onRightAction() {
    }

    override fun onButtonClick() {
        finish()
    }

    override fun getButtonText(): String {
        return buttonText
    }
}
