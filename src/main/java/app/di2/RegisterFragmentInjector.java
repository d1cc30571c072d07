package app.di2;

import registration.RegisterFragment;

/**
 * Binds ww.b_2 to RegisterFragment; Base must take the same type argument.
 */
public interface RegisterFragmentInjector extends ww.b_2<RegisterFragment> {
    abstract class Base extends ww.b_2.a_2<RegisterFragment> {
    }
}
