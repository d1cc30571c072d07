/*
 * Wraps a view tree with a ConstraintLayout root and exposes a scroll view, an email edit text
 * with its label and container, an export button, a button container with a loading view, an
 * image, an info label and a nested success layout. bind resolves ten children by id in a fixed
 * order. The last one is not stored directly but handed to InfoDialogBinding2.bind, so the nested
 * layout gets its own binding object. Any child not found ends the lookups and raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExportDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout buttonContainer;

  public final FrameLayout loadingView;

  public final NestedScrollView scrollView;

  public final LinearLayoutCompat emailContainer;

  public final EditText emailEditText;

  public final TextView emailLabel;

  public final Button exportButton;

  public final ImageView image;

  public final TextView infoLabel;

  /**
   * Not a view itself but the binding of the view found under the successLayout id, so its
   * children are reached through this object.
   */
  public final InfoDialogBinding2 successLayout;

  private ExportDataBinding(ConstraintLayout rootView, FrameLayout buttonContainer,
      FrameLayout loadingView, NestedScrollView scrollView, LinearLayoutCompat emailContainer,
      EditText emailEditText, TextView emailLabel, Button exportButton, ImageView image,
      TextView infoLabel, InfoDialogBinding2 successLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.emailLabel = emailLabel;
    this.exportButton = exportButton;
    this.image = image;
    this.infoLabel = infoLabel;
    this.successLayout = successLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExportDataBinding bind(View rootView) {
    int id;
    // The block ends either in a return or a break; id is what carries the failing lookup out of
    // it to the error below.
    missingId: {
      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonLoadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayoutCompat emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.successLayout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the next call.
      View successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }
      // Runs only after every other child was found, so anything raised inside
      // InfoDialogBinding2.bind would come only after this binding's own checks had all passed.
      InfoDialogBinding2 binding2 = InfoDialogBinding2.bind(successLayout);

      // Argument order must match the constructor: buttonContainer before loadingView, and the
      // nested binding last.
      return new ExportDataBinding((ConstraintLayout) rootView, buttonContainer, loadingView, scrollView, emailContainer, emailEditText, emailLabel, exportButton, image, infoLabel, binding2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
