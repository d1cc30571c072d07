/*
 * Background reminder for an unfinished walk, run by WorkManager. It reads the pet name and id
 * from the work input and records an analytics action. It then posts a sticky event if the app is
 * in the foreground, or shows a notification otherwise. The nested factory holds the event bus and
 * analytics repository and hands them to each worker it creates, since the worker's constructor
 * needs more than the context and parameters.
 */
package com.bralator.melmeno.walk.reminder;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import analytics.AnalyticsRepository;

import app.core.NotificationBuilders;

import app.di2.WorkerCreator;

import com.bralator.melmeno.premium.UnfinishedWorkerDoWorkParam;

import permissions.NotificationPermission;

import org.greenrobot.eventbus.EventBus;

public final class UnfinishedWalkRemindWorker
extends Worker {
    private final EventBus eventBus;
    private final AnalyticsRepository analyticsRepository;

    public UnfinishedWalkRemindWorker(Context context, WorkerParameters workerParameters, EventBus eventBus, AnalyticsRepository analyticsRepository) {
        super(context, workerParameters);
        this.eventBus = eventBus;
        this.analyticsRepository = analyticsRepository;
    }

    /**
     * Worker runs this on a background thread; it always reports success, so a run is never
     * retried.
     */
    @Override
    public ListenableWorker.Result doWork() {
        // Either key may be missing and give null; both are replaced by an empty string before use
        // below, though petName can still appear as null in the logged text.
        String petName = this.getInputData().getString("petNameKey");
        String petId = this.getInputData().getString("petIdKey");
        boolean appInForeground = NotificationPermission.getInstance(this.getApplicationContext()).isAppInForeground();
        UnfinishedWorkerDoWorkParam param = new UnfinishedWorkerDoWorkParam("UnfinishedWalkRemindWorker doWork for pet " + petName + ", app in foreground? " + appInForeground);
        this.analyticsRepository.logAction("UNFINISHED_WALK_WORKER_DO_WORK", "DEVELOP", param);
        if (appInForeground) {
            // Sticky, so a subscriber that registers after this post still receives the latest
            // event.
            this.eventBus.postSticky(new UnfinishedWalkRemindEvent(petId == null ? "" : petId));
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.getApplicationContext());
            Notification notification = NotificationBuilders.instance.unfinishedWalkNotification(this.getApplicationContext(), petName == null ? "" : petName, petId == null ? "" : petId);
            // The fixed tag and id 0 mean a newer reminder replaces an earlier one still shown
            // rather than adding a second.
            notificationManager.notify("WalkReminder", 0, notification);
        }
        return ListenableWorker.Result.success();
    }

    public static final class UnfinishedWalkRemindWorkerFactory
    implements WorkerCreator {
        private final EventBus eventBus;
        private final AnalyticsRepository analyticsRepository;

        public UnfinishedWalkRemindWorkerFactory(EventBus eventBus, AnalyticsRepository analyticsRepository) {
            this.eventBus = eventBus;
            this.analyticsRepository = analyticsRepository;
        }

        @Override
        public Worker createWorker(Context context, WorkerParameters workerParameters) {
            // Logged on each worker creation with no parameters, separately from the log written
            // in doWork.
            this.analyticsRepository.logAction("UNFINISHED_WALK_WORKER_CREATE", "DEVELOP", null);
            return new UnfinishedWalkRemindWorker(context, workerParameters, this.eventBus, this.analyticsRepository);
        }
    }
}
