/*
 * Dagger.android injector for ConfirmNameplateFragment; the nested Base builder has to name that
 * type.
 */
package app.di2;

import shop.nameplate.ui.ConfirmNameplateFragment;

public interface ConfirmNameplateFragmentInjector extends dagger.android.AndroidInjector<ConfirmNameplateFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ConfirmNameplateFragment> {
    }
}
