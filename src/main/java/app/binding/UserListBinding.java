/*
 * Binds a user list layout of four views under a ConstraintLayout root: a SwipeRefreshLayout, a
 * RecyclerView, an empty-list TextView and a Toolbar. bind looks each id up below the root, throws
 * NullPointerException naming the first one missing, and builds the binding only when all four are
 * found. There is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Generated view binding.
 */
public final class UserListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView emptyListTextView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView userList;

    /**
     * The Toolbar from the app's own ui package, not the platform or AndroidX Toolbar, so the view
     * under userListToolbar must be of that type.
     */
    public final Toolbar userListToolbar;

    private UserListBinding(
            ConstraintLayout root,
            TextView emptyListTextView,
            SwipeRefreshLayout refreshLayout,
            RecyclerView userList,
            Toolbar userListToolbar
    ) {
        this.root = root;
        this.emptyListTextView = emptyListTextView;
        this.refreshLayout = refreshLayout;
        this.userList = userList;
        this.userListToolbar = userListToolbar;
    }

    /**
     * The checks run emptyListTextView, refreshLayout, userList, userListToolbar; a layout missing
     * both the list and the toolbar reports only userList.
     */
    public static UserListBinding bind(View view) {
        int id;
        id = R.id.emptyListTextView;
        TextView emptyListTextView = ViewBindings.findChildViewById(view, id);
        if (emptyListTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.userList;
        RecyclerView userList = ViewBindings.findChildViewById(view, id);
        if (userList == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.userListToolbar;
        Toolbar userListToolbar = ViewBindings.findChildViewById(view, id);
        if (userListToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The ConstraintLayout cast applies to the view passed in, which becomes the root returned
        // by getRoot.
        return new UserListBinding((ConstraintLayout) view, emptyListTextView, refreshLayout, userList, userListToolbar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
