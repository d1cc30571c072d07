package app.nordatro;

import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl;

import app.messaging.api.BindingFactory;

import base.LocationHistoryInjectorHelper;

import provision.ValueProvider;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Every get() builds a new view model. Only the EventBus goes to the constructor.
 */
public final class SetPetNordaTroViewModelFactory implements BindingFactory<SetPetNordaTroBottomSheetDialogViewModelImpl> {
    private final ValueProvider<EventBus> viewModelProvider;
    private final ValueProvider<AnalyticsRepository> membersInjectorProvider;

    public SetPetNordaTroViewModelFactory(ValueProvider<EventBus> viewModelProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    public static SetPetNordaTroBottomSheetDialogViewModelImpl proxyProvideViewModel(ValueProvider<EventBus> viewModelProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        SetPetNordaTroBottomSheetDialogViewModelImpl impl = new SetPetNordaTroBottomSheetDialogViewModelImpl(viewModelProvider.get());
        // The AnalyticsRepository is set after construction and before return. The constructor
        // cannot rely on it, while callers always see it set.
        LocationHistoryInjectorHelper.injectMembers(impl, membersInjectorProvider.get());
        return impl;
    }

    public static SetPetNordaTroViewModelFactory create(ValueProvider<EventBus> viewModelProvider, ValueProvider<AnalyticsRepository> membersInjectorProvider) {
        return new SetPetNordaTroViewModelFactory(viewModelProvider, membersInjectorProvider);
    }

    @Override // ValueProvider
    public SetPetNordaTroBottomSheetDialogViewModelImpl get() {
        // Both providers are resolved again on every call.
        return proxyProvideViewModel(this.viewModelProvider, this.membersInjectorProvider);
    }
}
