package app.core2;

import androidx.fragment.app.Fragment;
import app.dialog.BaseDialogFragment;
import app.dialog.ProgressDialogFragment;

public abstract class BaseProgressFragment extends Fragment {
    private ProgressDialogFragment progressDialog;

    public BaseProgressFragment(int contentLayout) {
        super(contentLayout);
    }

    public void showBlock() {
        if (!m8())
            return;

        // The previous dialog gets Wc() before the field is replaced by the lookup below.
        if (progressDialog != null)
            progressDialog.Wc();

        // Reuses a dialog already registered under "progressBar"; a new one is made only when none
        // is found.
        progressDialog = (ProgressDialogFragment) w6().i0("progressBar");
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        // showDialog is skipped when the dialog's m8() is true.
        if (progressDialog != null && progressDialog.m8())
            return;

        BaseDialogFragment baseDialog = progressDialog;
        if (baseDialog != null) {
            baseDialog.showDialog(w6(), "progressBar");
        }

    }

    public void openGallery() {
        // Acts only on the dialog kept by the last showBlock; does nothing if showBlock never ran.
        if (progressDialog != null)
            progressDialog.Wc();
    }

    @Override
    public void c9() {
        super.c9();
    }
}
