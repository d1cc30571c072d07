/*
 * Inflates and binds the set_pet_safety_numbers_bottom_sheet_dialog_fragment layout, exposing a
 * FrameLayout container and the app's Toolbar under a ConstraintLayout root. inflate builds the
 * tree and passes its root to bind. bind looks up the container first and the toolbar second. It
 * throws a NullPointerException naming the first of the two that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * A {@link ViewBinding} implementation for the {@code set_pet_safety_numbers_bottom_sheet_dialog_fragment} view.
 */
public final class SetPetNordaTroBottomSheetBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final FrameLayout fragmentContainer;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Private, so instances exist only after bind has found both children.
	 */
	private SetPetNordaTroBottomSheetBinding(@NonNull ConstraintLayout root,
												  @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
		this.root = root;
		this.fragmentContainer = fragmentContainer;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static SetPetNordaTroBottomSheetBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// The container is looked up first, so if both views are absent the message names
			// setPetNordaTroFragmentContainer.
			id = R.id.setPetNordaTroFragmentContainer;
			FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.setPetNordaTroToolbar;
			// Declared as the app's Toolbar class; a view of another class under this id throws
			// ClassCastException on assignment.
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new SetPetNordaTroBottomSheetBinding((ConstraintLayout) rootView, fragmentContainer,
					toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SetPetNordaTroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
																@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so parent only affects layout params; attaching is done through
		// addView, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.set_pet_safety_numbers_bottom_sheet_dialog_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
