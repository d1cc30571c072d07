/*
 * Supplies three onboarding pages to a pager in a fixed order: help, connect, then tracks. Each
 * page fragment is built once, at construction, and handed back by position.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments: Array<Fragment?>

    init {
        // The array size comes from PAGE_COUNT, so adding a page means raising the constant and
        // filling the new slot here.
        fragments = arrayOfNulls(PAGE_COUNT)
        fragments[0] = OnboardingHelpFragment.newInstance()
        fragments[1] = OnboardingConnectFragment.newInstance()
        fragments[2] = OnboardingTracksFragment.newInstance()
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        // The !! holds because init fills every index below PAGE_COUNT; a position of 3 or more
        // throws an index error.
        return fragments[position]!!
    }

    companion object {
        private const val PAGE_COUNT = 3
    }
}
