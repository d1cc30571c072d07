/*
 * Wraps a ConstraintLayout root that holds a button and two text views, and exposes them as typed,
 * non-null fields. bind() takes an already inflated view, looks up each child by resource ID in a
 * fixed order, and then either builds the holder or throws with the name of the first ID it could
 * not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddFirstDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFirstDocumentButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  private AddFirstDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFirstDocumentButton, @NonNull TextView body, @NonNull TextView header) {
    this.rootView = rootView;
    this.addFirstDocumentButton = addFirstDocumentButton;
    this.body = body;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFirstDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the failing ID, so
    // the code after the block can report it. The label and the later local named missingId live
    // in separate namespaces.
    missingId: {
      id = R.id.addFirstDocumentButton;
      Button addFirstDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (addFirstDocumentButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new AddFirstDocumentBinding((ConstraintLayout) rootView, addFirstDocumentButton, body,
          header);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message, so a
    // missing header reports the header entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
