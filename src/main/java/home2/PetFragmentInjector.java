/*
 * Static setters that assign injected dependencies to a HomeFragment's fields, one method per
 * field. Parameter names often differ from the field they set, so the assignment in each body
 * decides what is written. Every call overwrites the field and none checks for null.
 */
package home2;

import androidx.lifecycle.ViewModelProvider;

import app.backupprefs.NoBackupPreferences;
import app.event.FeatureStore;
import app.factories.FirmwareManager;
import app.social.HomePresenter;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import dagger.Lazy;

public final class PetFragmentInjector {
    public static void injectDataSource(HomeFragment instance, EventBus dataSource) {
        instance.eventBus = dataSource;
    }

    public static void injectNavigator(HomeFragment instance, FeatureStore navigator) {
        instance.featureManager = navigator;
    }

    public static void injectAnalytics(HomeFragment instance, FirmwareManager analytics) {
        instance.firmwareManager = analytics;
    }

    public static void injectSessionProvider(HomeFragment instance, Lazy<NoBackupPreferences> sessionProvider) {
        // The Lazy is wrapped in a method reference, so the preferences are resolved only when
        // that field is first called. Later calls reuse the value Lazy has cached.
        instance.noBackupPreferencesProvider = sessionProvider::get;
    }

    public static void injectImageLoader(HomeFragment instance, Picasso imageLoader) {
        instance.picasso = imageLoader;
    }

    public static void injectLocationHelper(HomeFragment instance, HomePresenter locationHelper) {
        instance.presenter = locationHelper;
    }

    public static void injectViewModelFactory(HomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
