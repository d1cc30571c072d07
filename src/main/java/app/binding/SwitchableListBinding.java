/*
 * Binds a layout that combines a RecyclerView, a SwipeRefreshLayout and the app's Toolbar under a
 * ConstraintLayout root. bind looks up the three children in turn and returns a binding only if
 * all are present. Otherwise it throws a NullPointerException naming the first missing id. There
 * is no inflate factory, so the caller passes in an already inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * A {@link ViewBinding} for a layout holding a refreshable list with a toolbar.
 */
public final class SwitchableListBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	private SwitchableListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
								  @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout refreshLayout) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
		this.refreshLayout = refreshLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static SwitchableListBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// The lookup order is recycler, toolbar, refresh layout. The ids mix the switchList
			// and switchableList prefixes, so each one must match its layout entry exactly.
			id = R.id.switchListRecyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.switchListToolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// findChildViewById searches all descendants, so the RecyclerView is found whether or
			// not it sits inside this SwipeRefreshLayout.
			id = R.id.switchableListRefreshLayout;
			SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			// rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException
			// after all three lookups have succeeded.
			return new SwitchableListBinding((ConstraintLayout) rootView, recyclerView, toolbar, refreshLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
