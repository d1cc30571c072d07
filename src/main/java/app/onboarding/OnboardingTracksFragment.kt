/*
 * A fragment that shows the track-walks onboarding layout and reports itself to analytics as the
 * third onboarding screen.
 */
package app.onboarding

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.core2.BaseProgressFragment
import com.bralator.melmeno.R

class OnboardingTracksFragment : BaseProgressFragment(R.layout.fragment_on_boarding_track_walks) {
    override fun trackScreen() {
        super.trackScreen()
        // The third-screen entry matches this page's slot at index 2 in the onboarding pager.
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ONBOARDING_THIRD_SCREEN.screenName)
    }

    companion object {
        fun newInstance(): OnboardingTracksFragment {
            return OnboardingTracksFragment()
        }
    }
}
