/*
 * Inflates and binds the location_history_details_list_view_holder layout. inflate creates the
 * view tree and hands its root to bind, and bind can also be called on its own with an existing
 * root. bind collects five required children, plus the root itself as containerLayout, into public
 * final fields. If a child is absent, bind stops with a NullPointerException naming the first
 * missing id.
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
 * A {@link ViewBinding} implementation for the {@code location_history_details_list_view_holder} view.
 */
public final class LocationHistoryDetailsViewHolderBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView addressText;

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final TextView nearText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final ImageView petImage;

	@NonNull
	public final ImageView pinImage;

	/**
	 * The arguments follow bind's lookup order rather than the order the fields are declared in,
	 * so timeText comes last; the parameters share types, so swapping two of the same type would
	 * still compile.
	 */
	private LocationHistoryDetailsViewHolderBinding(@NonNull ConstraintLayout root, @NonNull TextView addressText,
													@NonNull ConstraintLayout containerLayout,
													@NonNull TextView nearText, @NonNull ImageView petImage,
													@NonNull ImageView pinImage, @NonNull TextView timeText) {
		this.root = root;
		this.addressText = addressText;
		this.containerLayout = containerLayout;
		this.nearText = nearText;
		this.petImage = petImage;
		this.pinImage = pinImage;
		this.timeText = timeText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
	 * which is why the root is cast separately instead of being looked up.
	 */
	@NonNull
	public static LocationHistoryDetailsViewHolderBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			id = R.id.addressTextView;
			TextView addressText = ViewBindings.findChildViewById(rootView, id);
			if (addressText == null) {
				break missingId;
			}

			// containerLayout is the root itself, not a child found by id, so it can never be
			// missing and leaves id unchanged; root and containerLayout always refer to the same
			// object.
			ConstraintLayout containerLayout = (ConstraintLayout)rootView;

			id = R.id.nearTextView;
			TextView nearText = ViewBindings.findChildViewById(rootView, id);
			if (nearText == null) {
				break missingId;
			}

			id = R.id.petImageView;
			ImageView petImage = ViewBindings.findChildViewById(rootView, id);
			if (petImage == null) {
				break missingId;
			}

			id = R.id.pinImageView;
			ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
			if (pinImage == null) {
				break missingId;
			}

			id = R.id.timeTextView;
			TextView timeText = ViewBindings.findChildViewById(rootView, id);
			if (timeText == null) {
				break missingId;
			}

			return new LocationHistoryDetailsViewHolderBinding((ConstraintLayout)rootView, addressText, containerLayout,
					nearText, petImage, pinImage, timeText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LocationHistoryDetailsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
																  @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so parent only provides layout params during
		// inflation. Attaching happens separately through addView, which requires a non-null
		// parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.location_history_details_list_view_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after the optional attach, so if a lookup fails, the view has already been
		// added to parent when the exception is thrown.
		return bind(root);
	}
}
