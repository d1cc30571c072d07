/*
 * A fragment that shows the help-lost-pets onboarding layout and reports itself to analytics as
 * the first onboarding screen.
 */
package app.onboarding

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.core2.BaseProgressFragment
import com.bralator.melmeno.R

class OnboardingHelpFragment : BaseProgressFragment(R.layout.fragment_on_boarding_help_lost_pets) {
    override fun trackScreen() {
        super.trackScreen()
        // requireActivity throws if the fragment is not attached when tracking runs.
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ONBOARDING_FIRST_SCREEN.screenName)
    }

    companion object {
        fun newInstance(): OnboardingHelpFragment {
            return OnboardingHelpFragment()
        }
    }
}
