/*
 * Inflates activity_pet_profile and keeps a typed reference to its single FrameLayout container
 * alongside the ConstraintLayout root. With only one required child, bind checks it directly and,
 * when it is absent, throws a NullPointerException naming the id instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout petProfileContainer;

  private PetProfileActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout petProfileContainer) {
    this.rootView = rootView;
    this.petProfileContainer = petProfileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetProfileActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached; the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetProfileActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is passed as false so the returned root stays the inflated view; addView then
    // attaches it only when asked, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_pet_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetProfileActivityBinding bind(@NonNull final View rootView) {
    int id;
    id = R.id.petProfileContainer;
    final FrameLayout petProfileContainer = ViewBindings.findChildViewById(rootView, id);
    if (petProfileContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PetProfileActivityBinding((ConstraintLayout) rootView, petProfileContainer);
  }
}
