/*
 * Supplies the search screen's pages, each a SubscribingListFragment for one SearchResultType, all
 * bound to the same user id.
 */
package app.search.ui;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bralator.melmeno.search.results.dto.SearchResultType;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"WrongConstant"})
public final class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private final String userId;

    public SearchPagerAdapter(FragmentManager fragmentManager, String userId) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, passed
        // as a literal, hence the WrongConstant suppression on the class.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        // Position 0 gives PETS, 1 gives USERS and 2 gives HASHTAGS; any other position also falls
        // through to PETS. A new fragment is built on every call.
        return position != 0 ? position != 1 ? position != 2 ? SubscribingListFragment.Companion.newInstance(SearchResultType.PETS, this.userId) : SubscribingListFragment.Companion.newInstance(SearchResultType.HASHTAGS, this.userId) : SubscribingListFragment.Companion.newInstance(SearchResultType.USERS, this.userId) : SubscribingListFragment.Companion.newInstance(SearchResultType.PETS, this.userId);
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of positions mapped in getItem.
        return 3;
    }
}
