package app.di2;

import com.bralator.melmeno.lost.RalbeViaInRangeIntentService;

/**
 * Binds dagger.android.AndroidInjector to RalbeViaInRangeIntentService; Base must take the same type argument.
 */
public interface RalbeViaInRangeIntentServiceInjector extends dagger.android.AndroidInjector<RalbeViaInRangeIntentService> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<RalbeViaInRangeIntentService> {
    }
}
