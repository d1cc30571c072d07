package app.di2;

import app.qrcodes.QrCodeListFragment;

/**
 * Binds ww.b_2 to QrCodeListFragment; Base must take the same type argument.
 */
public interface QrCodeListFragmentInjector extends ww.b_2<QrCodeListFragment> {
    abstract class Base extends ww.b_2.a_2<QrCodeListFragment> {
    }
}
