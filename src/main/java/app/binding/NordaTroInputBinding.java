/*
 * Inflates or wraps an input section layout and holds six of its descendant views under a root
 * ConstraintLayout: a camera icon container, a checkbox with its label, an edit text, a help image
 * and a title. inflate builds the view tree without attaching it, optionally adds it to parent,
 * and passes it to bind. bind looks up each view by id in field order and throws on the first one
 * absent, so a binding is never built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NordaTroInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraIconContainer;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final CheckBox safetyNumberCheckbox;

  @NonNull
  public final EditText nordaTroEditText;

  @NonNull
  public final ImageView sectionHelp;

  @NonNull
  public final TextView sectionTitle;

  private NordaTroInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraIconContainer, @NonNull TextView checkBoxText,
      @NonNull CheckBox safetyNumberCheckbox, @NonNull EditText nordaTroEditText,
      @NonNull ImageView sectionHelp, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.cameraIconContainer = cameraIconContainer;
    this.checkBoxText = checkBoxText;
    this.safetyNumberCheckbox = safetyNumberCheckbox;
    this.nordaTroEditText = nordaTroEditText;
    this.sectionHelp = sectionHelp;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NordaTroInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; adding it
    // afterwards keeps that result, and it means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.safety_numbers_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the checkbox label is missing but the camera container is present, the block breaks at the
   * second lookup and id holds R.id.checkBoxText. The root cast happens last, after all six
   * lookups succeed, so a root that is not a ConstraintLayout surfaces as ClassCastException only
   * then.
   */
  @NonNull
  public static NordaTroInputBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cameraIconContainer;
      FrameLayout cameraIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.safetyNumberCheckbox;
      CheckBox safetyNumberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (safetyNumberCheckbox == null) {
        break missingId;
      }

      id = R.id.nordaTroEditText;
      EditText nordaTroEditText = ViewBindings.findChildViewById(rootView, id);
      if (nordaTroEditText == null) {
        break missingId;
      }

      id = R.id.sectionHelp;
      ImageView sectionHelp = ViewBindings.findChildViewById(rootView, id);
      if (sectionHelp == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new NordaTroInputBinding((ConstraintLayout) rootView, cameraIconContainer,
          checkBoxText, safetyNumberCheckbox, nordaTroEditText, sectionHelp, sectionTitle);
    }
    // If only sectionTitle is absent, the message ends with
    // "com.bralator.melmeno:id/sectionTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
