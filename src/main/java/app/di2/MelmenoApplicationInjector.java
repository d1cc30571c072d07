package app.di2;

import com.bralator.melmeno.MelmenoApplication;

/**
 * Binds dagger.android.AndroidInjector to MelmenoApplication; Base must use the same type argument.
 */
public interface MelmenoApplicationInjector extends dagger.android.AndroidInjector<MelmenoApplication> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<MelmenoApplication> {
    }
}
