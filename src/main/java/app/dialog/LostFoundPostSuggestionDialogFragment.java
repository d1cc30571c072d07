package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Full-window suggestion dialog with three buttons. Tapping outside it does not cancel it.
 */
public final class LostFoundPostSuggestionDialogFragment extends BaseDialogFragment {
    private final SuggestionCallback callback;

    public LostFoundPostSuggestionDialogFragment(SuggestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before setContentView below, or the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A transparent window, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(com.bralator.melmeno.R.layout.lost_found_post_create_suggestion_dialog);
        dialog.setCanceledOnTouchOutside(false);
        bindButtons(dialog);
        return dialog;
    }

    /**
     * Binds buttons to the dialog and sets up click listeners for each button.
     *
     * @param dialog The Dialog instance containing the buttons to bind.
     */
    private void bindButtons(Dialog dialog) {
        // Lost or Found button
        View lostOrFoundView = (Button) dialog.findViewById(com.bralator.melmeno.R.id.lostOrFoundPetButton);
        // findViewById returns null when the layout lacks the id. A listener is attached only when
        // the view exists.
        if (lostOrFoundView != null) {
            lostOrFoundView.setOnClickListener(view -> handleLostOrFoundClick(this, view));
        }

        // No Thanks button
        View noThanksView = (FrameLayout) dialog.findViewById(com.bralator.melmeno.R.id.noThanks);
        if (noThanksView != null) {
            noThanksView.setOnClickListener(view -> handleNoThanksClick(this, view));
        }

        // Post Anyway button
        View postAnywayView = (FrameLayout) dialog.findViewById(com.bralator.melmeno.R.id.postAnyway);
        if (postAnywayView != null) {
            postAnywayView.setOnClickListener(view -> handlePostAnywayClick(this, view));
        }

    }

    private static final void handleLostOrFoundClick(LostFoundPostSuggestionDialogFragment this$0, View it) {
        // The callback fires before dismiss() is called, for both this button and Post Anyway.
        this$0.callback.onLostOrFound();
        this$0.dismiss();
    }

    private static final void handleNoThanksClick(LostFoundPostSuggestionDialogFragment this$0, View it) {
        // No Thanks reaches no callback method; it only calls dismiss().
        this$0.dismiss();
    }

    private static final void handlePostAnywayClick(LostFoundPostSuggestionDialogFragment this$0, View it) {
        this$0.callback.onPostAnyway();
        this$0.dismiss();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // getDialog() may yield no dialog, and the dialog may have no window; both cases are skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both dimensions before super.onStart() runs.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        super.onStart();
    }
}
