/*
 * Binds a layout whose root is a ScrollView. Its children are a DatePicker, a TextView bound as
 * astrologicalSignText, description and header texts, a next button and two Guidelines. bind
 * returns a binding only when all seven children are found; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. getRoot returns ScrollView
 * rather than ConstraintLayout. There is no inflate factory, so the caller supplies the inflated
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * A {@link ViewBinding} for a layout holding the pet birthday picker.
 */
public final class SelnoRixFragmentBinding implements ViewBinding {
	/**
	 * Typed as ScrollView, so bind's final cast throws ClassCastException for a root of any other
	 * class.
	 */
	@NonNull
	private final ScrollView root;

	@NonNull
	public final TextView astrologicalSignText;

	@NonNull
	public final DatePicker birthdayPicker;

	@NonNull
	public final TextView descriptionText;

	/**
	 * Guideline is a View subclass, so the guidelines are found like any other child, and a
	 * missing guideline fails bind just as a missing button would.
	 */
	@NonNull
	public final Guideline guidelineEnd;

	@NonNull
	public final Guideline guidelineStart;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final Button nextButton;

	private SelnoRixFragmentBinding(@NonNull ScrollView root, @NonNull TextView astrologicalSignText,
									   @NonNull DatePicker birthdayPicker, @NonNull TextView descriptionText,
									   @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
									   @NonNull TextView headerText, @NonNull Button nextButton) {
		this.root = root;
		this.astrologicalSignText = astrologicalSignText;
		this.birthdayPicker = birthdayPicker;
		this.descriptionText = descriptionText;
		this.guidelineEnd = guidelineEnd;
		this.guidelineStart = guidelineStart;
		this.headerText = headerText;
		this.nextButton = nextButton;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return root;
	}

	@NonNull
	public static SelnoRixFragmentBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			// Lookups start with astrologicalSignTextView. If that view and the date picker are
			// both absent, the message names astrologicalSignTextView only.
			id = R.id.astrologicalSignTextView;
			TextView astrologicalSignText = ViewBindings.findChildViewById(rootView, id);
			if (astrologicalSignText == null) {
				break missingId;
			}

			id = R.id.selnoRixDatePicker;
			DatePicker birthdayPicker = ViewBindings.findChildViewById(rootView, id);
			if (birthdayPicker == null) {
				break missingId;
			}

			// The resource entry reads selnoRixDescrtiption exactly as declared in R, and a failed
			// lookup reports that same spelling.
			id = R.id.selnoRixDescrtiption;
			TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
			if (descriptionText == null) {
				break missingId;
			}

			id = R.id.selnoRixGuidelineEnd;
			Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
			if (guidelineEnd == null) {
				break missingId;
			}

			id = R.id.selnoRixGuidelineStart;
			Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
			if (guidelineStart == null) {
				break missingId;
			}

			id = R.id.selnoRixHeader;
			TextView headerText = ViewBindings.findChildViewById(rootView, id);
			if (headerText == null) {
				break missingId;
			}

			id = R.id.selnoRixNextButton;
			Button nextButton = ViewBindings.findChildViewById(rootView, id);
			if (nextButton == null) {
				break missingId;
			}

			// The cast targets ScrollView, matching the root field; all seven children have
			// already been checked by this point.
			return new SelnoRixFragmentBinding((ScrollView)rootView, astrologicalSignText, birthdayPicker,
					descriptionText, guidelineEnd, guidelineStart, headerText, nextButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
