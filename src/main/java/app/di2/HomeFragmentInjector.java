package app.di2;

import home2.HomeFragment;

/**
 * Binds ww.b_2 to home2.HomeFragment; Base must take the same type argument.
 */
public interface HomeFragmentInjector extends ww.b_2<HomeFragment> {
    abstract class Base extends ww.b_2.a_2<HomeFragment> {
    }
}
