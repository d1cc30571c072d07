/*
 * Maps an authentication form layout onto typed view references: the header, a loading overlay,
 * the registration inputs and their helper text, the sign-in button and a sign-up container. The
 * static bind looks up nine child IDs in a fixed order and stops at the first one it cannot find.
 * It then either builds an immutable instance around the root or throws with that ID's resource
 * name. Nothing here inflates the layout, so the caller must supply a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

public final class AuthFormBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is reachable only through getRoot,
     * which returns the single top-level view the ViewBinding contract asks for.
     */
    private final ConstraintLayout root;

    public final TextView headerText;

    public final FrameLayout loginLoadingView;

    public final TextInputEditText registerEmailInput;

    /**
     * This field comes from the registerEmailError ID, not registerEmail, so the two email fields
     * come from different IDs and hold different widget types.
     */
    public final TextInputLayout registerEmailLayout;

    public final TextInputEditText registerNameInput;

    public final TextInputEditText registerPasswordInput;

    public final TextView registerPasswordDescText;

    public final Button signInButton;

    public final FrameLayout signUpContainer;

    private AuthFormBinding(ConstraintLayout root, TextView headerText,
            FrameLayout loginLoadingView, TextInputEditText registerEmailInput,
            TextInputLayout registerEmailLayout, TextInputEditText registerNameInput,
            TextInputEditText registerPasswordInput, TextView registerPasswordDescText,
            Button signInButton, FrameLayout signUpContainer) {
        this.root = root;
        this.headerText = headerText;
        this.loginLoadingView = loginLoadingView;
        this.registerEmailInput = registerEmailInput;
        this.registerEmailLayout = registerEmailLayout;
        this.registerNameInput = registerNameInput;
        this.registerPasswordInput = registerPasswordInput;
        this.registerPasswordDescText = registerPasswordDescText;
        this.signInButton = signInButton;
        this.signUpContainer = signUpContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each step stores the ID in id before its lookup, so a null result followed by the break
     * leaves id naming exactly the absent view. For example, if header and loginLoadingView are
     * found but registerEmail is not, the method breaks with id equal to R.id.registerEmail and
     * tries no later IDs.
     */
    public static AuthFormBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.header;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.loginLoadingView;
            FrameLayout loginLoadingView = ViewBindings.findChildViewById(view, id);
            if (loginLoadingView == null) {
                break missingId;
            }

            id = R.id.registerEmail;
            TextInputEditText registerEmailInput = ViewBindings.findChildViewById(view, id);
            if (registerEmailInput == null) {
                break missingId;
            }

            id = R.id.registerEmailError;
            TextInputLayout registerEmailLayout = ViewBindings.findChildViewById(view, id);
            if (registerEmailLayout == null) {
                break missingId;
            }

            id = R.id.registerName;
            TextInputEditText registerNameInput = ViewBindings.findChildViewById(view, id);
            if (registerNameInput == null) {
                break missingId;
            }

            id = R.id.registerPassword;
            TextInputEditText registerPasswordInput = ViewBindings.findChildViewById(view, id);
            if (registerPasswordInput == null) {
                break missingId;
            }

            id = R.id.registerPasswordDescription;
            TextView registerPasswordDescText = ViewBindings.findChildViewById(view, id);
            if (registerPasswordDescText == null) {
                break missingId;
            }

            id = R.id.signInButton;
            Button signInButton = ViewBindings.findChildViewById(view, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.signUpContainer;
            FrameLayout signUpContainer = ViewBindings.findChildViewById(view, id);
            if (signUpContainer == null) {
                break missingId;
            }

            // This is reached only when all nine lookups succeed. Three TextInputEditText
            // arguments sit near each other, so their order must match the constructor's
            // parameters, because a swap would still compile.
            return new AuthFormBinding(
                    (ConstraintLayout) view, headerText, loginLoadingView, registerEmailInput,
                    registerEmailLayout, registerNameInput, registerPasswordInput,
                    registerPasswordDescText, signInButton, signUpContainer
            );
        }
        // Control arrives here only through a break. getResourceName turns the integer in id into
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
