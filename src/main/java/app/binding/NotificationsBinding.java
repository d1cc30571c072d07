package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/** View binding for the notifications layout. */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** TabLayout that switches between notification tabs. */
  @NonNull
  public final TabLayout tabLayout;

  /** Toolbar shown at the top of the notifications screen. */
  @NonNull
  public final Toolbar toolbar;

  /** ViewPager that swipes between notification tab content. */
  @NonNull
  public final ViewPager2 viewPager;

  private NotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Three required children are checked in the order tab layout, toolbar, view pager. The first
   * absent one is named in a NullPointerException.
   */
  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The layout ids carry a notifications prefix that the field names lack, so an id rename in
      // the layout has to be mirrored here.
      id = R.id.notificationsTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.notificationsToolbar;
      // Toolbar is the app's own ui.Toolbar class. A view of any other class under this id fails
      // the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notificationsViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new NotificationsBinding((ConstraintLayout) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
