package app.di2;

import welcome.InitialWelcomeFragment;

/**
 * Binds ww.b_2 to InitialWelcomeFragment; Base must take the same type argument.
 */
public interface InitialWelcomeFragmentInjector extends ww.b_2<InitialWelcomeFragment> {
    abstract class Base extends ww.b_2.a_2<InitialWelcomeFragment> {
    }
}
