package app.di2;

import app.ui.viewmodels.NameplateScannedFragment;

/**
 * Binds dagger.android.AndroidInjector to NameplateScannedFragment; Base must use the same type argument.
 */
public interface NameplateScannedFragmentInjector extends dagger.android.AndroidInjector<NameplateScannedFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<NameplateScannedFragment> {
    }
}
