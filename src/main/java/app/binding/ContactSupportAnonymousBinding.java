/*
 * Inflates or wraps the anonymous contact-support screen, exposing its toolbar and the included
 * support section. inflate always passes the new root to bind. bind checks the toolbar id before
 * the support layout id and throws with the name of the first one missing. The section's own
 * children are checked inside ContactSupportBinding.bind, after this class has confirmed the
 * section root exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * The support section is an included layout, so it is exposed as its own ContactSupportBinding, not
 * as a raw view.
 */
public final class ContactSupportAnonymousBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ContactSupportBinding supportLayout;

    private ContactSupportAnonymousBinding(@NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar, @NonNull ContactSupportBinding supportLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.supportLayout = supportLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so callers must pass a parent, which may be null,
     * and choose whether to attach.
     */
    @NonNull
    public static ContactSupportAnonymousBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root and not the parent. If
        // attaching is requested, it is done separately before binding.
        View root = inflater.inflate(R.layout.contact_support_anonymous_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactSupportAnonymousBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contactSupportAnonymousToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contactSupportLayout;
            View contactSupportLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportLayout == null) {
                break missingId;
            }
            // Runs only once the included root is known to be present. Any exception thrown inside
            // it passes through unchanged.
            ContactSupportBinding supportLayout = ContactSupportBinding.bind(contactSupportLayout);

            // Needs a ConstraintLayout root. With any other root type this throws
            // ClassCastException.
            return new ContactSupportAnonymousBinding((ConstraintLayout) rootView, toolbar,
                    supportLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
