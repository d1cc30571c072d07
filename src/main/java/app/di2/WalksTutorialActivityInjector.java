/*
 * Dagger.android injector for WalksTutorialActivity; the nested Base builder must repeat that type
 * argument.
 */
package app.di2;

import com.bralator.melmeno.walk.tutorial.WalksTutorialActivity;

public interface WalksTutorialActivityInjector extends dagger.android.AndroidInjector<WalksTutorialActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WalksTutorialActivity> {
    }
}
