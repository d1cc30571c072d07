/*
 * Declares the Dagger Android injector for PermissionsActivity, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.permissions.ui.PermissionsActivity;

public interface PermissionsActivitySubcomponent
        extends dagger.android.AndroidInjector<PermissionsActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PermissionsActivity> {
    }
}
