package app.di2;

import com.bralator.melmeno.walk.tutorial.WalksTutorialActivity;

/**
 * Targets WalksTutorialActivity; keep the Base type argument identical to the interface's.
 */
public interface WalksTutorialActivityInjector extends ww.b_2<WalksTutorialActivity> {
    abstract class Base extends ww.b_2.a_2<WalksTutorialActivity> {
    }
}
