/*
 * Inflates and binds the premium_offer_list_header_view_holder layout, exposing a description
 * TextView and a title TextView under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up both texts and returns a binding only if both are present,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} implementation for the {@code premium_offer_list_header_view_holder} view.
 */
public final class PremiumOfferListHeaderViewHolderBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView descriptionText;

	@NonNull
	public final TextView titleText;

	private PremiumOfferListHeaderViewHolderBinding(@NonNull ConstraintLayout root,
													@NonNull TextView descriptionText, @NonNull TextView titleText) {
		this.root = root;
		this.descriptionText = descriptionText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static PremiumOfferListHeaderViewHolderBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// The description is checked first; if both views are missing, only description
			// appears in the message.
			id = R.id.description;
			TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
			if (descriptionText == null) {
				break missingId;
			}

			// The generic title id is shared with the no-unpaired-tags layout, and the first
			// matching descendant of rootView is the one bound.
			id = R.id.title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new PremiumOfferListHeaderViewHolderBinding((ConstraintLayout) rootView, descriptionText,
					titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PremiumOfferListHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
																  @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches by itself; when attachToParent is true the root is added with
		// addView before binding, so parent must be non-null.
		View root = inflater.inflate(R.layout.premium_offer_list_header_view_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
