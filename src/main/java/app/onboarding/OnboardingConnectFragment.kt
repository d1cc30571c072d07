/*
 * A fragment that shows the connect-with-pets onboarding layout and reports itself to analytics as
 * the second onboarding screen.
 */
package app.onboarding

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.core2.BaseProgressFragment
import com.bralator.melmeno.R

class OnboardingConnectFragment : BaseProgressFragment(R.layout.fragment_on_boarding_connect_with_pets) {
    override fun trackScreen() {
        // Runs the base class's own tracking first, then adds the screen-specific log.
        super.trackScreen()
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ONBOARDING_SECOND_SCREEN.screenName)
    }

    companion object {
        fun newInstance(): OnboardingConnectFragment {
            return OnboardingConnectFragment()
        }
    }
}
