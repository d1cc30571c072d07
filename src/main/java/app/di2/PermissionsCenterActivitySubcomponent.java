/*
 * Declares the Dagger Android injector for PermissionsCenterActivity, with an abstract Factory
 * builder that creates instances of it.
 */
package app.di2;

import com.bralator.melmeno.permissions.permission_center.PermissionsCenterActivity;

public interface PermissionsCenterActivitySubcomponent
        extends dagger.android.AndroidInjector<PermissionsCenterActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PermissionsCenterActivity> {
    }
}
