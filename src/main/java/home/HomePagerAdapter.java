/*
 * Feeds three pages to a ViewPager2, each a NotificationListFragment bound to one HomeTab.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.notification2.HomeTab;
import app.notification2.NotificationListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 maps to SOCIAL, 1 to PET and 2 to INFO. Any other position gets a
        // NotificationListFragment built with no tab, which getItemCount keeps the pager from
        // asking for.
        return position != 0 ? position != 1 ? position != 2 ? new NotificationListFragment() : NotificationListFragment.Companion.newInstance(HomeTab.INFO) : NotificationListFragment.Companion.newInstance(HomeTab.PET) : NotificationListFragment.Companion.newInstance(HomeTab.SOCIAL);
    }

    /**
     * Must stay equal to the number of positions that createFragment maps.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
}
