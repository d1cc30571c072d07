/*
 * Supplies the three pages of the map tutorial to a pager: each position maps to one image and one
 * body string, all with the common empty string as title.
 */
package tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bralator.melmeno.R;

import tutorialpager.MapTutorialFragment;
import app.tutorial3.PagerAdapterBase;

public final class TutorialPagerAdapter extends PagerAdapterBase {
    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MapTutorialFragment.Companion.newInstance(R.string.COMMON_EMPTY, R.drawable.map_tutorial_1, R.string.MAP_TUTORIAL_BODY1);
            case 1:
                return MapTutorialFragment.Companion.newInstance(R.string.COMMON_EMPTY, R.drawable.map_tutorial_2, R.string.MAP_TUTORIAL_BODY2);
            case 2:
                return MapTutorialFragment.Companion.newInstance(R.string.COMMON_EMPTY, R.drawable.map_tutorial_3, R.string.MAP_TUTORIAL_BODY3);
            // Any position outside 0 to 2 gets a fragment built with the no-argument constructor,
            // without the newInstance arguments.
            default:
                return new MapTutorialFragment();
        }
    }

    @Override
    public int getPageCount() {
        return 3;
    }
}
