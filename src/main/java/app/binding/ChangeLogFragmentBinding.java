/*
 * Connects the change_log_fragment layout to code. inflate builds the view tree and then calls
 * bind, which looks up five child views by id, checks each for null, and wraps them with the root.
 * Callers read the public fields, such as the toolbar and the RecyclerView, and getRoot returns
 * the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Generated view binding for `change_log_fragment.xml`.
 */
public final class ChangeLogFragmentBinding implements ViewBinding {
    /**
     * The same object as the view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout root;

    public final Button actionButton;

    public final TextView changeLogDescription;

    public final TextView changeLogHeader;

    public final Toolbar changeLogToolbar;

    public final RecyclerView newFeatureRecyclerView;

    private ChangeLogFragmentBinding(
            ConstraintLayout root,
            Button actionButton,
            TextView changeLogDescription,
            TextView changeLogHeader,
            Toolbar changeLogToolbar,
            RecyclerView newFeatureRecyclerView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.changeLogDescription = changeLogDescription;
        this.changeLogHeader = changeLogHeader;
        this.changeLogToolbar = changeLogToolbar;
        this.newFeatureRecyclerView = newFeatureRecyclerView;
    }

    /**
     * Checks ids in the order actionButton, changeLogDescription, changeLogHeader,
     * changeLogToolbar, newFeatureRecyclerView. It throws NullPointerException on the first one
     * absent, with the id's resource name in the message, so later ids are not checked once one
     * fails.
     */
    public static ChangeLogFragmentBinding bind(View view) {
        int id;
        id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.changeLogDescription;
        TextView changeLogDescription = ViewBindings.findChildViewById(view, id);
        if (changeLogDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.changeLogHeader;
        TextView changeLogHeader = ViewBindings.findChildViewById(view, id);
        if (changeLogHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.changeLogToolbar;
        Toolbar changeLogToolbar = ViewBindings.findChildViewById(view, id);
        if (changeLogToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.newFeatureRecyclerView;
        RecyclerView newFeatureRecyclerView = ViewBindings.findChildViewById(view, id);
        if (newFeatureRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ChangeLogFragmentBinding((ConstraintLayout) view, actionButton, changeLogDescription, changeLogHeader, changeLogToolbar, newFeatureRecyclerView);
    }

    public static ChangeLogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so a non-null parent
        // only supplies layout params here. Attaching is done separately below and before bind, so
        // the binding's root is already in parent when it is returned.
        View view = inflater.inflate(R.layout.change_log_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException; with
            // attachToParent false, parent may be null.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
