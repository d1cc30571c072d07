/*
 * Gives typed access to the ten views of a list item layout that has a file name, a progress bar,
 * a cancel button and action and refresh icons, so callers need no repeated lookups. inflate
 * builds the layout from its resource and hands the new root to bind. bind finds each view below
 * the root in a fixed order. It then either returns a binding that holds them all or throws,
 * naming the first view that is absent. The fields are final and set once, so a new root needs a
 * new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bralator.melmeno.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionIconContainer;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final FrameLayout refreshContainer;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TextView waitingTextView;

  private FileListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionIcon,
      @NonNull FrameLayout actionIconContainer, @NonNull ConstraintLayout actionsContainer,
      @NonNull Button cancelButton, @NonNull ImageView fileImageView,
      @NonNull TextView fileNameTextView, @NonNull LinearProgressIndicator progressBar,
      @NonNull FrameLayout refreshContainer, @NonNull ImageView refreshImageView,
      @NonNull TextView waitingTextView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionIconContainer = actionIconContainer;
    this.actionsContainer = actionsContainer;
    this.cancelButton = cancelButton;
    this.fileImageView = fileImageView;
    this.fileNameTextView = fileNameTextView;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.refreshImageView = refreshImageView;
    this.waitingTextView = waitingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new layout root instead of the parent, and bind needs that
    // root; parent is still passed so the root gets layout params that suit it. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.file_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block while id still holds the view just sought, so
    // only the first absent view in lookup order is named. For example, with cancelButton and
    // progressBar both absent, the break happens at R.id.cancelButton and progressBar is never
    // searched.
    missingId: {
      id = R.id.actionIcon;
      // findChildViewById searches only below the root and returns null for a root that is not a
      // ViewGroup, so a plain View root fails here on actionIcon. A view found under the id but of
      // another class throws ClassCastException instead of the missing-view error.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionIconContainer;
      FrameLayout actionIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionIconContainer == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fileImageView;
      ImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      FrameLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.waitingTextView;
      TextView waitingTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FileListItemBinding((ConstraintLayout) rootView, actionIcon, actionIconContainer,
          actionsContainer, cancelButton, fileImageView, fileNameTextView, progressBar,
          refreshContainer, refreshImageView, waitingTextView);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which the message
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
