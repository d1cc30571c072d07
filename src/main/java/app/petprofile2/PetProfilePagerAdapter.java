/*
 * Supplies the pages of a ViewPager2 on the pet profile screen: two pages, or three when
 * hasExtraTab was set at construction. createFragment picks one of two position maps by that flag,
 * and getItemCount returns the matching count, so the maps and the count must change together.
 */
package app.petprofile2;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.lorbero.PetPostListFragment;
import app.galtavo.PetTagAndActionsFragment;

import petprofile.PetProfileInfoFragment;

@SuppressLint({"WrongConstant"})
public final class PetProfilePagerAdapter extends FragmentStateAdapter {
    private final boolean hasExtraTab;

    public PetProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean hasExtraTab) {
        super(fragmentManager, lifecycle);
        this.hasExtraTab = hasExtraTab;
    }

    private final Fragment createBaseFragment(int position) {
        if (position == 0) {
            return PetProfileInfoFragment.Companion.create();
        }
        // Any position other than 0 or 1 gets a plain PetProfileInfoFragment rather than an error.
        if (position != 1) {
            return new PetProfileInfoFragment();
        }
        return PetPostListFragment.FACTORY.create();
    }

    private final Fragment createExtendedFragment(int position) {
        if (position == 0) {
            return PetProfileInfoFragment.Companion.create();
        }
        if (position == 1) {
            return PetTagAndActionsFragment.Companion.create();
        }
        if (position != 2) {
            return new PetProfileInfoFragment();
        }
        return PetPostListFragment.FACTORY.create();
    }

    @Override
    public Fragment createFragment(int position) {
        // Example: position 1 gives PetTagAndActionsFragment when hasExtraTab is true, and the
        // post list when it is false.
        return this.hasExtraTab ? createExtendedFragment(position) : createBaseFragment(position);
    }

    @Override
    public int getItemCount() {
        return this.hasExtraTab ? 3 : 2;
    }
}
