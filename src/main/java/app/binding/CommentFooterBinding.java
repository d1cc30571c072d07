/*
 * Gives typed access to the like area of the comment_footer_view layout: a FrameLayout container,
 * two ImageViews and a counter TextView under a ConstraintLayout root. inflate creates the tree
 * and hands it to bind. bind resolves the four children in a fixed order and either builds the
 * binding or throws for the first id it cannot resolve. All fields are final and set once in the
 * private constructor, which only bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CommentFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout commentLikeContainer;

    /**
     * Bound from R.id.imageViewLike, so a failure message names that id, not likeImage.
     */
    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView likeCounterImage;

    @NonNull
    public final TextView likeCounterText;

    /**
     * Only reached after every lookup in bind succeeded, so each field is non-null for the
     * binding's whole lifetime.
     */
    private CommentFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout commentLikeContainer, @NonNull ImageView likeImage,
            @NonNull ImageView likeCounterImage, @NonNull TextView likeCounterText) {
        this.rootView = rootView;
        this.commentLikeContainer = commentLikeContainer;
        this.likeImage = likeImage;
        this.likeCounterImage = likeCounterImage;
        this.likeCounterText = likeCounterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_footer_view, parent, false);
        // The view is added only on request; with attachToParent false the caller must add
        // getRoot() to a parent itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentFooterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            id = R.id.commentLikeContainer;
            FrameLayout commentLikeContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentLikeContainer == null) {
                break missingId;
            }

            id = R.id.imageViewLike;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.likeCounterImage;
            ImageView likeCounterImage = ViewBindings.findChildViewById(rootView, id);
            if (likeCounterImage == null) {
                break missingId;
            }

            id = R.id.likeCounterTextView;
            TextView likeCounterText = ViewBindings.findChildViewById(rootView, id);
            if (likeCounterText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all four children were found.
            return new CommentFooterBinding((ConstraintLayout) rootView, commentLikeContainer,
                    likeImage, likeCounterImage, likeCounterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
