/*
 * Wraps an inflated hashtag screen with a RecyclerView, a shimmer placeholder layout and a
 * swipe-to-refresh layout. The caller inflates the layout and passes its root to bind, since there
 * is no inflate method. bind checks the recycler, shimmer and refresh ids in that order and throws
 * naming the first one missing, so no field of a returned binding is null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class SocialHashTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Looked up by its own id like the other children, even though in a typical layout the
     * recycler sits inside it. Here it is simply a separate lookup under the root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private SocialHashTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialHashTagBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The recycler is checked first. If all three are absent, the error names
        // socialHashTagRecyclerView.
        missingId: {
            id = R.id.socialHashTagRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.socialHashTagShimmerFrameLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.socialHashTagSwipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this throws ClassCastException.
            return new SocialHashTagBinding((ConstraintLayout) rootView, recyclerView, shimmerLayout,
                    refreshLayout);
        }
        // Reached only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
