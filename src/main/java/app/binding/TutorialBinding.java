/*
 * Inflates or wraps the base tutorial activity layout: a toolbar, a ViewPager, a page indicator
 * and an action button. Both inflate overloads lead into bind. bind looks up the action button,
 * page indicator, toolbar and pager in that order, and throws with the resource name of the first
 * missing id. A returned binding therefore holds four non-null children. The class only hands out
 * references and adds no listeners between the pager and the indicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class TutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * A PageIndicatorView from com.rd, found by the id tutorialPageIndicator.
     */
    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Found by the id tutorialViewPager, the last id checked.
     */
    @NonNull
    public final ViewPager viewPager;

    private TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                            @NonNull PageIndicatorView pageIndicator, @NonNull Toolbar toolbar,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false so the result is the tutorial layout's root and not the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.base_tutorial_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        // The order is action button, page indicator, toolbar, pager. If the toolbar and the pager
        // are both missing, the error names tutorialToolbar, because it is checked earlier.
        missingId: {
            id = R.id.tutorialActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.tutorialPageIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.tutorialToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tutorialViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // instead of the missing-view error.
            return new TutorialBinding((ConstraintLayout) rootView, actionButton, pageIndicator,
                    toolbar, viewPager);
        }
        // Only a break reaches here, so id holds the first of the four lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
