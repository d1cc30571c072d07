/*
 * Pages three search result tabs, each a new SearchResultListFragment for one SearchResultType:
 * pets, users and hashtags.
 */
package app.searchtabs;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.search.SearchResultListFragment;

import com.bralator.melmeno.search.results.dto.SearchResultType;

/**
 * Suppresses the lint check on the raw behavior value passed to the super constructor.
 */
@SuppressLint({"WrongConstant"})
public final class SearchTabsAdapter extends FragmentPagerAdapter {
    public SearchTabsAdapter(FragmentManager fragmentManager) {
        // 1: only the current page's fragment is resumed
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map 0 to PETS, 1 to USERS and 2 to HASHTAGS; any other position, such as 3,
        // falls back to PETS.
        if (position == 0) {
            return SearchResultListFragment.Companion.newInstance(SearchResultType.PETS);
        }
        if (position != 1) {
            return position != 2 ? SearchResultListFragment.Companion.newInstance(SearchResultType.PETS) : SearchResultListFragment.Companion.newInstance(SearchResultType.HASHTAGS);
        }
        return SearchResultListFragment.Companion.newInstance(SearchResultType.USERS);
    }
}
