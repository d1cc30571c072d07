/*
 * Supplies the settings a base tutorial screen asks for: a pager adapter, the button label, the
 * toolbar title, a close icon and an offscreen page limit of two. Both the bottom button and the
 * left toolbar icon finish the activity. The right action and page indicator updates do nothing,
 * and view setup only logs the walk tutorial screen to analytics.
 */
package com.bralator.melmeno.walk.tutorial

import android.app.Activity
import android.content.Intent
import app.tutorial.TutorialPagerAdapter
import app.tutorial3.PagerAdapterBase
import analytics.AnalyticsScreen
import com.bralator.melmeno.R
import com.bralator.melmeno.tutorial.BaseTutorialActivity

class WalksTutorialActivity : BaseTutorialActivity() {
    override fun getPagerAdapter(): PagerAdapterBase =
        TutorialPagerAdapter(supportFragmentManager)

    override fun getButtonText(): String =
        getString(R.string.OKAY_GOT_IT)

    override fun onButtonClick() {
        finish()
    }

    override fun getToolbarTitle(): String =
        getString(R.string.WALKS_TUTORIAL_SCREEN_TITLE)

    override fun getLeftIconRes(): Int = R.drawable.ic_close_grey_small

    override fun getRightIconRes(): Int? = null

    override fun getOffscreenLimit(): Int = 2

    override fun onLeftAction() {
        finish()
    }

    override fun onRightAction() = Unit

    override fun updatePageIndicator(position: Int) = Unit

    override fun initViews() {
        analyticsHelper.logScreen(this, AnalyticsScreen.WALK_TUTORIAL.screenName)
    }

    companion object {

        /**
         * Launches the tutorial with no extras, so nothing is passed back to the caller.
         */
        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, WalksTutorialActivity::class.java))
    }
}
