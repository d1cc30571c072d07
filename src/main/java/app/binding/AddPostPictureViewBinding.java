package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} for a layout holding the add-post-picture icon.
 */
public final class AddPostPictureViewBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView icon;

	private AddPostPictureViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon) {
		this.root = root;
		this.icon = icon;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * rootView must be a ConstraintLayout, or the cast throws ClassCastException. The icon is the
	 * only required child, so its id is the only one that can be reported missing.
	 */
	@NonNull
	public static AddPostPictureViewBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			id = R.id.addPostPictureImageViewIcon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			return new AddPostPictureViewBinding((ConstraintLayout) rootView, icon);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
