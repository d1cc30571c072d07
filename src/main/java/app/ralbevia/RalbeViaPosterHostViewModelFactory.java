/*
 * Builds RalbeViaPosterHostViewModelImpl from four providers. The application, Picasso and
 * ImageRepository values go to its constructor, and the AnalyticsRepository is then passed to
 * LocationHistoryInjectorHelper.injectMembers. get forwards the stored providers to newInstance,
 * so every call produces a new view model and calls get once on each provider.
 */
package app.ralbevia;

import app.di.provider.ImageRepository;

import analytics.AnalyticsRepository;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl;

import base.LocationHistoryInjectorHelper;

import com.squareup.picasso.Picasso;

import app.di3.Factory;

public final class RalbeViaPosterHostViewModelFactory implements Factory<RalbeViaPosterHostViewModelImpl> {
    private final Provider<MelmenoApplication> appProvider;
    private final Provider<Picasso> hostViewProvider;
    /**
     * analyticsProvider supplies ImageRepository and dispatcherProvider supplies
     * AnalyticsRepository, so go by the types, not the names.
     */
    private final Provider<ImageRepository> analyticsProvider;
    private final Provider<AnalyticsRepository> dispatcherProvider;

    public RalbeViaPosterHostViewModelFactory(Provider<MelmenoApplication> provider, Provider<Picasso> provider2, Provider<ImageRepository> provider3, Provider<AnalyticsRepository> provider4) {
        this.appProvider = provider;
        this.hostViewProvider = provider2;
        this.analyticsProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    @Override
    public RalbeViaPosterHostViewModelImpl get() {
        return newInstance(this.appProvider, this.hostViewProvider, this.analyticsProvider, this.dispatcherProvider);
    }

    public static RalbeViaPosterHostViewModelImpl newInstance(Provider<MelmenoApplication> provider, Provider<Picasso> provider2, Provider<ImageRepository> provider3, Provider<AnalyticsRepository> provider4) {
        // Only the first three providers feed the constructor, in the order application, Picasso,
        // ImageRepository.
        RalbeViaPosterHostViewModelImpl ralbeViaPosterHostViewModelImpl = new RalbeViaPosterHostViewModelImpl((MelmenoApplication) provider.get(), (Picasso) provider2.get(), (ImageRepository) provider3.get());
        // Analytics is set after the constructor returns, so the constructor itself cannot use it.
        LocationHistoryInjectorHelper.injectMembers(ralbeViaPosterHostViewModelImpl, provider4.get());
        return ralbeViaPosterHostViewModelImpl;
    }

    public static RalbeViaPosterHostViewModelFactory create(Provider<MelmenoApplication> provider, Provider<Picasso> provider2, Provider<ImageRepository> provider3, Provider<AnalyticsRepository> provider4) {
        return new RalbeViaPosterHostViewModelFactory(provider, provider2, provider3, provider4);
    }
}
