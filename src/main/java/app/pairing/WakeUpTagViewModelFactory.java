/*
 * Builds WakeUpTagViewModelImpl from two providers. The BeaconRepository goes into the
 * constructor, and the AnalyticsRepository is set afterwards through
 * LocationHistoryInjectorHelper.inject. get and the static createViewModel run the same steps, and
 * each call yields a new view model.
 */
package app.pairing;

import com.bralator.melmeno.pairing.wake_up_tag.WakeUpTagViewModelImpl;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.beacon.BeaconRepository;
import app.di3.Factory;
import javax.inject.Provider;

public final class WakeUpTagViewModelFactory implements Factory<WakeUpTagViewModelImpl> {
    private final Provider<BeaconRepository> repositoryProvider;
    private final Provider<AnalyticsRepository> injectedDepProvider;

    public WakeUpTagViewModelFactory(Provider<BeaconRepository> repositoryProvider,
                                     Provider<AnalyticsRepository> injectedDepProvider) {
        this.repositoryProvider = repositoryProvider;
        this.injectedDepProvider = injectedDepProvider;
    }

    public static WakeUpTagViewModelFactory create(Provider<BeaconRepository> repositoryProvider,
                                                   Provider<AnalyticsRepository> injectedDepProvider) {
        return new WakeUpTagViewModelFactory(repositoryProvider, injectedDepProvider);
    }

    @Override
    public WakeUpTagViewModelImpl get() {
        // The providers are resolved here rather than in the constructor, so each get asks them
        // again.
        return createViewModel(repositoryProvider, injectedDepProvider);
    }

    public static WakeUpTagViewModelImpl createViewModel(
            Provider<BeaconRepository> repositoryProvider,
            Provider<AnalyticsRepository> injectedDepProvider) {

        WakeUpTagViewModelImpl viewModel = new WakeUpTagViewModelImpl(repositoryProvider.get());

        // Must come after construction because inject works on the finished instance; the
        // constructor never receives the analytics dependency.
        LocationHistoryInjectorHelper.inject(viewModel, injectedDepProvider.get());

        return viewModel;
    }
}
