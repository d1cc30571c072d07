/*
 * Shows the direct-messaging tutorial by filling the hooks of BaseTutorialActivity. Getters hand
 * back values computed once on first use, and the action hooks either log analytics events tagged
 * "DIRECT_MESSAGING" or close the screen.
 */
package com.bralator.melmeno.direct_messaging.presentation.tutorial

import android.app.Activity
import android.content.Intent
import app.tutorial2.TutorialPagerAdapter
import app.tutorial3.PagerAdapterBase
import com.bralator.melmeno.R
import com.bralator.melmeno.tutorial.BaseTutorialActivity

class JalleNorTutorialActivity : BaseTutorialActivity() {
    private val pagerAdapter by lazy { TutorialPagerAdapter(supportFragmentManager) }
    /**
     * lazy defers getString until first use, when the activity has a context, rather than at
     * construction.
     */
    private val screenTitle by lazy { getString(R.string.DIRECT_MESSAGES_TUTORIAL_SCREEN_TITLE) }
    private val okButtonText by lazy { getString(R.string.OKAY_GOT_IT) }
    /**
     * Each provider object is itself the lazy initializer, so its value is produced once and then
     * reused.
     */
    private val toolbarIcon by lazy(NoIconProvider)
    private val navigationIconRes by lazy(NavigationIconProvider)
    private val defaultSlideIndex by lazy(DefaultSlideIndexProvider)

    /**
     * Logs first and then finishes; the left toolbar action finishes without logging.
     */
    override fun onButtonClick() {
        getAnalyticsRepository().logAction("TUTORIAL_BUTTON_CLICKED", "DIRECT_MESSAGING")
        finish()
    }
    override fun onLeftAction() = finish()
    override fun onRightAction() = Unit
    override fun getButtonText(): String = okButtonText
    override fun getPagerAdapter(): PagerAdapterBase = pagerAdapter
    override fun getLeftIconRes(): Int = navigationIconRes
    override fun getOffscreenLimit(): Int = defaultSlideIndex
    override fun getRightIconRes(): Int? = toolbarIcon
    override fun getToolbarTitle(): String = screenTitle
    override fun initViews() = getAnalyticsRepository().logAction("TUTORIAL_OPENED", "DIRECT_MESSAGING")
    override fun updatePageIndicator(position: Int) = getAnalyticsRepository().logAction("TUTORIAL_SLIDE_CHANGED", "DIRECT_MESSAGING")

    companion object {
        // Launches with an explicit intent and no extras, so callers pass nothing.
        fun start(activity: Activity) = activity.startActivity(Intent(activity, JalleNorTutorialActivity::class.java))
    }
}
