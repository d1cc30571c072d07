/*
 * Inflates the pet_tag_action_view_holder layout and binds its single required child, a
 * TagAndActionView, exposed as actionView next to the ConstraintLayout root. inflate always
 * finishes by calling bind. A layout without that child therefore fails as soon as it is created,
 * with a NullPointerException naming the actionView id.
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
import com.bralator.melmeno.pet_profile.tag_and_actions.TagAndActionView;

/**
 * A {@link ViewBinding} implementation for the {@code pet_tag_action_view_holder} view.
 */
public final class PetTagActionViewHolderBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TagAndActionView actionView;

	/**
	 * Private, so every instance passes through bind's null check.
	 */
	private PetTagActionViewHolderBinding(@NonNull ConstraintLayout root, @NonNull TagAndActionView actionView) {
		this.root = root;
		this.actionView = actionView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static PetTagActionViewHolderBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			id = R.id.actionView;
			// The result is cast to TagAndActionView, so a differently typed view with this id
			// throws ClassCastException rather than reaching the null check.
			TagAndActionView actionView = ViewBindings.findChildViewById(rootView, id);
			if (actionView == null) {
				break missingId;
			}

			return new PetTagActionViewHolderBinding((ConstraintLayout) rootView, actionView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PetTagActionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
														@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so parent only supplies layout params; attaching happens through
		// addView below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.pet_tag_action_view_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
