package app.dialog;

import androidx.fragment.app.d_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.w_2;

/**
 * Shared parent of these dialogs; adds a show helper keyed by a tag.
 */
public class BaseDialogFragment extends d_2 {
    public void showDialog(n_2 manager, String tag) {
        w_2 ft = manager.n();
        ft.e(this, tag);
        ft.j();
    }
}
