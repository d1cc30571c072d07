package app.di2;

import dorratra.DorraTraIntroFragment;

/**
 * Targets DorraTraIntroFragment; the Base type argument has to match the interface's.
 */
public interface DorraTraIntroFragmentInjector extends ww.b_2<DorraTraIntroFragment> {
    abstract class Base extends ww.b_2.a_2<DorraTraIntroFragment> {
    }
}
