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
        if (!isAdded())
            return;

        // A dialog that is still showing is kept; otherwise the previous dialog gets dismissAllowingStateLoss()
        // before the field is replaced by the lookup below.
        if (progressDialog != null && progressDialog.isAdded())
            return;
        if (progressDialog != null)
            progressDialog.dismissAllowingStateLoss();

        // Reuses a dialog already registered under "progressBar"; a new one is made only when none
        // is found.
        progressDialog = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag("progressBar");
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        // showDialog is skipped when the dialog's isAdded() is true.
        if (progressDialog != null && progressDialog.isAdded())
            return;

        BaseDialogFragment baseDialog = progressDialog;
        if (baseDialog != null) {
            baseDialog.showDialog(getChildFragmentManager(), "progressBar");
        }

    }

    public void openGallery() {
        // Acts only on the dialog kept by the last showBlock; does nothing if showBlock never ran.
        if (progressDialog != null)
            progressDialog.dismissAllowingStateLoss();
    }

    /** The names the screens call for showBlock and for the dismissal in openGallery. */
    public void showProgress() {
        showBlock();
    }

    public void hideProgress() {
        openGallery();
    }

    /** Logs the screen each time it shows; subclasses add their own screen name. */
    public void trackScreen() {
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
