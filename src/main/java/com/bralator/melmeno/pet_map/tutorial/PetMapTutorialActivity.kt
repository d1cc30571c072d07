/*
 * Supplies the map tutorial's pager adapter, toolbar title, icons, offscreen page count and button
 * text through the hooks BaseTutorialActivity declares. Both the back arrow and the bottom button
 * close the screen.
 */
package com.bralator.melmeno.pet_map.tutorial

import android.app.Activity
import android.content.Intent
import com.bralator.melmeno.R
import com.bralator.melmeno.tutorial.BaseTutorialActivity
import app.tutorial3.PagerAdapterBase
import tutorial.TutorialPagerAdapter

class PetMapTutorialActivity : BaseTutorialActivity() {

    /**
     * Lazy, so the adapter is built on the first getPagerAdapter call rather than at construction,
     * and every later call reuses that same instance.
     */
    private val pagerAdapter by lazy { TutorialPagerAdapter(supportFragmentManager) }
    private val titleText by lazy { getString(R.string.MAP_TUTORIAL_LABEL) }
    private val buttonLabel by lazy { getString(R.string.MAP_TUTORIAL_BUTTON) }
    /**
     * Always null, so getRightIconRes reports no right icon.
     */
    private val rightIcon: Int? by lazy { null }
    private val leftIcon by lazy { R.drawable.ic_navigation_arrow_back }
    private val offscreenPages by lazy { 2 }

    companion object {
        /**
         * Launches the tutorial from the given activity with a plain intent that carries no
         * extras.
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
        return leftIcon
    }

    override fun getRightIconRes(): Int? {
        return rightIcon
    }

    override fun getToolbarTitle(): String {
        return titleText
    }

    override fun getOffscreenLimit(): Int {
        return offscreenPages
    }

    override fun initViews() {

    }

    /**
     * Closes the tutorial, just as onButtonClick does.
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
        return buttonLabel
    }
}
