/*
 * Binds a ConstraintLayout screen holding a loading FrameLayout, two Buttons, a container
 * FrameLayout, a notes TextInputEditText with its section title, and a nested WalkSummaryBinding.
 * Only bind exists, so the caller inflates the layout and passes in the root. bind looks up each
 * child by id in order. For walkMap it finds the child view, binds it with WalkSummaryBinding.bind
 * and stores that binding instead of the view. The first id with no matching child is reported in
 * a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

public final class UploadWalkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final Button saveChangesButton;

    @NonNull
    public final Button uploadWalkButton;

    @NonNull
    public final FrameLayout uploadWalkContainer;

    /**
     * Holds the nested binding built from the walkMap child, not that child view.
     */
    @NonNull
    public final WalkSummaryBinding walkMap;

    @NonNull
    public final TextInputEditText walkNotesEditText;

    @NonNull
    public final TextView walkNotesSectionTitle;

    private UploadWalkBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loadingView,
            @NonNull Button saveChangesButton, @NonNull Button uploadWalkButton,
            @NonNull FrameLayout uploadWalkContainer, @NonNull WalkSummaryBinding walkMap,
            @NonNull TextInputEditText walkNotesEditText,
            @NonNull TextView walkNotesSectionTitle) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.saveChangesButton = saveChangesButton;
        this.uploadWalkButton = uploadWalkButton;
        this.uploadWalkContainer = uploadWalkContainer;
        this.walkMap = walkMap;
        this.walkNotesEditText = walkNotesEditText;
        this.walkNotesSectionTitle = walkNotesSectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadWalkBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.saveChangesButton;
            Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesButton == null) {
                break missingId;
            }

            id = R.id.uploadWalkButton;
            Button uploadWalkButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadWalkButton == null) {
                break missingId;
            }

            id = R.id.uploadWalkContainer;
            FrameLayout uploadWalkContainer = ViewBindings.findChildViewById(rootView, id);
            if (uploadWalkContainer == null) {
                break missingId;
            }

            id = R.id.walkMap;
            // Fetched as a plain View because only its presence is checked here; it is handed
            // as-is to WalkSummaryBinding.bind on the next line.
            View walkMap = ViewBindings.findChildViewById(rootView, id);
            if (walkMap == null) {
                break missingId;
            }
            // Runs only after walkMap was found and sits outside the null checks. Anything
            // WalkSummaryBinding.bind throws therefore leaves this method directly rather than
            // through the missing-id message below, and the two later lookups are skipped.
            WalkSummaryBinding binding_walkMap = WalkSummaryBinding.bind(walkMap);

            id = R.id.walkNotesEditText;
            TextInputEditText walkNotesEditText = ViewBindings.findChildViewById(rootView, id);
            if (walkNotesEditText == null) {
                break missingId;
            }

            id = R.id.walkNotesSectionTitle;
            TextView walkNotesSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (walkNotesSectionTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups and the nested bind; a root of
            // another type throws ClassCastException.
            return new UploadWalkBinding((ConstraintLayout) rootView, loadingView, saveChangesButton,
                    uploadWalkButton, uploadWalkContainer, binding_walkMap, walkNotesEditText,
                    walkNotesSectionTitle);
        }
        // E.g. if walkNotesSectionTitle is absent, every earlier lookup succeeded, id is
        // R.id.walkNotesSectionTitle, and the message ends in id/walkNotesSectionTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
