/*
 * Binds the survey_holder layout. inflate creates the tree, and bind looks up two guidelines, an
 * included header, an options list and a message text, each by a survey-prefixed id, then wraps
 * them with the root cast to ConstraintLayout. The header becomes a nested RalbeViaPostBinding2
 * rather than a view. Every lookup is required, and the first absent id throws
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * Generated view binding for `survey_holder.xml`.
 */
public final class SurveyHolderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * Holds a RalbeViaPostBinding2 built from the view with id surveyHeader, not that view itself.
     */
    public final RalbeViaPostBinding2 header;

    public final RecyclerView recyclerViewOptions;

    public final TextView textViewMessage;

    private SurveyHolderBinding(
            ConstraintLayout root,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            RalbeViaPostBinding2 header,
            RecyclerView recyclerViewOptions,
            TextView textViewMessage
    ) {
        this.root = root;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.header = header;
        this.recyclerViewOptions = recyclerViewOptions;
        this.textViewMessage = textViewMessage;
    }

    /**
     * Fields drop the survey prefix of their ids; for example, surveyGuidelineEnd fills
     * guidelineEnd and surveyTextViewMessage fills textViewMessage. A layout using the unprefixed
     * ids therefore fails here.
     */
    public static SurveyHolderBinding bind(View view) {
        int id;
        id = R.id.surveyGuidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
        if (guidelineEnd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.surveyGuidelineStart;
        Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
        if (guidelineStart == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The header is an included layout bound by RalbeViaPostBinding2. A failure in that bind
        // stops this one before the options list is checked.
        id = R.id.surveyHeader;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        RalbeViaPostBinding2 header = RalbeViaPostBinding2.bind(headerView);
        id = R.id.surveyRecyclerViewOptions;
        RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(view, id);
        if (recyclerViewOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.surveyTextViewMessage;
        TextView textViewMessage = ViewBindings.findChildViewById(view, id);
        if (textViewMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast happens after all five lookups, so a root that is not a ConstraintLayout fails
        // with ClassCastException only once every child is found.
        return new SurveyHolderBinding((ConstraintLayout) view, guidelineEnd, guidelineStart, header, recyclerViewOptions, textViewMessage);
    }

    public static SurveyHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so a non-null parent only sets layout params.
        // Attaching, if asked for, is done by addView before bind.
        View view = inflater.inflate(R.layout.survey_holder, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
