/*
 * Binds a layout that combines two nested sub-layouts, a banner and a timer, with description and
 * title text into one typed object. For each nested part, bind looks up a plain View and hands it
 * to the child binding's own bind, so the result exposes child bindings rather than raw views. The
 * four IDs are checked in order, and the first missing one ends the process with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class BradaRexViewBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * This is a binding object for the banner sub-layout, built from the view found under
     * bradaRexBanner rather than holding that view itself.
     */
    public final BradaRexBannerBinding bradaRexBanner;

    public final TextView bradaRexDescText;

    /**
     * This is a nested binding built from the view under bradaRexTimer.
     */
    public final TimerLayoutBinding bradaRexTimer;

    public final TextView bradaRexTitleText;

    private BradaRexViewBinding(ConstraintLayout root,
            BradaRexBannerBinding bradaRexBanner, TextView bradaRexDescText,
            TimerLayoutBinding bradaRexTimer, TextView bradaRexTitleText) {
        this.root = root;
        this.bradaRexBanner = bradaRexBanner;
        this.bradaRexDescText = bradaRexDescText;
        this.bradaRexTimer = bradaRexTimer;
        this.bradaRexTitleText = bradaRexTitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order decides how much work happens before a failure. If the banner is present but
     * bradaRexDesc is absent, the banner's nested binding has already been built and is simply
     * dropped when the method throws for bradaRexDesc.
     */
    public static BradaRexViewBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.bradaRexBanner;
            View bradaRexBanner = ViewBindings.findChildViewById(view, id);
            if (bradaRexBanner == null) {
                break missingId;
            }

            // This nested bind runs before bradaRexDesc is looked up. Anything it throws passes
            // straight out, because it lies outside this block's null checks, even if later IDs
            // here are missing.
            BradaRexBannerBinding binding =
                    BradaRexBannerBinding.bind(bradaRexBanner);

            id = R.id.bradaRexDesc;
            TextView bradaRexDescText = ViewBindings.findChildViewById(view, id);
            if (bradaRexDescText == null) {
                break missingId;
            }

            id = R.id.bradaRexTimer;
            View bradaRexTimer = ViewBindings.findChildViewById(view, id);
            if (bradaRexTimer == null) {
                break missingId;
            }

            // The same applies to the timer: its nested binding is built before bradaRexTitle is
            // checked.
            TimerLayoutBinding binding2 = TimerLayoutBinding.bind(bradaRexTimer);

            id = R.id.bradaRexTitle;
            TextView bradaRexTitleText = ViewBindings.findChildViewById(view, id);
            if (bradaRexTitleText == null) {
                break missingId;
            }

            return new BradaRexViewBinding(
                    (ConstraintLayout) view, binding, bradaRexDescText, binding2, bradaRexTitleText
            );
        }
        // Because id is written just before each lookup, it holds the ID of the first absent view
        // when control reaches this line.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
