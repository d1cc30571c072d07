/*
 * Stores the factory directly in the activity's viewModelFactory field, replacing any earlier
 * value.
 */
package app.welriria;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity;

public final class WelriRiaActivityBinder {
    public static final void bind(WelriRiaActivity welriRiaActivity, ViewModelProvider.Factory viewModelFactory) {
        welriRiaActivity.viewModelFactory = viewModelFactory;
    }
}
