/*
 * Binds the post_holder layout, whose root is itself a PostItemView with no child lookups. inflate
 * builds the tree and passes it to bind, which checks for null and casts the root. The same object
 * is then stored as both rootView and postItemView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.PostItemView;
import androidx.viewbinding.ViewBinding;

public final class PostHolderBinding implements ViewBinding {
    @NonNull
    private final PostItemView rootView;

    @NonNull
    public final PostItemView postItemView;

    /**
     * Both parameters receive the same object from bind, so getRoot and postItemView always refer
     * to one view.
     */
    private PostHolderBinding(@NonNull PostItemView rootView, @NonNull PostItemView postItemView) {
        this.rootView = rootView;
        this.postItemView = postItemView;
    }

    @Override
    @NonNull
    public PostItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static PostHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; attaching happens below only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.post_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostHolderBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView, before any cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The root view is itself the post item view.
        PostItemView postItemView = (PostItemView) rootView;

        // No lookup can fail here, so the only errors are the null check above and a
        // ClassCastException when the root is not a PostItemView.
        return new PostHolderBinding((PostItemView) rootView, postItemView);
    }
}
