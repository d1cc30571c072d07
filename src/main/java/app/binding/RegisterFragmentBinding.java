/*
 * Binds the registration form layout: twelve required children under a ConstraintLayout root. They
 * cover name, email and password inputs, an email TextInputLayout, a header and a password
 * description, three buttons and three loading FrameLayouts. bind checks them one after another
 * and returns a binding only when every child is found. Otherwise it throws a NullPointerException
 * naming the first id it could not find. There is no inflate factory, so the caller inflates the
 * layout and passes its root in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} for a layout holding the registration form.
 */
public final class RegisterFragmentBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * A plain Button, unlike the two MaterialButton fields below.
	 */
	@NonNull
	public final Button registerButton;

	@NonNull
	public final TextInputEditText emailInput;

	@NonNull
	public final TextInputLayout emailLayout;

	/**
	 * This MaterialButton is paired with the FrameLayout declared right after it. The second
	 * MaterialButton pair comes at the end, and loadingView is a separate third loading view.
	 */
	@NonNull
	public final MaterialButton facebookButton;

	@NonNull
	public final FrameLayout facebookLoading;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final FrameLayout loadingView;

	@NonNull
	public final TextInputEditText nameInput;

	@NonNull
	public final TextInputEditText passwordInput;

	@NonNull
	public final TextView passwordDescription;

	@NonNull
	public final MaterialButton appleButton;

	@NonNull
	public final FrameLayout appleLoading;

	/**
	 * Parameters follow bind's lookup order. Three TextInputEditText, three FrameLayout, two
	 * MaterialButton and two TextView parameters share types, so swapping two of the same type
	 * still compiles and silently binds the wrong field.
	 */
	private RegisterFragmentBinding(@NonNull ConstraintLayout root, @NonNull Button registerButton,
									@NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
									@NonNull MaterialButton facebookButton, @NonNull FrameLayout facebookLoading,
									@NonNull TextView headerText, @NonNull FrameLayout loadingView,
									@NonNull TextInputEditText nameInput, @NonNull TextInputEditText passwordInput,
									@NonNull TextView passwordDescription, @NonNull MaterialButton appleButton,
									@NonNull FrameLayout appleLoading) {
		this.root = root;
		this.registerButton = registerButton;
		this.emailInput = emailInput;
		this.emailLayout = emailLayout;
		this.facebookButton = facebookButton;
		this.facebookLoading = facebookLoading;
		this.headerText = headerText;
		this.loadingView = loadingView;
		this.nameInput = nameInput;
		this.passwordInput = passwordInput;
		this.passwordDescription = passwordDescription;
		this.appleButton = appleButton;
		this.appleLoading = appleLoading;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static RegisterFragmentBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// Twelve lookups run in this order. For example, if both registerName and
			// registerPassword are missing, the block exits at registerName and the message names
			// that id.
			id = R.id.registerButton;
			Button registerButton = ViewBindings.findChildViewById(rootView, id);
			if (registerButton == null) {
				break missingId;
			}

			id = R.id.registerEmail;
			TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
			if (emailInput == null) {
				break missingId;
			}

			// The id with the Error suffix supplies the TextInputLayout, while the email edit text
			// comes from its own id above.
			id = R.id.registerEmailError;
			TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
			if (emailLayout == null) {
				break missingId;
			}

			id = R.id.registerFbButton;
			MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
			if (facebookButton == null) {
				break missingId;
			}

			id = R.id.registerFbLoadingView;
			FrameLayout facebookLoading = ViewBindings.findChildViewById(rootView, id);
			if (facebookLoading == null) {
				break missingId;
			}

			id = R.id.registerHeader;
			TextView headerText = ViewBindings.findChildViewById(rootView, id);
			if (headerText == null) {
				break missingId;
			}

			id = R.id.registerLoadingView;
			FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
			if (loadingView == null) {
				break missingId;
			}

			id = R.id.registerName;
			TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
			if (nameInput == null) {
				break missingId;
			}

			id = R.id.registerPassword;
			TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
			if (passwordInput == null) {
				break missingId;
			}

			id = R.id.registerPasswordDescription;
			TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
			if (passwordDescription == null) {
				break missingId;
			}

			id = R.id.registerWithAppleButton;
			MaterialButton appleButton = ViewBindings.findChildViewById(rootView, id);
			if (appleButton == null) {
				break missingId;
			}

			id = R.id.registerWithAppleLoadingView;
			FrameLayout appleLoading = ViewBindings.findChildViewById(rootView, id);
			if (appleLoading == null) {
				break missingId;
			}

			// rootView must be a ConstraintLayout; only after all twelve lookups succeed does this
			// cast run, throwing ClassCastException for any other root type.
			return new RegisterFragmentBinding((ConstraintLayout) rootView, registerButton, emailInput, emailLayout,
					facebookButton, facebookLoading, headerText, loadingView, nameInput, passwordInput,
					passwordDescription, appleButton, appleLoading);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
