package app.ralbevia;

import app.di.provider.ImageRepository;

import analytics.AnalyticsRepository;

import ay.a_2;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.image.u_2;

import app.di3.e_2;

public final class RalbeViaPosterHostViewModelFactory implements e_2<RalbeViaPosterHostViewModelImpl> {
    /**
     * Field names don't follow the types they hold; the constructor fills them purely by argument
     * position.
     */
    private final a_2<MelmenoApplication> appProvider;
    private final a_2<u_2> hostViewProvider;
    private final a_2<ImageRepository> analyticsProvider;
    private final a_2<AnalyticsRepository> dispatcherProvider;

    public RalbeViaPosterHostViewModelFactory(a_2<MelmenoApplication> provider, a_2<u_2> provider2, a_2<ImageRepository> provider3, a_2<AnalyticsRepository> provider4) {
        this.appProvider = provider;
        this.hostViewProvider = provider2;
        this.analyticsProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    /**
     * Builds a new view model on every call; nothing is cached here.
     */
    @Override
    public RalbeViaPosterHostViewModelImpl get() {
        return newInstance(this.appProvider, this.hostViewProvider, this.analyticsProvider, this.dispatcherProvider);
    }

    public static RalbeViaPosterHostViewModelImpl newInstance(a_2<MelmenoApplication> provider, a_2<u_2> provider2, a_2<ImageRepository> provider3, a_2<AnalyticsRepository> provider4) {
        // Only the first three providers go to the constructor, and their order must match its
        // parameters.
        RalbeViaPosterHostViewModelImpl ralbeViaPosterHostViewModelImpl = new RalbeViaPosterHostViewModelImpl((MelmenoApplication) provider.get(), (u_2) provider2.get(), (ImageRepository) provider3.get());
        // The analytics repository is set after construction, so it is still unset while the
        // constructor runs.
        LocationHistoryInjectorHelper.injectMembers(ralbeViaPosterHostViewModelImpl, provider4.get());
        return ralbeViaPosterHostViewModelImpl;
    }

    public static RalbeViaPosterHostViewModelFactory create(a_2<MelmenoApplication> provider, a_2<u_2> provider2, a_2<ImageRepository> provider3, a_2<AnalyticsRepository> provider4) {
        return new RalbeViaPosterHostViewModelFactory(provider, provider2, provider3, provider4);
    }
}
