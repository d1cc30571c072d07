/*
 * Creates a SetPetNordaTroBottomSheetDialogViewModelImpl with an EventBus, then injects an
 * AnalyticsRepository into it through LocationHistoryInjectorHelper. get() hands the stored
 * providers to proxyProvideViewModel, producing a new view model on each call.
 */
package app.nordatro;

import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl;

import dagger.internal.Factory;

import base.LocationHistoryInjectorHelper;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

public final class SetPetNordaTroViewModelFactory implements Factory<SetPetNordaTroBottomSheetDialogViewModelImpl> {
    /**
     * Supplies the EventBus passed to the constructor; the next field supplies the
     * AnalyticsRepository used for member injection.
     */
    private final Provider<EventBus> viewModelProvider;
    private final Provider<AnalyticsRepository> membersInjectorProvider;

    public SetPetNordaTroViewModelFactory(Provider<EventBus> viewModelProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    public static SetPetNordaTroBottomSheetDialogViewModelImpl proxyProvideViewModel(Provider<EventBus> viewModelProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        SetPetNordaTroBottomSheetDialogViewModelImpl impl = new SetPetNordaTroBottomSheetDialogViewModelImpl(viewModelProvider.get());
        // Member injection runs only after construction, so the view model's constructor cannot
        // see the analytics repository; the instance is returned only once both steps are done.
        LocationHistoryInjectorHelper.injectMembers(impl, membersInjectorProvider.get());
        return impl;
    }

    public static SetPetNordaTroViewModelFactory create(Provider<EventBus> viewModelProvider, Provider<AnalyticsRepository> membersInjectorProvider) {
        return new SetPetNordaTroViewModelFactory(viewModelProvider, membersInjectorProvider);
    }

    @Override
    public SetPetNordaTroBottomSheetDialogViewModelImpl get() {
        return proxyProvideViewModel(this.viewModelProvider, this.membersInjectorProvider);
    }
}
