/*
 * Binds the activity_missing_pet_flow layout, which holds two FrameLayouts and a ProgressToolbar
 * under a ConstraintLayout root. The one-argument inflate delegates to the three-argument form
 * with no parent. Either form ends in bind, which checks the three ids and throws
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.ProgressToolbar;

/**
 * Generated view binding for `activity_missing_pet_flow.xml`.
 */
public final class TelroNiaFlowBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Its id keeps the missingFlow prefix, while the other two ids use telroNiaFlow; each must
     * match the layout exactly.
     */
    public final FrameLayout missingFlowLoadingView;

    public final FrameLayout telroNiaFlowContainer;

    public final ProgressToolbar telroNiaFlowToolbar;

    private TelroNiaFlowBinding(
            ConstraintLayout root,
            FrameLayout missingFlowLoadingView,
            FrameLayout telroNiaFlowContainer,
            ProgressToolbar telroNiaFlowToolbar
    ) {
        this.root = root;
        this.missingFlowLoadingView = missingFlowLoadingView;
        this.telroNiaFlowContainer = telroNiaFlowContainer;
        this.telroNiaFlowToolbar = telroNiaFlowToolbar;
    }

    public static TelroNiaFlowBinding bind(View view) {
        int id;
        id = R.id.missingFlowLoadingView;
        FrameLayout missingFlowLoadingView = ViewBindings.findChildViewById(view, id);
        if (missingFlowLoadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.telroNiaFlowContainer;
        FrameLayout telroNiaFlowContainer = ViewBindings.findChildViewById(view, id);
        if (telroNiaFlowContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.telroNiaFlowToolbar;
        ProgressToolbar telroNiaFlowToolbar = ViewBindings.findChildViewById(view, id);
        if (telroNiaFlowToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast comes last, after the three child checks.
        return new TelroNiaFlowBinding((ConstraintLayout) view, missingFlowLoadingView, telroNiaFlowContainer, telroNiaFlowToolbar);
    }

    /**
     * Passes a null parent with attachToParent false, so the view is inflated without parent
     * layout params and addView is never reached.
     */
    public static TelroNiaFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TelroNiaFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in every case, so attaching happens only through addView below,
        // before bind runs.
        View view = inflater.inflate(R.layout.activity_missing_pet_flow, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
