/*
 * Inflates or wraps a layout whose only bound child is a section title TextView. inflate defers to
 * bind. bind does a single lookup with an inline null check instead of a labeled block, since only
 * one id can be missing.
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

public final class SectionListViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    private SectionListViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the header's own root. The parent only supplies
        // layout params unless addView runs below.
        View root = inflater.inflate(R.layout.section_list_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionListViewHolderBinding bind(@NonNull View rootView) {
        int id = R.id.sectionTitleTextView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
          // The message always names sectionTitleTextView, because that is the only id looked up.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root must be a ConstraintLayout, or this throws ClassCastException.
      return new SectionListViewHolderBinding((ConstraintLayout) rootView, titleView);
    }
}
