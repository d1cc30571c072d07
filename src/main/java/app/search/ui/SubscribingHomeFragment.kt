/*
 * Hosts a tab strip over a pager whose pages come from SearchPagerAdapter, built for the user id
 * passed through newInstance. onViewCreated must set the pager adapter before wiring the tabs,
 * because setupWithViewPager links the tab layout to whatever adapter the pager holds at that
 * moment. The tab titles are then replaced by the resource string array. Each resume logs the
 * followings screen to analytics.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentSubscribingHomeBinding
import app.ui.helpers.autoClearedBinding
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import com.bralator.melmeno.R

class SubscribingHomeFragment : Fragment(R.layout.fragment_subscribing_home) {


    private val binding by autoClearedBinding(FragmentSubscribingHomeBinding::bind)


    //region ViewPager and Tabs
    private fun setupTabs() {
        // Linking to the pager first and then clearing the tabs means the titles shown come from
        // the string array, not from the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.apply {
            activity?.apply {
                // Only runs while attached to an activity: the first colour is for unselected tabs
                // and the second for the selected one.
                setTabTextColors(
                        ContextCompat.getColor(this, R.color.grey_cool_400),
                        ContextCompat.getColor(this, R.color.grey_cool_900)
                )
            }
        }
        binding.tabLayout.removeAllTabs()
        tabNames?.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = it })
        }
    }

    private fun setupViewPager() {
        // Without a user id the method returns before setting an adapter, so the pager stays
        // empty.
        val userId = arguments?.getString(USER_ID_KEY) ?: return
        binding.viewPager.adapter = SearchPagerAdapter(childFragmentManager, userId)
        binding.viewPager.apply {
            // Keeps up to two pages on each side of the current one alive instead of recreating
            // them on swipe.
            offscreenPageLimit = 2
        }
    }
    //endregion

    //region Lifecycle Functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupTabs()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logScreen(requireActivity(), AnalyticsScreen.FOLLOWINGS_SCREEN.screenName)
    }
    //endregion

    //region Util Functions
    private val tabNames
        get() = context?.resources?.getStringArray(R.array.serach_tab_layout_names)
    //endregion

    companion object {
        private const val USER_ID_KEY = "userId"

        fun newInstance(userId: String) = SubscribingHomeFragment().apply {
            arguments = Bundle().apply { putString(USER_ID_KEY, userId) }
        }
    }

}
