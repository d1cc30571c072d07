/*
 * Inflates or wraps the walk_diary_section_view_holder layout and exposes its single section title
 * text view. inflate delegates to bind, which accepts the tree only if a child with id
 * sectionTitle exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelriRiaSectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView sectionTitleText;

  private WelriRiaSectionBinding(ConstraintLayout rootView, TextView sectionTitleText) {
    this.rootView = rootView;
    this.sectionTitleText = sectionTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WelriRiaSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is walk_diary_section_view_holder, not one named after this class, so
    // renaming either side must keep that link.
    View root = inflater.inflate(R.layout.walk_diary_section_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelriRiaSectionBinding bind(View rootView) {
    int id;
    missingId: {
      // With one required view, the error message can only name sectionTitle. The root itself is
      // not searched, so a root carrying that id does not count.
      id = R.id.sectionTitle;
      TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      return new WelriRiaSectionBinding((ConstraintLayout) rootView, sectionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
