/*
 * Inflates or wraps the nameplate-buying host screen, whose root is a CoordinatorLayout holding a
 * fragment container and a toolbar. inflate passes the inflated root to bind. bind checks the
 * container id first, then the toolbar id, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class NameplateBuyHostBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a CoordinatorLayout, so getRoot returns that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private NameplateBuyHostBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameplateBuyHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root rather than the parent. The
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.nameplate_buy_host_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameplateBuyHostBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The container is checked before the toolbar. If both are absent, the error names
        // buyNameplateContainer.
        missingId: {
            id = R.id.buyNameplateContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.buyNameplateToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root must be a CoordinatorLayout. A different root type throws
            // ClassCastException.
            return new NameplateBuyHostBinding((CoordinatorLayout) rootView, container, toolbar);
        }
        // Reached only after a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
