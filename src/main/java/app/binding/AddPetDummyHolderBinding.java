/*
 * Wraps the add-pet placeholder layout, a FrameLayout root holding one background image. inflate
 * builds R.layout.add_pet_dummy_holder and passes it to bind. bind requires
 * addPetDummyHolderBackground below the root and throws a NullPointerException naming that id when
 * it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPetDummyHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dummyBackground;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout holder;

  private AddPetDummyHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dummyBackground, @NonNull FrameLayout holder) {
    this.rootView = rootView;
    this.dummyBackground = dummyBackground;
    this.holder = holder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetDummyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_pet_dummy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPetDummyHolderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPetDummyHolderBackground;
      ImageView dummyBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyBackground == null) {
        break missingId;
      }

      // The cast comes after the background lookup, so a missing background is reported before a
      // wrong root type can raise ClassCastException.
      FrameLayout holder = (FrameLayout) rootView;

      return new AddPetDummyHolderBinding((FrameLayout) rootView, dummyBackground, holder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
