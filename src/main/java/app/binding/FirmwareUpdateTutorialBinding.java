/*
 * Binds a layout with a title, a message, an image, two buttons and an embedded toolbar, exposing
 * each as a final field on a ConstraintLayout root. bind finds the views by id in a fixed order;
 * for the toolbar it passes the found view to ToolbarBinding.bind and stores that nested binding,
 * so the toolbar's own children are reached through it. Any absent view makes bind throw with that
 * view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FirmwareUpdateTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested ToolbarBinding built from the included view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding fragmentFirmwareUpdateTutorialToolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button whyUpdateNeededButton;

  private FirmwareUpdateTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fragmentFirmwareUpdateTutorialToolbar, @NonNull ImageView imageView,
      @NonNull TextView messageTextView, @NonNull Button nextButton,
      @NonNull TextView titleTextView, @NonNull Button whyUpdateNeededButton) {
    this.rootView = rootView;
    this.fragmentFirmwareUpdateTutorialToolbar = fragmentFirmwareUpdateTutorialToolbar;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
    this.whyUpdateNeededButton = whyUpdateNeededButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateTutorialBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fragmentFirmwareUpdateTutorialToolbar;
      // Typed as plain View because it is only handed on to ToolbarBinding.bind, so no cast to a
      // specific class happens here.
      View fragmentFirmwareUpdateTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirmwareUpdateTutorialToolbar == null) {
        break missingId;
      }
      // Runs before imageView is looked up, so anything ToolbarBinding.bind throws for the
      // toolbar's children surfaces ahead of a missing view later in this list.
      ToolbarBinding binding_fragmentFirmwareUpdateTutorialToolbar = ToolbarBinding.bind(fragmentFirmwareUpdateTutorialToolbar);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.whyUpdateNeededButton;
      Button whyUpdateNeededButton = ViewBindings.findChildViewById(rootView, id);
      if (whyUpdateNeededButton == null) {
        break missingId;
      }

      return new FirmwareUpdateTutorialBinding((ConstraintLayout) rootView,
          binding_fragmentFirmwareUpdateTutorialToolbar, imageView, messageTextView, nextButton,
          titleTextView, whyUpdateNeededButton);
    }
    // Example: if nextButton is absent, the toolbar, imageView and messageTextView steps succeed,
    // id holds R.id.nextButton, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
