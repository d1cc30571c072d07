/*
 * Builds ChangePhoneNumberViewModelImpl instances from two providers. The EventBus goes into the
 * constructor, and the AnalyticsRepository is set afterwards through
 * LocationHistoryInjectorHelper. get delegates to the static provideViewModel, so each call builds
 * a new instance and asks both providers again. create is only a static way to construct the
 * factory.
 */
package app.login.phone;

import analytics.AnalyticsRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberViewModelImpl;

import org.greenrobot.eventbus.EventBus;

import app.di3.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChangePhoneNumberViewModelFactory implements Factory<ChangePhoneNumberViewModelImpl> {

    private final Provider<EventBus> useCaseProvider;

    private final Provider<AnalyticsRepository> helperProvider;

    public ChangePhoneNumberViewModelFactory(Provider<EventBus> useCaseProvider, Provider<AnalyticsRepository> helperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public ChangePhoneNumberViewModelImpl get() {

        return provideViewModel(useCaseProvider, helperProvider);
    }

    public static ChangePhoneNumberViewModelImpl provideViewModel(Provider<EventBus> useCaseProvider, Provider<AnalyticsRepository> helperProvider) {
        // The analytics repository is injected only after construction, so it is not yet set while
        // the ChangePhoneNumberViewModelImpl constructor runs.
        ChangePhoneNumberViewModelImpl instance = new ChangePhoneNumberViewModelImpl(useCaseProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, helperProvider.get());
        return instance;
    }

    public static ChangePhoneNumberViewModelFactory create(Provider<EventBus> useCaseProvider, Provider<AnalyticsRepository> helperProvider) {

        return new ChangePhoneNumberViewModelFactory(useCaseProvider, helperProvider);
    }
}
