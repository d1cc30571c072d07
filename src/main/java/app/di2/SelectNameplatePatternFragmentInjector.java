package app.di2;

import app.nameplate.pattern.SelectNameplatePatternFragment;

/**
 * Binds ww.b_2 to SelectNameplatePatternFragment; Base must take the same type argument.
 */
public interface SelectNameplatePatternFragmentInjector extends ww.b_2<SelectNameplatePatternFragment> {
    abstract class Base extends ww.b_2.a_2<SelectNameplatePatternFragment> {
    }
}
