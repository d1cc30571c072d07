/*
 * Holds typed references to a screen built around a camera PreviewView, all under a
 * ConstraintLayout root. The root also holds a scanned-value EditText with its container and
 * title, a description TextView, state and action ImageViews, and a confirm Button. Only bind is
 * offered, so the layout must be inflated elsewhere and its root passed in. bind resolves nine
 * child ids in a fixed order. The first id with no matching child ends the lookup and is reported
 * by resource name in a NullPointerException; otherwise all nine views go to the private
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ScannerScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout actionIconContainer;

    @NonNull
    public final ImageView actionIconImageView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView labelTitle;

    /**
     * Typed as EditText, so getText() yields an Editable rather than a plain CharSequence.
     */
    @NonNull
    public final EditText scannedTextValue;

    @NonNull
    public final TextView scannerDescription;

    @NonNull
    public final ImageView scannerState;

    /**
     * A CameraX PreviewView; like the other fields it only holds the view, and nothing in this
     * class starts a camera.
     */
    @NonNull
    public final PreviewView textReaderPreviewView;

    @NonNull
    public final ConstraintLayout valueContainer;

    /**
     * Called only by bind once all nine lookups succeed, so no field is null afterwards.
     */
    private ScannerScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout actionIconContainer, @NonNull ImageView actionIconImageView,
            @NonNull Button confirmButton, @NonNull TextView labelTitle,
            @NonNull EditText scannedTextValue, @NonNull TextView scannerDescription,
            @NonNull ImageView scannerState, @NonNull PreviewView textReaderPreviewView,
            @NonNull ConstraintLayout valueContainer) {
        this.rootView = rootView;
        this.actionIconContainer = actionIconContainer;
        this.actionIconImageView = actionIconImageView;
        this.confirmButton = confirmButton;
        this.labelTitle = labelTitle;
        this.scannedTextValue = scannedTextValue;
        this.scannerDescription = scannerDescription;
        this.scannerState = scannerState;
        this.textReaderPreviewView = textReaderPreviewView;
        this.valueContainer = valueContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout containing every child below; its type is checked only
     * by the cast at construction, after all lookups.
     */
    @NonNull
    public static ScannerScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block early means id is missing.
        int id;
        missingId: {
            id = R.id.actionIconContainer;
            FrameLayout actionIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionIconContainer == null) {
                break missingId;
            }

            id = R.id.actionIconImageView;
            ImageView actionIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (actionIconImageView == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.scannedTextValue;
            EditText scannedTextValue = ViewBindings.findChildViewById(rootView, id);
            if (scannedTextValue == null) {
                break missingId;
            }

            id = R.id.scannerDescription;
            TextView scannerDescription = ViewBindings.findChildViewById(rootView, id);
            if (scannerDescription == null) {
                break missingId;
            }

            id = R.id.scannerState;
            ImageView scannerState = ViewBindings.findChildViewById(rootView, id);
            if (scannerState == null) {
                break missingId;
            }

            id = R.id.textReaderPreviewView;
            // The lookup's return type follows the variable, so a child with this id that is not a
            // PreviewView fails with ClassCastException here, not with the missing-view message.
            PreviewView textReaderPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (textReaderPreviewView == null) {
                break missingId;
            }

            id = R.id.valueContainer;
            ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
            if (valueContainer == null) {
                break missingId;
            }

            return new ScannerScreenBinding((ConstraintLayout) rootView, actionIconContainer,
                    actionIconImageView, confirmButton, labelTitle, scannedTextValue,
                    scannerDescription, scannerState, textReaderPreviewView, valueContainer);
        }
        // id is still set to the failing lookup; e.g. with only R.id.valueContainer absent, all
        // eight earlier lookups pass and the message ends in id/valueContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
