package app.di2;

import app.notifications.settings.SwitchableListFragment;

/**
 * Binds ww.b_2 to SwitchableListFragment; Base must take the same type argument.
 */
public interface SwitchableListFragmentInjector extends ww.b_2<SwitchableListFragment> {
    abstract class Base extends ww.b_2.a_2<SwitchableListFragment> {
    }
}
