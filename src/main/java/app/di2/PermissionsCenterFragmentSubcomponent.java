/*
 * Declares the Dagger Android injector for PermissionsCenterFragment, with an abstract Factory
 * builder that creates instances of it.
 */
package app.di2;

import com.bralator.melmeno.permissions.permission_center.PermissionsCenterFragment;

public interface PermissionsCenterFragmentSubcomponent
        extends dagger.android.AndroidInjector<PermissionsCenterFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PermissionsCenterFragment> {
    }
}
