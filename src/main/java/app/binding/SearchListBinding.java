/*
 * Binds a search list layout of ten views: a SearchView and its FrameLayout container, two
 * RecyclerViews, a ProgressBar, an empty-list text, header and description texts, and two
 * guidelines. bind looks each id up below the given root, throws NullPointerException naming the
 * first id not found, and only then builds the binding with the root cast to ConstraintLayout. No
 * inflate method is present, so callers bind a view they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Generated view binding.
 */
public final class SearchListBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Filled from the id descrtiption rather than description; the layout must use that exact id
     * for bind to succeed.
     */
    public final TextView description;

    public final TextView emptyListTextView;

    /**
     * Unlike some other bindings here, the guidelines use the plain ids guidelineEnd and
     * guidelineStart with no prefix.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final TextView header;

    /**
     * A ProgressBar, so a layout that places another view type under listLoadingView throws
     * ClassCastException at the lookup instead of the missing-view error.
     */
    public final ProgressBar listLoadingView;

    public final RecyclerView recyclerView;

    /**
     * The AndroidX appcompat SearchView, not the platform android.widget.SearchView; a platform
     * SearchView under this id would fail the typed assignment.
     */
    public final SearchView searchView;

    public final FrameLayout searchViewContainer;

    public final RecyclerView selectedItemsRecyclerView;

    private SearchListBinding(
            ConstraintLayout root,
            TextView description,
            TextView emptyListTextView,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            TextView header,
            ProgressBar listLoadingView,
            RecyclerView recyclerView,
            SearchView searchView,
            FrameLayout searchViewContainer,
            RecyclerView selectedItemsRecyclerView
    ) {
        this.root = root;
        this.description = description;
        this.emptyListTextView = emptyListTextView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.header = header;
        this.listLoadingView = listLoadingView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.searchViewContainer = searchViewContainer;
        this.selectedItemsRecyclerView = selectedItemsRecyclerView;
    }

    /**
     * Ten lookups in field order, each followed by a null check. For example, a root holding every
     * id except searchViewContainer passes eight checks and throws on the ninth, so
     * selectedItemsRecyclerView is not checked.
     */
    public static SearchListBinding bind(View view) {
        int id;
        id = R.id.descrtiption;
        // findChildViewById searches the descendants of view; the root itself is never matched,
        // even if it carries the id.
        TextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.emptyListTextView;
        TextView emptyListTextView = ViewBindings.findChildViewById(view, id);
        if (emptyListTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.guidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
        if (guidelineEnd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.guidelineStart;
        Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
        if (guidelineStart == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(view, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.listLoadingView;
        ProgressBar listLoadingView = ViewBindings.findChildViewById(view, id);
        if (listLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.searchView;
        SearchView searchView = ViewBindings.findChildViewById(view, id);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.searchViewContainer;
        FrameLayout searchViewContainer = ViewBindings.findChildViewById(view, id);
        if (searchViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.selectedItemsRecyclerView;
        RecyclerView selectedItemsRecyclerView = ViewBindings.findChildViewById(view, id);
        if (selectedItemsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Arguments follow constructor order. Two RecyclerViews and two Guidelines share a type,
        // so swapping them would still compile and would silently mismatch the fields.
        return new SearchListBinding((ConstraintLayout) view, description, emptyListTextView, guidelineEnd, guidelineStart, header, listLoadingView, recyclerView, searchView, searchViewContainer, selectedItemsRecyclerView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
