package app.di2;

import com.bralator.melmeno.ui.main.MainActivity;

/**
 * Binds ww.b_2 to MainActivity; Base must use the same type argument.
 */
public interface MainActivityInjector extends ww.b_2<MainActivity> {
    abstract class Base extends ww.b_2.a_2<MainActivity> {
    }
}
