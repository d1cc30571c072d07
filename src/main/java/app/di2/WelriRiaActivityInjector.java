package app.di2;

import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity;

/**
 * Targets WelriRiaActivity; the Base type argument has to match the interface's.
 */
public interface WelriRiaActivityInjector extends ww.b_2<WelriRiaActivity> {
    abstract class Base extends ww.b_2.a_2<WelriRiaActivity> {
    }
}
