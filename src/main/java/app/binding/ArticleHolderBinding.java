/*
 * Holds typed references to the article_holder layout: a ConstraintLayout root with a TextView and
 * an ImageView inside. inflate builds the view tree and passes its root to bind. bind looks up the
 * two children by id and returns the binding, or throws naming the first id it cannot find.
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

public final class ArticleHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a child, so container and getRoot() return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView articleName;

    @NonNull
    public final ImageView chevronIcon;

    private ArticleHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView articleName,
            @NonNull ImageView chevronIcon) {
        this.rootView = rootView;
        this.container = container;
        this.articleName = articleName;
        this.chevronIcon = chevronIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater takes layout params from parent but returns the
        // new root unattached; adding it is done next, only when asked.
        View root = inflater.inflate(R.layout.article_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleHolderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.articleNameTextView;
            TextView articleName = ViewBindings.findChildViewById(rootView, id);
            if (articleName == null) {
                break missingId;
            }

            id = R.id.chevron;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            return new ArticleHolderBinding((ConstraintLayout) rootView, container, articleName,
                    chevronIcon);
        }
        // id holds the lookup that failed; e.g. with the TextView present but no R.id.chevron
        // child, the message ends in id/chevron.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
