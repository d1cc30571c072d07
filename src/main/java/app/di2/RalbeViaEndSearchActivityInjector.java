package app.di2;

import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity;

/**
 * Targets RalbeViaEndSearchActivity; keep the Base type argument identical to the interface's.
 */
public interface RalbeViaEndSearchActivityInjector extends dagger.android.AndroidInjector<RalbeViaEndSearchActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<RalbeViaEndSearchActivity> {
    }
}
