/*
 * Binds the plus/minus counter layout: a value text, a title and two icons. inflate builds the
 * tree from plus_minus_counter_view and delegates to bind. bind finds counterValue, minusIcon,
 * plusIcon and title in that order and throws on the first absent one. The binding only holds
 * references; nothing here changes the counter value or reacts to the icons.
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

public final class PlusMinusCounterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView title;

  private PlusMinusCounterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterValue, @NonNull ImageView minusIcon, @NonNull ImageView plusIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.counterValue = counterValue;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the root's layout parameters be built against
    // it, while adding stays under this method's control.
    View root = inflater.inflate(R.layout.plus_minus_counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusMinusCounterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On a break, id holds the failing lookup. With counterValue found but minusIcon absent, the
    // message names minusIcon, and the plus icon and title are never searched.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all four children were found.
      return new PlusMinusCounterViewBinding((ConstraintLayout) rootView, counterValue, minusIcon,
          plusIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
