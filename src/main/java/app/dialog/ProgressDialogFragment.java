package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Progress dialog with a transparent, titleless window. Unlike the other dialogs here, it does not
 * change outside-touch cancelling.
 */
public final class ProgressDialogFragment extends BaseDialogFragment {
    @Override
    public View b9(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // qd(false) is called before the superclass creates the view.
        qd(false);
        return super.b9(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog dd(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(kb());
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before setContentView, or the platform throws.
            window.requestFeature(1);
            window.setFlags(1024, 256);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(com.bralator.melmeno.R.layout.base_progress_dialog);
        return dialog;
    }
}
