/*
 * Inflates and binds register_phone_activity under a ConstraintLayout root. Both inflate overloads
 * end in bind, which resolves the container, image and toolbar ids in order and either returns a
 * binding or throws a NullPointerException with the resource name of the first id it cannot find.
 * The layout ids share the registerPhoneActivity prefix, which the field names drop.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Binds register_phone_activity: a container, an image and the Toolbar class from
 * com.bralator.melmeno.ui rather than a platform toolbar.
 */
public final class RegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout registerPhoneContainer;

  @NonNull
  public final ImageView dogImage;

  @NonNull
  public final Toolbar toolbar;

  private RegisterPhoneBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout registerPhoneContainer, @NonNull final ImageView dogImage,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.registerPhoneContainer = registerPhoneContainer;
    this.dogImage = dogImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPhoneBinding bind(@NonNull final View rootView) {
    int id;
    // Example: if the container and image are found but the toolbar is not, id is
    // R.id.registerPhoneActivityToolbar when the block is left, and that name goes into the
    // message.
    missingId: {
      id = R.id.registerPhoneActivityContainer;
      FrameLayout registerPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneContainer == null) {
        break missingId;
      }

      id = R.id.registerPhoneActivityDogImageView;
      ImageView dogImage = ViewBindings.findChildViewById(rootView, id);
      if (dogImage == null) {
        break missingId;
      }

      id = R.id.registerPhoneActivityToolbar;
      // A view of any class other than this Toolbar, or a subclass of it, under this id throws
      // ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RegisterPhoneBinding((ConstraintLayout) rootView, registerPhoneContainer, dogImage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the value passed to
    // bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.register_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
