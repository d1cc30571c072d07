package app.di2;

import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity;

/**
 * Targets WelriRiaActivity; the Base type argument has to match the interface's.
 */
public interface WelriRiaActivityInjector extends dagger.android.AndroidInjector<WelriRiaActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WelriRiaActivity> {
    }
}
