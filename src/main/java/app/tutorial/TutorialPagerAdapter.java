/*
 * A pager adapter that serves three tutorial pages. Each page is a fragment built from a title
 * string, an image and an option string resource. getItem maps positions 0 to 2 to those pages,
 * and getPageCount reports three, which keeps the pager inside that range.
 */
package app.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

import app.tutorial3.PagerAdapterBase;
import tutorialpages.TutorialPageFragment;

public final class TutorialPagerAdapter extends PagerAdapterBase {

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        // Java requires super(...) to come first, so this check runs after the base constructor
        // has already received the argument.
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:

                return TutorialPageFragment.Companion.newInstance(R.string.WALKS_TUTORIAL_TITLE1, R.drawable.walks_tutorial_start1, R.string.WALKS_TUTORIAL_OPTION1);

            case 1:

                return TutorialPageFragment.Companion.newInstance(R.string.WALKS_TUTORIAL_TITLE2, R.drawable.walks_tutorial_start2, R.string.WALKS_TUTORIAL_OPTION2);

            case 2:

                return TutorialPageFragment.Companion.newInstance(R.string.WALKS_TUTORIAL_TITLE3, R.drawable.walks_tutorial_start3, R.string.WALKS_TUTORIAL_OPTION3);

            default:

                // Positions outside 0 to 2 do not throw; they fall back to a fragment made with
                // the no-argument constructor.
                return new TutorialPageFragment();
        }
    }

    @Override
    public int getPageCount() {

        return 3;
    }
}
