/*
 * Wraps an already inflated view with a ConstraintLayout root, exposing a ConstraintLayout Group,
 * an EditText, a success layout and button, and a topic layout and text. No inflate method exists
 * here, so callers inflate the view themselves and pass its root to bind. bind looks up six ids in
 * order and builds the binding or throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SupportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references. It is a view in
   * the hierarchy, so it is found by id like the others.
   */
  @NonNull
  public final Group editForm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final Button successButton;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final TextView topicText;

  /**
   * Private; only bind creates instances, after every one of the six lookups has returned a view.
   */
  private SupportFormBinding(@NonNull ConstraintLayout rootView, @NonNull Group editForm,
      @NonNull EditText editText, @NonNull LinearLayout successLayout,
      @NonNull Button successButton, @NonNull LinearLayout topicLayout,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.editForm = editForm;
    this.editText = editText;
    this.successLayout = successLayout;
    this.successButton = successButton;
    this.topicLayout = topicLayout;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFormBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The six lookups stop at the first miss. For example, if supportSuccessButton and
    // supportTopicTextView are both absent, id holds R.id.supportSuccessButton at the break and
    // that is the one reported.
    missingId: {
      id = R.id.supportEditForm;
      Group editForm = ViewBindings.findChildViewById(rootView, id);
      if (editForm == null) {
        break missingId;
      }

      id = R.id.supportEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.supportSucces;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.supportSuccessButton;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.supportTopic;
      LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.supportTopicTextView;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new SupportFormBinding((ConstraintLayout) rootView, editForm, editText, successLayout,
          successButton, topicLayout, topicText);
    }
    // Turns the id of the failed lookup into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
