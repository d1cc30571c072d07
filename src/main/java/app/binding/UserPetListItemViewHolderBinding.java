/*
 * Inflates and binds the user_pet_list_item_view_holder layout, exposing a nested ConstraintLayout
 * image container, a pet ImageView and a name TextView. inflate builds the tree and passes its
 * root to bind, and bind can also be called on an existing root. bind checks the three children in
 * order. It throws a NullPointerException naming the first missing id, or returns a binding
 * holding all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} implementation for the {@code user_pet_list_item_view_holder} view.
 */
public final class UserPetListItemViewHolderBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * A nested ConstraintLayout found by id, so it is a different object from root even though the
	 * two share a type.
	 */
	@NonNull
	public final ConstraintLayout imageContainer;

	@NonNull
	public final ImageView petImage;

	@NonNull
	public final TextView petName;

	/**
	 * root and imageContainer have the same type, so swapping them in a call would compile; bind
	 * passes the cast root first.
	 */
	private UserPetListItemViewHolderBinding(@NonNull ConstraintLayout root,
											 @NonNull ConstraintLayout imageContainer, @NonNull ImageView petImage,
											 @NonNull TextView petName) {
		this.root = root;
		this.imageContainer = imageContainer;
		this.petImage = petImage;
		this.petName = petName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static UserPetListItemViewHolderBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// imageContainer is checked first, so if it and the image view are both missing, the
			// message names imageContainer.
			id = R.id.imageContainer;
			ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
			if (imageContainer == null) {
				break missingId;
			}

			id = R.id.userPetListItemImageView;
			// The image view is found anywhere under rootView, including inside imageContainer,
			// because the search covers all descendants.
			ImageView petImage = ViewBindings.findChildViewById(rootView, id);
			if (petImage == null) {
				break missingId;
			}

			id = R.id.userPetListNameTextView;
			TextView petName = ViewBindings.findChildViewById(rootView, id);
			if (petName == null) {
				break missingId;
			}

			return new UserPetListItemViewHolderBinding((ConstraintLayout) rootView, imageContainer, petImage,
					petName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static UserPetListItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
														   @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated without attaching; if attachToParent is true it is added with
		// addView, which needs a non-null parent, and binding happens after that.
		View root = inflater.inflate(R.layout.user_pet_list_item_view_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
