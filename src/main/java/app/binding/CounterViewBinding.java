/*
 * Holds the counter_view layout's value text and its minus and plus icons under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind finds the three views in order and
 * constructs the binding, or throws with the name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CounterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  /**
   * Private; bind creates instances only after all three lookups have succeeded.
   */
  private CounterViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counterValue,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon) {
    this.rootView = rootView;
    this.counterValue = counterValue;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the counter root itself, and the parent still
    // supplies layout params. Attaching is done separately when requested.
    View root = inflater.inflate(R.layout.counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If only minusIcon is absent, counterValue is found, id becomes R.id.minusIcon, the break
    // skips the plusIcon lookup, and the error names minusIcon.
    missingId: {
      id = R.id.counterValue;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.minusIcon;
      ImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The cast requires the counter_view root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new CounterViewBinding((ConstraintLayout) rootView, counterValue, minusIcon,
          plusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
