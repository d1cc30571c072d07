package app.di2;

import com.bralator.melmeno.lost.RalbeViaInRangeIntentService;

/**
 * Binds ww.b_2 to RalbeViaInRangeIntentService; Base must take the same type argument.
 */
public interface RalbeViaInRangeIntentServiceInjector extends ww.b_2<RalbeViaInRangeIntentService> {
    abstract class Base extends ww.b_2.a_2<RalbeViaInRangeIntentService> {
    }
}
