/*
 * Wraps an existing nameplate view tree. It declares no inflate method, so callers must pass a
 * root they inflated themselves to bind. bind checks six child IDs in order and throws, naming the
 * first one absent. The two text lines are exposed under two names each: nameplateLine1 and
 * firstLineTextView hold the same TextView, as do nameplateLine2 and secondLineTextView. Text set
 * through either name therefore shows on the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameplateLine1;

    @NonNull
    public final TextView nameplateLine2;

    /** The two lines under the names app.qrlist.QrCodeViewHolder sets them by. */
    public final TextView firstLineTextView;

    public final TextView secondLineTextView;

    @NonNull
    public final ImageView nameplatePatternImageView;

    @NonNull
    public final ImageView nameplateQrCodeImageView;

    @NonNull
    public final TextView scanMeTextView;

    @NonNull
    public final ImageView tagImageView;

    private NameplateViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nameplateLine1, @NonNull TextView nameplateLine2,
            @NonNull ImageView nameplatePatternImageView,
            @NonNull ImageView nameplateQrCodeImageView, @NonNull TextView scanMeTextView,
            @NonNull ImageView tagImageView) {
        this.rootView = rootView;
        this.nameplateLine1 = nameplateLine1;
        this.nameplateLine2 = nameplateLine2;
        // The aliases are filled from the same arguments rather than by separate lookups, so the
        // layout needs no extra IDs for them.
        this.firstLineTextView = nameplateLine1;
        this.secondLineTextView = nameplateLine2;
        this.nameplatePatternImageView = nameplatePatternImageView;
        this.nameplateQrCodeImageView = nameplateQrCodeImageView;
        this.scanMeTextView = scanMeTextView;
        this.tagImageView = tagImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only factory. rootView must be a ConstraintLayout containing all six child IDs, or bind
     * throws.
     */
    @NonNull
    public static NameplateViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameplateLine1;
            // Each found view must match its declared class. For example, a non-TextView with this
            // ID throws ClassCastException on assignment instead of the missing-view exception.
            TextView nameplateLine1 = ViewBindings.findChildViewById(rootView, id);
            if (nameplateLine1 == null) {
                break missingId;
            }

            id = R.id.nameplateLine2;
            TextView nameplateLine2 = ViewBindings.findChildViewById(rootView, id);
            if (nameplateLine2 == null) {
                break missingId;
            }

            id = R.id.nameplatePatternImageView;
            ImageView nameplatePatternImageView = ViewBindings.findChildViewById(rootView, id);
            if (nameplatePatternImageView == null) {
                break missingId;
            }

            id = R.id.nameplateQrCodeImageView;
            ImageView nameplateQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (nameplateQrCodeImageView == null) {
                break missingId;
            }

            id = R.id.scanMeTextView;
            TextView scanMeTextView = ViewBindings.findChildViewById(rootView, id);
            if (scanMeTextView == null) {
                break missingId;
            }

            id = R.id.tagImageView;
            ImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
            if (tagImageView == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong class
            // throws ClassCastException here.
            return new NameplateViewBinding((ConstraintLayout) rootView, nameplateLine1,
                    nameplateLine2, nameplatePatternImageView, nameplateQrCodeImageView,
                    scanMeTextView, tagImageView);
        }
        // Example: if nameplateLine1 and nameplateLine2 exist but nameplatePatternImageView does
        // not, id equals R.id.nameplatePatternImageView here, and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
