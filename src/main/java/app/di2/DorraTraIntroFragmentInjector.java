package app.di2;

import dorratra.DorraTraIntroFragment;

/**
 * Targets DorraTraIntroFragment; the Base type argument has to match the interface's.
 */
public interface DorraTraIntroFragmentInjector extends dagger.android.AndroidInjector<DorraTraIntroFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<DorraTraIntroFragment> {
    }
}
