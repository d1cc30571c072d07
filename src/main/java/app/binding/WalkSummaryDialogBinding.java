/*
 * Binds the walk summary dialog layout into one immutable holder; the layout mixes plain widgets,
 * two custom counter views, a checkbox, a notes input and three nested sub-layouts. bind walks
 * eighteen child IDs in a fixed order. Each nested sub-layout is found as a plain View and passed
 * to its own binding's bind, so the matching fields hold DailyStatsBinding, BannerBinding and
 * WalkSummaryBinding objects. Any missing ID stops the walk with a NullPointerException naming it.
 * inflate builds the tree from walk_summary_dialog_fragment, optionally attaches it and binds it
 * the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.common.ui.PlusMinusCounterView;
import com.bralator.melmeno.R;

public final class WalkSummaryDialogBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button cancelButton;

    public final TextView doneText;

    public final FrameLayout loadingView;

    public final ImageView mapImage;

    /**
     * This is a custom counter widget, looked up like any other view; bind neither reads nor sets
     * its value.
     */
    public final PlusMinusCounterView peeCounter;

    public final TextView petActivityTitle;

    public final PlusMinusCounterView poopCounter;

    public final Button saveButton;

    public final FrameLayout saveButtonContainer;

    public final AppCompatCheckBox shareCheckBox;

    /**
     * This is not a view but a nested binding built from the view found under todayActivity.
     */
    public final DailyStatsBinding todayActivity;

    /**
     * It comes from the todayActivitySection ID, which differs from the todayActivity sub-layout
     * ID despite the similar name.
     */
    public final TextView todayActivitySectionTitle;

    /**
     * This is a nested binding built from the view found under welriRiaBanner.
     */
    public final BannerBinding welriRiaBanner;

    /**
     * This is a nested binding for the view found under walkMap; its type is WalkSummaryBinding,
     * not a map widget.
     */
    public final WalkSummaryBinding walkMap;

    public final TextInputEditText walkNotesInput;

    public final TextView walkNotesSectionTitle;

    public final ScrollView walkSummaryScroll;

    public final TextView walkSummaryTitle;

    private WalkSummaryDialogBinding(ConstraintLayout root,
            Button cancelButton, TextView doneText, FrameLayout loadingView,
            ImageView mapImage, PlusMinusCounterView peeCounter,
            TextView petActivityTitle, PlusMinusCounterView poopCounter,
            Button saveButton, FrameLayout saveButtonContainer,
            AppCompatCheckBox shareCheckBox, DailyStatsBinding todayActivity,
            TextView todayActivitySectionTitle, BannerBinding welriRiaBanner,
            WalkSummaryBinding walkMap, TextInputEditText walkNotesInput,
            TextView walkNotesSectionTitle, ScrollView walkSummaryScroll,
            TextView walkSummaryTitle) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.doneText = doneText;
        this.loadingView = loadingView;
        this.mapImage = mapImage;
        this.peeCounter = peeCounter;
        this.petActivityTitle = petActivityTitle;
        this.poopCounter = poopCounter;
        this.saveButton = saveButton;
        this.saveButtonContainer = saveButtonContainer;
        this.shareCheckBox = shareCheckBox;
        this.todayActivity = todayActivity;
        this.todayActivitySectionTitle = todayActivitySectionTitle;
        this.welriRiaBanner = welriRiaBanner;
        this.walkMap = walkMap;
        this.walkNotesInput = walkNotesInput;
        this.walkNotesSectionTitle = walkNotesSectionTitle;
        this.walkSummaryScroll = walkSummaryScroll;
        this.walkSummaryTitle = walkSummaryTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Order decides which ID an error names and how much work happens before it. For a layout
     * missing only walkNotesEditText, the first fourteen lookups succeed and all three nested
     * bindings are built. The break then leaves id at R.id.walkNotesEditText, and those bindings
     * are dropped when the exception is thrown.
     */
    public static WalkSummaryDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.doneTextView;
            TextView doneText = ViewBindings.findChildViewById(view, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mapImageView;
            ImageView mapImage = ViewBindings.findChildViewById(view, id);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.peeCounter;
            PlusMinusCounterView peeCounter = ViewBindings.findChildViewById(view, id);
            if (peeCounter == null) {
                break missingId;
            }

            id = R.id.petActivitySectionTitle;
            TextView petActivityTitle = ViewBindings.findChildViewById(view, id);
            if (petActivityTitle == null) {
                break missingId;
            }

            id = R.id.poopCounter;
            PlusMinusCounterView poopCounter = ViewBindings.findChildViewById(view, id);
            if (poopCounter == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.saveButtonContainer;
            FrameLayout saveButtonContainer = ViewBindings.findChildViewById(view, id);
            if (saveButtonContainer == null) {
                break missingId;
            }

            id = R.id.shareCheckBox;
            AppCompatCheckBox shareCheckBox = ViewBindings.findChildViewById(view, id);
            if (shareCheckBox == null) {
                break missingId;
            }

            id = R.id.todayActivity;
            View todayActivity = ViewBindings.findChildViewById(view, id);
            if (todayActivity == null) {
                break missingId;
            }

            // This is built as soon as todayActivity is found, before todayActivitySection is
            // checked. An exception from this call leaves the method directly, not through the
            // missing-ID path at the end.
            DailyStatsBinding binding = DailyStatsBinding.bind(todayActivity);

            id = R.id.todayActivitySection;
            TextView todayActivitySectionTitle = ViewBindings.findChildViewById(view, id);
            if (todayActivitySectionTitle == null) {
                break missingId;
            }

            id = R.id.welriRiaBanner;
            View welriRiaBanner = ViewBindings.findChildViewById(view, id);
            if (welriRiaBanner == null) {
                break missingId;
            }

            // The banner follows the same ordering: its nested bind runs before walkMap and the
            // remaining IDs are looked up.
            BannerBinding binding2 = BannerBinding.bind(welriRiaBanner);

            id = R.id.walkMap;
            View walkMap = ViewBindings.findChildViewById(view, id);
            if (walkMap == null) {
                break missingId;
            }

            // This is the last nested binding; the four lookups after it are all plain widgets.
            WalkSummaryBinding binding3 = WalkSummaryBinding.bind(walkMap);

            id = R.id.walkNotesEditText;
            TextInputEditText walkNotesInput = ViewBindings.findChildViewById(view, id);
            if (walkNotesInput == null) {
                break missingId;
            }

            id = R.id.walkNotesSectionTitle;
            TextView walkNotesSectionTitle = ViewBindings.findChildViewById(view, id);
            if (walkNotesSectionTitle == null) {
                break missingId;
            }

            id = R.id.walkSummaryScrollView;
            ScrollView walkSummaryScroll = ViewBindings.findChildViewById(view, id);
            if (walkSummaryScroll == null) {
                break missingId;
            }

            id = R.id.walkSummaryTitle;
            TextView walkSummaryTitle = ViewBindings.findChildViewById(view, id);
            if (walkSummaryTitle == null) {
                break missingId;
            }

            // The three nested bindings go in as binding, binding2 and binding3, in the
            // todayActivity, welriRiaBanner and walkMap slots. Argument order must match the
            // constructor exactly, because several neighbouring parameters share a type, such as
            // the TextViews and the two counters, and a swap would still compile.
            return new WalkSummaryDialogBinding(
                    (ConstraintLayout) view, cancelButton, doneText, loadingView, mapImage,
                    peeCounter, petActivityTitle, poopCounter, saveButton, saveButtonContainer,
                    shareCheckBox, binding, todayActivitySectionTitle, binding2, binding3,
                    walkNotesInput, walkNotesSectionTitle, walkSummaryScroll, walkSummaryTitle
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WalkSummaryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, which is the
        // view bind needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.walk_summary_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
