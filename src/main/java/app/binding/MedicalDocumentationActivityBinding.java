/*
 * Inflates and binds the medical_documentation_activity layout, exposing a FrameLayout container
 * and the app's own Toolbar under a ConstraintLayout root. The one-argument inflate delegates with
 * no parent and without attaching. The three-argument inflate builds the tree and passes its root
 * to bind. bind returns the binding or throws NullPointerException naming the first required view
 * it cannot find.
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
 * A {@link ViewBinding} implementation for the {@code medical_documentation_activity} view.
 */
public final class MedicalDocumentationActivityBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final FrameLayout fragmentContainer;

	@NonNull
	public final Toolbar toolbar;

	private MedicalDocumentationActivityBinding(@NonNull ConstraintLayout root,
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

	/**
	 * The fragment container is checked before the toolbar, so if both are missing the message
	 * names melteRelFragmentContainer.
	 */
	@NonNull
	public static MedicalDocumentationActivityBinding bind(@NonNull View rootView) {
		// The first missing view breaks out of the block, leaving its id in {@code id}.
		int id;
		missingId:
		{
			id = R.id.melteRelFragmentContainer;
			FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.melteRelToolbar;
			// The target type is the app's own Toolbar class, so a different toolbar class under
			// this id fails the assignment cast.
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new MedicalDocumentationActivityBinding((ConstraintLayout) rootView, fragmentContainer,
					toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * With a null parent and no attaching, the inflated root has no parent-derived layout params.
	 */
	@NonNull
	public static MedicalDocumentationActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MedicalDocumentationActivityBinding inflate(@NonNull LayoutInflater inflater,
															  @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false; when attachToParent is true the view is added with addView
		// instead, and parent must then be non-null.
		View root = inflater.inflate(R.layout.medical_documentation_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
