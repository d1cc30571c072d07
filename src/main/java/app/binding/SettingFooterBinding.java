/*
 * Inflates and binds a settings list footer holding two TextViews under a ConstraintLayout root.
 * inflate builds R.layout.setting_list_footer, attaches it to parent only on request, and hands
 * the root to bind. bind finds both texts by ID in order and returns the binding, or throws with
 * the first missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SettingFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView settingFooterTextView;

  @NonNull
  public final TextView settingsLogout;

  private SettingFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingFooterTextView, @NonNull TextView settingsLogout) {
    this.root = rootView;
    this.settingFooterTextView = settingFooterTextView;
    this.settingsLogout = settingsLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToRoot is false, so the inflater returns the footer root itself rather than the parent.
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static SettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If settingFooterTextView is missing, the break skips the search for settingsLogout and the
    // message names settingFooterTextView.
    missingId: {
      id = R.id.settingFooterTextView;
      TextView settingFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingFooterTextView == null) {
        break missingId;
      }

      id = R.id.settingsLogout;
      TextView settingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogout == null) {
        break missingId;
      }

      return new SettingFooterBinding((ConstraintLayout) rootView, settingFooterTextView,
          settingsLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
