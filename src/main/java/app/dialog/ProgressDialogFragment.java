/*
 * A blocking progress dialog that the user cannot cancel. Its window has no title, fills the
 * screen, is transparent, and shows the base progress layout.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ProgressDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setCancelable(false) is called before the superclass creates the view.
        setCancelable(false);
        // The earlier setCancelable(false) keeps both Back and outside touches from dismissing the
        // dialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        // Without a window the setup is skipped, but the layout is still set.
        if (window != null) {
            // requestFeature must precede setContentView below, or the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The window is transparent, so only the layout's own background draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(com.bralator.melmeno.R.layout.base_progress_dialog);
        return dialog;
    }
}
