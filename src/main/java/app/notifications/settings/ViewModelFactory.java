/*
 * Dagger factory for SwitchableItemListViewModel. Each get call builds a new view model with a
 * repository drawn from the provider at that moment, and create and newInstance offer the same
 * construction as static methods.
 */
package app.notifications.settings;

import dagger.internal.Factory;
import app.mobile.data.MobileRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<SwitchableItemListViewModel> {

    private final Provider<MobileRepository> provider;

    public ViewModelFactory(Provider<MobileRepository> provider) {
        this.provider = provider;
    }

    @Override
    public SwitchableItemListViewModel get() {
        return newInstance(this.provider);
    }

    public static ViewModelFactory create(Provider<MobileRepository> provider) {
        return new ViewModelFactory(provider);
    }

    public static SwitchableItemListViewModel newInstance(Provider<MobileRepository> provider) {
        return new SwitchableItemListViewModel(provider.get());
    }

}
