/*
 * Gives typed access to the activity_onboarding layout: a ConstraintLayout root with three
 * Buttons, a loading FrameLayout and a ViewPager. The one-argument inflate passes no parent to the
 * three-argument form. That form inflates the resource, attaches it only when asked, and calls
 * bind. bind resolves the five ids in a fixed order; it builds the binding when all are found and
 * otherwise throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralator.melmeno.R;

/**
 * View binding for the activity_onboarding layout.
 */
@SuppressWarnings("PMD")
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button foundPetButton;

  @NonNull
  public final Button onBoardingButtonGetStarted;

  @NonNull
  public final FrameLayout onBoardingLoadingView;

  /**
   * An androidx ViewPager found by id. No adapter is set here, so the caller must attach one
   * before the pager has pages.
   */
  @NonNull
  public final ViewPager onBoardingViewPager;

  /**
   * The field name matches its id, R.id.registerTelvoNiaButton, exactly as spelled.
   */
  @NonNull
  public final Button registerTelvoNiaButton;

  private OnboardingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button foundPetButton, @NonNull final Button onBoardingButtonGetStarted,
      @NonNull final FrameLayout onBoardingLoadingView,
      @NonNull final ViewPager onBoardingViewPager,
      @NonNull final Button registerTelvoNiaButton) {
    this.rootView = rootView;
    this.foundPetButton = foundPetButton;
    this.onBoardingButtonGetStarted = onBoardingButtonGetStarted;
    this.onBoardingLoadingView = onBoardingLoadingView;
    this.onBoardingViewPager = onBoardingViewPager;
    this.registerTelvoNiaButton = registerTelvoNiaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, no layout params come from one and nothing is attached, so the caller must
    // install getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot is false, and the addView below
    // adds the root only when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. A layout missing both onBoardingViewPager and
    // registerTelvoNiaButton reports only onBoardingViewPager, since that id is checked earlier.
    missingId: {
      id = R.id.foundPetButton;
      Button foundPetButton = ViewBindings.findChildViewById(rootView, id);
      if (foundPetButton == null) {
        break missingId;
      }

      id = R.id.onBoardingButtonGetStarted;
      Button onBoardingButtonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButtonGetStarted == null) {
        break missingId;
      }

      id = R.id.onBoardingLoadingView;
      FrameLayout onBoardingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingLoadingView == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.registerTelvoNiaButton;
      Button registerTelvoNiaButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTelvoNiaButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; it runs only after all five lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view exception.
      return new OnboardingBinding((ConstraintLayout) rootView, foundPetButton,
          onBoardingButtonGetStarted, onBoardingLoadingView, onBoardingViewPager,
          registerTelvoNiaButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
