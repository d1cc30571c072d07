package app.di2;

import com.bralator.melmeno.MelmenoApplication;

/**
 * Binds ww.b_2 to MelmenoApplication; Base must use the same type argument.
 */
public interface MelmenoApplicationInjector extends ww.b_2<MelmenoApplication> {
    abstract class Base extends ww.b_2.a_2<MelmenoApplication> {
    }
}
