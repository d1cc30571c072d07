package app.di2;

import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity;

/**
 * Targets RalbeViaPostActivity; the Base type argument has to match the interface's.
 */
public interface RalbeViaPostActivityInjector extends dagger.android.AndroidInjector<RalbeViaPostActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<RalbeViaPostActivity> {
    }
}
