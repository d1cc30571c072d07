/*
 * Supplies the profile pager's fragments. There are two pages, UserPostListFragment then
 * UserBadgeListFragment, or three when extended is true, with UserPetListFragment first. getCount
 * and getItem both branch on the same flag, so the page count and the position-to-fragment mapping
 * must change together. Every page receives the userId, and the badge page also receives the
 * username.
 */
package app.userprofile.social;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.profile.badges.UserBadgeListFragment;

import app.pet.list.UserPetListFragment;

import user.posts.ui.UserPostListFragment;

@SuppressLint({"WrongConstant"})
public final class UserProfilePagerAdapter extends FragmentStatePagerAdapter {
   private final boolean extended;
   private final String username;
   private final String userId;

   public UserProfilePagerAdapter(FragmentManager fragmentManager, String userId, String username, boolean extended) {
      // Behavior 1 tells FragmentStatePagerAdapter to move only the current page's fragment to the
      // resumed state.
      super(fragmentManager, 1);
      this.userId = userId;
      this.username = username;
      this.extended = extended;
   }

   private final Fragment createBaseTab(int position) {
      Fragment fragment;
      switch (position) {
         case 0:
            fragment = UserPostListFragment.FACTORY.newInstance(this.userId);
            break;
         case 1:
            fragment = UserBadgeListFragment.Companion.newInstance(this.userId, this.username);
            break;
         default:
            // Reached only for a position outside 0..1, and the fragment built here gets no user
            // id.
            fragment = new UserPostListFragment();
      }

      return fragment;
   }

   private final Fragment createExtendedTab(int position) {
      Fragment fragment;
      switch (position) {
         case 0:
            fragment = UserPetListFragment.Companion.newInstance(this.userId);
            break;
         case 1:
            fragment = UserPostListFragment.FACTORY.newInstance(this.userId);
            break;
         case 2:
            fragment = UserBadgeListFragment.Companion.newInstance(this.userId, this.username);
            break;
         default:
            // Reached only for a position outside 0..2, and again the fragment carries no user id.
            fragment = new UserPostListFragment();
      }

      return fragment;
   }

   @Override
   public int getCount() {
      return this.extended ? 3 : 2;
   }

   @Override
   public Fragment getItem(int i) {
      Fragment fragment;
      if (this.extended) {
         fragment = this.createExtendedTab(i);
      } else {
         fragment = this.createBaseTab(i);
      }

      return fragment;
   }
}
