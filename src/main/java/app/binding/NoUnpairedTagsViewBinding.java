/*
 * Binds a layout with a ConstraintLayout root and two required TextViews, body and title. bind
 * throws NullPointerException with the resource name of the first one that is missing. There is no
 * inflate factory, so the caller passes in a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} for a layout showing the no-unpaired-tags title and body text.
 */
public final class NoUnpairedTagsViewBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView bodyText;

	@NonNull
	public final TextView titleText;

	private NoUnpairedTagsViewBinding(@NonNull ConstraintLayout root, @NonNull TextView bodyText,
									  @NonNull TextView titleText) {
		this.root = root;
		this.bodyText = bodyText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static NoUnpairedTagsViewBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// The body is looked up first, so if both views are absent the message names
			// noUnpairedTagsBody.
			id = R.id.noUnpairedTagsBody;
			TextView bodyText = ViewBindings.findChildViewById(rootView, id);
			if (bodyText == null) {
				break missingId;
			}

			// The plain title id is also used by the premium offer header layout;
			// findChildViewById returns the first descendant that matches, so a nested view
			// reusing this id would be picked instead.
			id = R.id.title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new NoUnpairedTagsViewBinding((ConstraintLayout) rootView, bodyText, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
