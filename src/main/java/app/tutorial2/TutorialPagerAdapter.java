/*
 * Supplies the three direct-message tutorial pages, each built from a title string, an image and
 * an option string resource.
 */
package app.tutorial2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bralator.melmeno.R;

import app.tutorial3.PagerAdapterBase;
import tutorialpages.TutorialPageFragment;

public final class TutorialPagerAdapter extends PagerAdapterBase {
  public TutorialPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public int getPageCount() {
    // Must match the positions handled in getItem, which are 0, 1 and 2.
    return 3;
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 0) {
      return TutorialPageFragment.Companion.newInstance(R.string.DIRECT_MESSAGES_TUTORIAL_TITLE1, R.drawable.ic_tutorial_1, R.string.DIRECT_MESSAGES_TUTORIAL_OPTION1);
    }
    if (position == 1) {
      return TutorialPageFragment.Companion.newInstance(R.string.DIRECT_MESSAGES_TUTORIAL_TITLE2, R.drawable.ic_tutorial_2, R.string.DIRECT_MESSAGES_TUTORIAL_OPTION2);
    }
    // Any other position, such as -1 or 3, gets a page created with no resources instead of
    // throwing.
    if (position != 2) {
      return new TutorialPageFragment();
    }
    return TutorialPageFragment.Companion.newInstance(R.string.DIRECT_MESSAGES_TUTORIAL_TITLE3, R.drawable.ic_tutorial_3, R.string.DIRECT_MESSAGES_TUTORIAL_OPTION3);
  }
}
