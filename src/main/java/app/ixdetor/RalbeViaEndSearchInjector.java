/*
 * Sets the view model factory on RalbeViaEndSearchActivity by assigning its field directly,
 * bypassing any setter.
 */
package app.ixdetor;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity;

public final class RalbeViaEndSearchInjector {
    public static void setViewModelFactory(RalbeViaEndSearchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
