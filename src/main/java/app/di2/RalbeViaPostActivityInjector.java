package app.di2;

import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity;

/**
 * Targets RalbeViaPostActivity; the Base type argument has to match the interface's.
 */
public interface RalbeViaPostActivityInjector extends ww.b_2<RalbeViaPostActivity> {
    abstract class Base extends ww.b_2.a_2<RalbeViaPostActivity> {
    }
}
