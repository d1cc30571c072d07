package app.di2;

import app.qrcodes.QrCodeListFragment;

/**
 * Binds dagger.android.AndroidInjector to QrCodeListFragment; Base must take the same type argument.
 */
public interface QrCodeListFragmentInjector extends dagger.android.AndroidInjector<QrCodeListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<QrCodeListFragment> {
    }
}
