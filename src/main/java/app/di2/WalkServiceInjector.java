package app.di2;

import com.bralator.melmeno.walk.WalkService;

/**
 * Targets WalkService; the Base type argument has to match the interface's.
 */
public interface WalkServiceInjector extends ww.b_2<WalkService> {
    abstract class Base extends ww.b_2.a_2<WalkService> {
    }
}
