/*
 * Gives typed access to the pet profile layout, whose root is a SwipeRefreshLayout. Its views
 * include an avatar, follow and edit buttons, follower and following counts, labels, a loading
 * frame, an app bar with a toolbar, tabs and a ViewPager2. bind takes a root that is already
 * inflated and looks up eighteen views below it in a fixed order. It then returns a binding
 * holding them all, or throws naming the first absent id. The root is kept twice, as rootView and
 * refreshLayout, so getRoot and refreshLayout give the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class PetProfileBinding2 implements ViewBinding {
  /**
   * The root type is SwipeRefreshLayout, and getRoot returns it as that type, so callers can use
   * its refresh methods without casting.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * editProfileButton and followButton are two separate required views; binding fails if either
   * one is absent.
   */
  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ConstraintLayout followersContainer;

  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final ConstraintLayout followingsContainer;

  @NonNull
  public final TextView followingsCountTextView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final TextView ralbeViaInfoLabel;

  @NonNull
  public final FrameLayout missingNordaTroLabel;

  @NonNull
  public final TextView petAtRiskTextView;

  @NonNull
  public final AppBarLayout petProfileAppBarLayout;

  @NonNull
  public final TextView petProfileCompletionScore;

  @NonNull
  public final FrameLayout petProfileLoadingView;

  @NonNull
  public final TabLayout petProfileTabLayout;

  /**
   * Toolbar is the imported ui Toolbar class, not the platform or AppCompat one, so the view under
   * this id must be of that class.
   */
  @NonNull
  public final Toolbar petProfileToolbar;

  @NonNull
  public final ViewPager2 petProfileViewPager;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Stores references without any checks; all validation happens in bind, which is the only
   * caller.
   */
  private PetProfileBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout buttonContainer, @NonNull Button editProfileButton,
      @NonNull Button followButton, @NonNull ConstraintLayout followersContainer,
      @NonNull TextView followersCountTextView, @NonNull ConstraintLayout followingsContainer,
      @NonNull TextView followingsCountTextView, @NonNull LinearLayoutCompat infoContainer,
      @NonNull TextView ralbeViaInfoLabel, @NonNull FrameLayout missingNordaTroLabel,
      @NonNull TextView petAtRiskTextView, @NonNull AppBarLayout petProfileAppBarLayout,
      @NonNull TextView petProfileCompletionScore, @NonNull FrameLayout petProfileLoadingView,
      @NonNull TabLayout petProfileTabLayout, @NonNull Toolbar petProfileToolbar,
      @NonNull ViewPager2 petProfileViewPager, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonContainer = buttonContainer;
    this.editProfileButton = editProfileButton;
    this.followButton = followButton;
    this.followersContainer = followersContainer;
    this.followersCountTextView = followersCountTextView;
    this.followingsContainer = followingsContainer;
    this.followingsCountTextView = followingsCountTextView;
    this.infoContainer = infoContainer;
    this.ralbeViaInfoLabel = ralbeViaInfoLabel;
    this.missingNordaTroLabel = missingNordaTroLabel;
    this.petAtRiskTextView = petAtRiskTextView;
    this.petProfileAppBarLayout = petProfileAppBarLayout;
    this.petProfileCompletionScore = petProfileCompletionScore;
    this.petProfileLoadingView = petProfileLoadingView;
    this.petProfileTabLayout = petProfileTabLayout;
    this.petProfileToolbar = petProfileToolbar;
    this.petProfileViewPager = petProfileViewPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetProfileBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the eighteen lookups sets id before it searches, so when a break leaves this block,
    // id names the view that failed. For example, if petProfileTabLayout and petProfileViewPager
    // are both absent, the break happens at the tab layout and the view pager is never checked.
    missingId: {
      id = R.id.avatar;
      // findChildViewById matches only views below the root, never the root's own id, which is why
      // refreshLayout comes from the root further down instead of from a lookup.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followersContainer;
      ConstraintLayout followersContainer = ViewBindings.findChildViewById(rootView, id);
      if (followersContainer == null) {
        break missingId;
      }

      id = R.id.followersCountTextView;
      TextView followersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTextView == null) {
        break missingId;
      }

      id = R.id.followingsContainer;
      ConstraintLayout followingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingsContainer == null) {
        break missingId;
      }

      id = R.id.followingsCountTextView;
      TextView followingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingsCountTextView == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      // infoContainer is typed LinearLayoutCompat, so a plain LinearLayout under this id throws
      // ClassCastException.
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ralbeViaInfoLabel;
      TextView ralbeViaInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaInfoLabel == null) {
        break missingId;
      }

      id = R.id.missingNordaTroLabel;
      FrameLayout missingNordaTroLabel = ViewBindings.findChildViewById(rootView, id);
      if (missingNordaTroLabel == null) {
        break missingId;
      }

      id = R.id.petAtRiskTextView;
      TextView petAtRiskTextView = ViewBindings.findChildViewById(rootView, id);
      if (petAtRiskTextView == null) {
        break missingId;
      }

      id = R.id.petProfileAppBarLayout;
      // Lookups search the whole tree below the root, not just its direct children, so views
      // nested inside this app bar, such as a toolbar, are still found by their own ids.
      AppBarLayout petProfileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (petProfileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.petProfileCompletionScore;
      TextView petProfileCompletionScore = ViewBindings.findChildViewById(rootView, id);
      if (petProfileCompletionScore == null) {
        break missingId;
      }

      id = R.id.petProfileLoadingView;
      FrameLayout petProfileLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (petProfileLoadingView == null) {
        break missingId;
      }

      id = R.id.petProfileTabLayout;
      TabLayout petProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (petProfileTabLayout == null) {
        break missingId;
      }

      id = R.id.petProfileToolbar;
      Toolbar petProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (petProfileToolbar == null) {
        break missingId;
      }

      id = R.id.petProfileViewPager;
      // The ViewPager2 and the TabLayout are bound independently; nothing in this binding links
      // the tabs to the pager.
      ViewPager2 petProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (petProfileViewPager == null) {
        break missingId;
      }

      // This cast runs only after all eighteen lookups pass; a ViewGroup root of another class
      // throws ClassCastException here and not the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new PetProfileBinding2((SwipeRefreshLayout) rootView, avatar, buttonContainer,
          editProfileButton, followButton, followersContainer, followersCountTextView,
          followingsContainer, followingsCountTextView, infoContainer, ralbeViaInfoLabel,
          missingNordaTroLabel, petAtRiskTextView, petProfileAppBarLayout,
          petProfileCompletionScore, petProfileLoadingView, petProfileTabLayout, petProfileToolbar,
          petProfileViewPager, refreshLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which the message
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
