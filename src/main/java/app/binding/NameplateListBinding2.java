/*
 * Gives typed access to the nameplate list row: two text lines, an image frame, a QR image view
 * and an included nameplate layout wrapped in its own binding. inflate creates the layout and
 * passes its root to bind. bind checks the views below the root in order and throws naming the
 * first absent id. The root is held three times, as rootView, nameplateList and container, so
 * getRoot and both fields give the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstLineTextView;

  @NonNull
  public final FrameLayout imageViewFrame;

  @NonNull
  public final NameplateViewBinding nameplateLayout;

  @NonNull
  public final ConstraintLayout nameplateList;

  /** The row itself, under the name app.qrlist.QrCodeViewHolder clicks it by. */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView melmenoQrImageView;

  @NonNull
  public final TextView secondLineTextView;

  private NameplateListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLineTextView, @NonNull FrameLayout imageViewFrame,
      @NonNull NameplateViewBinding nameplateLayout, @NonNull ConstraintLayout nameplateList,
      @NonNull ImageView melmenoQrImageView, @NonNull TextView secondLineTextView) {
    this.rootView = rootView;
    this.firstLineTextView = firstLineTextView;
    this.imageViewFrame = imageViewFrame;
    this.nameplateLayout = nameplateLayout;
    this.nameplateList = nameplateList;
    // container is not a constructor parameter; it is copied from nameplateList, so the two can
    // never point at different views.
    this.container = nameplateList;
    this.melmenoQrImageView = melmenoQrImageView;
    this.secondLineTextView = secondLineTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameplateListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the inflated root, not the parent, so inflation uses false and any
    // attaching is done by hand after it.
    View root = inflater.inflate(R.layout.nameplate_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstLineTextView;
      TextView firstLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineTextView == null) {
        break missingId;
      }

      id = R.id.imageViewFrame;
      FrameLayout imageViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFrame == null) {
        break missingId;
      }

      id = R.id.nameplateLayout;
      View nameplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLayout == null) {
        break missingId;
      }
      // A view missing inside the included layout is reported by NameplateViewBinding with its own
      // id, before melmenoQrImageView and secondLineTextView are checked.
      NameplateViewBinding binding_nameplateLayout = NameplateViewBinding.bind(nameplateLayout);

      // nameplateList is the root itself. findChildViewById never returns the root, so the root is
      // taken by a cast, which throws ClassCastException for a root of another type before the QR
      // image is looked up.
      ConstraintLayout nameplateList = (ConstraintLayout) rootView;

      id = R.id.melmenoQrImageView;
      ImageView melmenoQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (melmenoQrImageView == null) {
        break missingId;
      }

      id = R.id.secondLineTextView;
      TextView secondLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineTextView == null) {
        break missingId;
      }

      return new NameplateListBinding2((ConstraintLayout) rootView, firstLineTextView,
          imageViewFrame, binding_nameplateLayout, nameplateList, melmenoQrImageView,
          secondLineTextView);
    }
    // For example, if the nameplate include and secondLineTextView are both absent, the break
    // comes at the include with id R.id.nameplateLayout, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
