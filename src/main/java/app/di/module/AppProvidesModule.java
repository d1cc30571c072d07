/*
 * Supplies walk-feature objects to Dagger through seven provider methods and keeps no fields, so
 * each method depends only on its arguments and calls can come in any order. Each method checks
 * its arguments with Kotlin's Intrinsics, which throws before anything is built, then returns one
 * concrete object typed as its interface. The walk controller method takes a
 * FitnessDataSourceManager and an UnfinishedWalkReminder, the same types that two other methods
 * here return.
 */
package app.di.module;

import android.content.Context;

import app.walk.data.UnitFormatter;

import app.walk.data.WalkDao;

import app.walk.data.WalkDaoImpl;

import app.walk.data.WalkRepository;

import com.bralator.common.room.MelmenoDatabase;

import com.bralator.melmeno.walk.WalkManagerImpl;

import kotlin.jvm.internal.Intrinsics;

import app.walk.WalkFitnessDataSourceManager;

import app.walk.FitnessDataSourceManager;

import app.walk.WalkController;

import app.walk.ActivityPermissionChecker;

import app.walk.ActivityPermissionSource;

import retrofit2.Retrofit;

import api.walk.WalkApi;

import app.clock.Clock;

import app.location2.LocationProvider;

import app.user.UserRepository;

import analytics.AnalyticsRepository;

import reminder.UnfinishedWalkReminder;

import reminder.UnfinishedWalkReminderImpl;

public final class AppProvidesModule {

    /**
     * Each call builds a new WalkFitnessDataSourceManager from the context, and nothing is cached.
     */
    public final FitnessDataSourceManager provideFitnessDataSourceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new WalkFitnessDataSourceManager(context);
    }

    /**
     * The nine arguments are checked in parameter order, so the first null one is the one named in
     * the thrown error. Only after all nine pass is WalkManagerImpl built, and it receives them in
     * the same order.
     */
    public final WalkController provideWalkManager(Context context, Clock systemClock, UnitFormatter walksDataFormatter, FitnessDataSourceManager fitnessDataSourceManager, WalkRepository repository, LocationProvider locationManager, AnalyticsRepository analyticsRepository, UserRepository userRepository, UnfinishedWalkReminder unfinishedWalkReminder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(systemClock, "systemClock");
        Intrinsics.checkNotNullParameter(walksDataFormatter, "walksDataFormatter");
        Intrinsics.checkNotNullParameter(fitnessDataSourceManager, "fitnessDataSourceManager");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(unfinishedWalkReminder, "unfinishedWalkReminder");
        return new WalkManagerImpl(context, systemClock, walksDataFormatter, fitnessDataSourceManager, repository, locationManager, analyticsRepository, userRepository, unfinishedWalkReminder);
    }

    /**
     * Builds a new UnfinishedWalkReminderImpl, a type the walk controller method takes as its last
     * argument.
     */
    public final UnfinishedWalkReminder provideUnfinishedWalkReminder(Context context, AnalyticsRepository analyticsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepository");
        return new UnfinishedWalkReminderImpl(context, analyticsRepository);
    }

    /**
     * Builds an ActivityPermissionChecker from the context alone and returns it as an
     * ActivityPermissionSource.
     */
    public final ActivityPermissionSource provideWalkSensor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ActivityPermissionChecker(context);
    }

    /**
     * Wraps the given database in a new WalkDaoImpl, and a null database throws before
     * construction.
     */
    public final WalkDao provideWalkDao(MelmenoDatabase dataBase) {
        Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        return new WalkDaoImpl(dataBase);
    }

    public final WalkApi provideWalkApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates the WalkApi implementation from the interface. The result is checked
        // for null before it is returned.
        WalkApi create = retrofit.create(WalkApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * There are no arguments, so there is no null check; each call returns a new UnitFormatter.
     */
    public final UnitFormatter provideWalksDataFormatter() {
        return new UnitFormatter();
    }
}
