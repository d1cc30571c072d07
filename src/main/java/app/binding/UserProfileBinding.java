/*
 * Binds a user profile screen whose root is a SwipeRefreshLayout, exposing its avatar, follow,
 * message, edit and unblock controls, counters, app bar, toolbar, tabs and view pager as final
 * fields. bind searches for seventeen children in a fixed order and wraps the included errorLayout
 * in an ImageTextBinding2. It takes the root itself for userProfileSwipeRefresh. It returns only
 * when every lookup succeeds and otherwise throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;
import com.bralator.melmeno.ui.UserAvatarComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout so getRoot returns it without a cast; the same object is also
   * public as userProfileSwipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final UserAvatarComponent avatarComponent;

  @NonNull
  public final TextView blockedProfileTextView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button editProfileButton;

  /**
   * Holds the nested binding built from the included error layout, not the included view itself.
   */
  @NonNull
  public final ImageTextBinding2 errorLayout;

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
  public final Button messageButton;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  /**
   * Toolbar is the class imported from the app's own ui package, not the platform widget, so the
   * view with id profileToolbar must be of that type.
   */
  @NonNull
  public final Toolbar profileToolbar;

  /**
   * Not looked up by id. bind fills it by casting the root, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout userProfileSwipeRefresh;

  @NonNull
  public final Button unblockButton;

  @NonNull
  public final TabLayout userProfileTabLayout;

  @NonNull
  public final ViewPager userProfileViewPager;

  private UserProfileBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final UserAvatarComponent avatarComponent,
      @NonNull final TextView blockedProfileTextView, @NonNull final FrameLayout buttonContainer,
      @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final Button editProfileButton,
      @NonNull final ImageTextBinding2 errorLayout, @NonNull final Button followButton,
      @NonNull final ConstraintLayout followersContainer,
      @NonNull final TextView followersCountTextView,
      @NonNull final ConstraintLayout followingsContainer,
      @NonNull final TextView followingsCountTextView, @NonNull final Button messageButton,
      @NonNull final AppBarLayout profileAppBarLayout, @NonNull final Toolbar profileToolbar,
      @NonNull final SwipeRefreshLayout userProfileSwipeRefresh,
      @NonNull final Button unblockButton, @NonNull final TabLayout userProfileTabLayout,
      @NonNull final ViewPager userProfileViewPager) {
    this.rootView = rootView;
    this.avatarComponent = avatarComponent;
    this.blockedProfileTextView = blockedProfileTextView;
    this.buttonContainer = buttonContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.editProfileButton = editProfileButton;
    this.errorLayout = errorLayout;
    this.followButton = followButton;
    this.followersContainer = followersContainer;
    this.followersCountTextView = followersCountTextView;
    this.followingsContainer = followingsContainer;
    this.followingsCountTextView = followingsCountTextView;
    this.messageButton = messageButton;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileToolbar = profileToolbar;
    this.userProfileSwipeRefresh = userProfileSwipeRefresh;
    this.unblockButton = unblockButton;
    this.userProfileTabLayout = userProfileTabLayout;
    this.userProfileViewPager = userProfileViewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull final View rootView) {
    // Holds the id being searched; the throw at the end reads it to name whichever lookup failed
    // first.
    int id;
    missingId: {
    id = R.id.avatarComponent;
    // findChildViewById searches beneath rootView. A null here ends the block at once, and no
    // later child is searched.
    UserAvatarComponent avatarComponent = ViewBindings.findChildViewById(rootView, id);
    if (avatarComponent == null) {
      break missingId;
    }

    id = R.id.blockedProfileTextView;
    TextView blockedProfileTextView = ViewBindings.findChildViewById(rootView, id);
    if (blockedProfileTextView == null) {
      break missingId;
    }

    id = R.id.buttonContainer;
    FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
    if (buttonContainer == null) {
      break missingId;
    }

    id = R.id.coordinatorLayout;
    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (coordinatorLayout == null) {
      break missingId;
    }

    id = R.id.editProfileButton;
    Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
    if (editProfileButton == null) {
      break missingId;
    }

    id = R.id.errorLayout;
    // The included layout is fetched as a plain View and checked for null first, so a missing
    // include is reported as errorLayout by this method's own exception.
    View errorLayout = ViewBindings.findChildViewById(rootView, id);
    if (errorLayout == null) {
      break missingId;
    }
    // Wrapped only now. ImageTextBinding2.bind runs before the remaining lookups, so anything it
    // throws stops this method before followButton is searched.
    ImageTextBinding2 binding_errorLayout = ImageTextBinding2.bind(errorLayout);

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

    id = R.id.messageButton;
    Button messageButton = ViewBindings.findChildViewById(rootView, id);
    if (messageButton == null) {
      break missingId;
    }

    id = R.id.profileAppBarLayout;
    AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (profileAppBarLayout == null) {
      break missingId;
    }

    id = R.id.profileToolbar;
    Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
    if (profileToolbar == null) {
      break missingId;
    }

    // Taken from the root by cast, because the child search never returns the root itself. This
    // step has no null check and leaves id unchanged, so a failure message never names it. A root
    // of another type throws ClassCastException here, before unblockButton is searched.
    SwipeRefreshLayout userProfileSwipeRefresh = (SwipeRefreshLayout) rootView;

    id = R.id.unblockButton;
    Button unblockButton = ViewBindings.findChildViewById(rootView, id);
    if (unblockButton == null) {
      break missingId;
    }

    id = R.id.userProfileTabLayout;
    TabLayout userProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (userProfileTabLayout == null) {
      break missingId;
    }

    id = R.id.userProfileViewPager;
    ViewPager userProfileViewPager = ViewBindings.findChildViewById(rootView, id);
    if (userProfileViewPager == null) {
      break missingId;
    }

    // The root is cast again for the rootView parameter; this matches the cast above, which has
    // already succeeded.
    return new UserProfileBinding((SwipeRefreshLayout) rootView, avatarComponent,
        blockedProfileTextView, buttonContainer, coordinatorLayout, editProfileButton,
        binding_errorLayout, followButton, followersContainer, followersCountTextView,
        followingsContainer, followingsCountTextView, messageButton, profileAppBarLayout,
        profileToolbar, userProfileSwipeRefresh, unblockButton, userProfileTabLayout,
        userProfileViewPager);
    }
    // Example: if editProfileButton and messageButton are both absent, the first four lookups
    // pass, the fifth breaks with id set to editProfileButton, and the message names only that
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
