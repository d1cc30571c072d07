/*
 * Binds the extendable_button layout under a ConstraintLayout root: an arrow image, an inner
 * button container, a main text, an explanation text and a title container. inflate creates the
 * layout and hands it to bind. bind resolves each child id in order and throws with the resource
 * name of the first missing id. A caller that already holds the inflated view can call bind
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtendableButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrowImage;

  /**
   * This is a child found by its own id and is distinct from root, which is the view passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final LinearLayout titleContainer;

  private ExtendableButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView explanationText,
      @NonNull TextView mainText, @NonNull LinearLayout titleContainer) {
    this.root = root;
    this.arrowImage = arrowImage;
    this.buttonContainer = buttonContainer;
    this.explanationText = explanationText;
    this.mainText = mainText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtendableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the view
    // without letting the inflater attach it. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.extendable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendableButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ExtendableButtonBinding((ConstraintLayout) rootView, arrowImage, buttonContainer,
          explanationText, mainText, titleContainer);
    }
    // This line is reached only through a break, when id holds the lookup that returned null. For
    // example, a layout without mainText gives a message naming that id, after arrowImage,
    // buttonContainer and explanationText had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
