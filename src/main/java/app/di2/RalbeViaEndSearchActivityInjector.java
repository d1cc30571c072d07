package app.di2;

import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity;

/**
 * Targets RalbeViaEndSearchActivity; keep the Base type argument identical to the interface's.
 */
public interface RalbeViaEndSearchActivityInjector extends ww.b_2<RalbeViaEndSearchActivity> {
    abstract class Base extends ww.b_2.a_2<RalbeViaEndSearchActivity> {
    }
}
