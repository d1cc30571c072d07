/*
 * Binds an already inflated change-password layout: bind looks up seven required children of a
 * ConstraintLayout root by resource id and stores them in public final fields. The class has no
 * inflate factory, so the caller inflates the layout and passes its root to bind. The result is
 * either a fully populated binding or a NullPointerException naming the first id that could not be
 * found. After construction the binding only holds references and never searches the view tree
 * again.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} for a layout holding the change-password form.
 */
public final class ChangePasswordBinding2 implements ViewBinding {
	/**
	 * Returned by getRoot; this is the same object bind received, narrowed to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final Button changeButton;

	@NonNull
	public final TextInputEditText currentPasswordInput;

	/**
	 * Bound from the changePasswordCurrentPasswordError id and kept apart from
	 * currentPasswordInput, which has its own id.
	 */
	@NonNull
	public final TextInputLayout currentPasswordLayout;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final FrameLayout loadingView;

	@NonNull
	public final TextInputEditText newPasswordInput;

	@NonNull
	public final TextView newPasswordDescription;

	/**
	 * Private, so instances come only from bind, which has already checked that every argument is
	 * non-null.
	 */
	private ChangePasswordBinding2(@NonNull ConstraintLayout root, @NonNull Button changeButton,
								   @NonNull TextInputEditText currentPasswordInput,
								   @NonNull TextInputLayout currentPasswordLayout, @NonNull TextView headerText,
								   @NonNull FrameLayout loadingView, @NonNull TextInputEditText newPasswordInput,
								   @NonNull TextView newPasswordDescription) {
		this.root = root;
		this.changeButton = changeButton;
		this.currentPasswordInput = currentPasswordInput;
		this.currentPasswordLayout = currentPasswordLayout;
		this.headerText = headerText;
		this.loadingView = loadingView;
		this.newPasswordInput = newPasswordInput;
		this.newPasswordDescription = newPasswordDescription;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Children are looked up in a fixed order and the search stops at the first null. If both the
	 * header and the loading view are absent, for example, the block exits at changePasswordHeader
	 * and the message names only that id.
	 */
	@NonNull
	public static ChangePasswordBinding2 bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			id = R.id.changePasswordButton;
			// findChildViewById is generic, so a view of another class under this id fails with
			// ClassCastException on assignment instead of reaching the null check.
			Button changeButton = ViewBindings.findChildViewById(rootView, id);
			if (changeButton == null) {
				break missingId;
			}

			id = R.id.changePasswordCurrentPassword;
			TextInputEditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
			if (currentPasswordInput == null) {
				break missingId;
			}

			// The TextInputLayout comes from the id ending in Error, not from a name derived from
			// the field.
			id = R.id.changePasswordCurrentPasswordError;
			TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
			if (currentPasswordLayout == null) {
				break missingId;
			}

			id = R.id.changePasswordHeader;
			TextView headerText = ViewBindings.findChildViewById(rootView, id);
			if (headerText == null) {
				break missingId;
			}

			id = R.id.changePasswordLoadingView;
			FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
			if (loadingView == null) {
				break missingId;
			}

			id = R.id.changePasswordNewPassword;
			TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
			if (newPasswordInput == null) {
				break missingId;
			}

			id = R.id.changePasswordNewPasswordDescription;
			TextView newPasswordDescription = ViewBindings.findChildViewById(rootView, id);
			if (newPasswordDescription == null) {
				break missingId;
			}

			// rootView must be a ConstraintLayout; any other root type throws ClassCastException
			// here, after every lookup has succeeded.
			return new ChangePasswordBinding2((ConstraintLayout) rootView, changeButton, currentPasswordInput,
					currentPasswordLayout, headerText, loadingView, newPasswordInput, newPasswordDescription);
		}
		// getResourceName turns the numeric id into its package:type/entry name, so the message
		// shows a readable identifier.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
