/*
 * Binds a start search screen: a header, a description, an image, a frame holding the buttons,
 * start and contact support buttons, and a FrameLayout named startButtonLoadingView. Only bind is
 * provided, so the tree must already exist. bind resolves seven children in a fixed order and
 * returns a binding only when all seven are found. The first absent id ends the search, and its
 * resource name goes into the exception.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class StartSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button startButton;

  /**
   * Kept as a separate FrameLayout reference beside startButton; this class does not change the
   * visibility of either one.
   */
  @NonNull
  public final FrameLayout startButtonLoadingView;

  private StartSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull Button contactSupportButton,
      @NonNull TextView description, @NonNull TextView header, @NonNull ImageView image,
      @NonNull Button startButton, @NonNull FrameLayout startButtonLoadingView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.contactSupportButton = contactSupportButton;
    this.description = description;
    this.header = header;
    this.image = image;
    this.startButton = startButton;
    this.startButtonLoadingView = startButtonLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order runs alphabetically by id, from buttonsContainer to
      // startButtonLoadingView, and it decides which id is reported when several are absent.
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Searched last. With the other six present and this one absent, the message names
      // startButtonLoadingView.
      id = R.id.startButtonLoadingView;
      FrameLayout startButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLoadingView == null) {
        break missingId;
      }

      // The root is cast only after all seven children resolve.
      return new StartSearchViewBinding((ConstraintLayout) rootView, buttonsContainer,
          contactSupportButton, description, header, image, startButton, startButtonLoadingView);
    }
    // Reached only through a break, after id was set by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
