/*
 * Builds support tickets, submits them, and exposes the outcome. submitTicket first tracks a
 * snapshot of the device's permissions. It then forms the subject from the topic and a device-info
 * string fixed at construction, builds the tags, attaches the latest readable log file if one
 * exists, and passes a TicketDto to the repository. The reply arrives as a RequestEvent on the
 * EventBus. The inner RequestSubscriber hides progress, calls the onRequestEvent hook, and then
 * either posts the Request to LiveData or shows a network error. The subscriber is registered in
 * the constructor and unregistered in onCleared.
 */
package com.bralator.melmeno.zendesk.ui.support;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.UserRepository;

import app.core2.InstallIdProvider;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.permissions.AndroidPermissionsDto;
import com.bralator.melmeno.permissions.PermissionsEventDto;
import com.bralator.melmeno.zendesk.dto.TicketDto;
import com.bralator.melmeno.zendesk.events.RequestEvent;

import app.logging.Logger;

import app.core.ApiResult;
import app.core.Permissions;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.location2.DimensionUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zendesk.ZendeskRepository;
import zendesk.support.Request;

public class SupportViewModel extends BaseViewModel {

    private final MelmenoApplication melmenoApplication;
    private final ZendeskRepository zendeskRepository;
    private final EventBus eventBus;
    private final UserRepository userRepository;
    private final InstallIdProvider appUuidHolder;
    /**
     * Holds the Request from the latest successful submit. It is exposed read-only through
     * getRequests.
     */
    private final MutableLiveData<Request> requests = new MutableLiveData<>();
    private final Object eventSubscriber;
    private final String deviceInfo;

    public SupportViewModel(
            MelmenoApplication melmenoApplication,
            ZendeskRepository zendeskRepository,
            EventBus eventBus,
            UserRepository userRepository,
            InstallIdProvider appUuidHolder
    ) {
        this.melmenoApplication = melmenoApplication;
        this.zendeskRepository = zendeskRepository;
        this.eventBus = eventBus;
        this.userRepository = userRepository;
        this.appUuidHolder = appUuidHolder;

        this.eventSubscriber = new RequestSubscriber();

        // The subscriber is registered before any observer attaches. A reply posted early is still
        // kept as the latest value of requests.
        this.eventBus.register(this.eventSubscriber);

        // Computed once, at construction. For example: "Mobile Melmeno v<name> (<build>) -
        // Android <sdk> model: <model>".
        deviceInfo =
                "Mobile Melmeno v" +
                        DimensionUtils.appVersionName() +
                        " (" +
                        DimensionUtils.appBuildNumber() +
                        ") - Android " +
                        DimensionUtils.androidVersion() +
                        " model: " +
                        DimensionUtils.deviceModel();
    }

    // ------------------------------------------------------------
    // Permissions snapshot
    // ------------------------------------------------------------

    private PermissionsEventDto collectPermissions() {

        // Each value is read when collectPermissions is called, so every ticket reports the device
        // state at submit time.
        int androidVersion = Build.VERSION.SDK_INT;
        boolean notificationsEnabled = DimensionUtils.isNotificationsEnabled();
        boolean locationServicesEnabled = DimensionUtils.isLocationEnabled();

        boolean isIgnoringBatteryOptimizations =
                Permissions.BatteryOptimization.INSTANCE
                        .isExempt(melmenoApplication.getApplicationContext());

        boolean fineLocationPermission =
                Permissions.LocationPermission.INSTANCE
                        .isAllGranted(melmenoApplication.getApplicationContext());

        // Below Android 10 (Q) the background value falls back to the plain location grant.
        boolean backgroundLocationPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? Permissions.BackgroundLocationPermission.INSTANCE
                        .isAllGranted(melmenoApplication.getApplicationContext())
                        : Permissions.LocationPermission.INSTANCE
                        .isAllGranted(melmenoApplication.getApplicationContext());

        // Below Android 11 (R) this value also falls back to the plain location grant.
        boolean bluetoothLocationPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? Permissions.BluetoothPermission.INSTANCE
                        .isGranted(melmenoApplication.getApplicationContext())
                        : Permissions.LocationPermission.INSTANCE
                        .isAllGranted(melmenoApplication.getApplicationContext());

        // Activity recognition became a runtime permission in Android 10. On earlier versions it
        // is reported as granted without any check.
        boolean physicalActivityRecognition =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? Permissions.ActivityRecognitionPermission.INSTANCE
                        .isGranted(melmenoApplication.getApplicationContext())
                        : true;

        boolean cameraPermission =
                Permissions.CameraPermission.INSTANCE
                        .isGranted(melmenoApplication.getApplicationContext());

        String appInstallId = appUuidHolder.getInstallId();

        AndroidPermissionsDto permissionsDto =
                new AndroidPermissionsDto(
                        androidVersion,
                        notificationsEnabled,
                        locationServicesEnabled,
                        isIgnoringBatteryOptimizations,
                        fineLocationPermission,
                        backgroundLocationPermission,
                        bluetoothLocationPermission,
                        physicalActivityRecognition,
                        cameraPermission,
                        appInstallId
                );

        return new PermissionsEventDto(permissionsDto, null);
    }

    // ------------------------------------------------------------
    // Latest Log Finder
    // ------------------------------------------------------------

    private File findLatestLog() {
        // This returns null if the log directory or the file is missing, or if the file cannot be
        // read. submitTicket then passes that null into TicketDto as the log.
        File logDir = Logger.getLogDirectory(melmenoApplication.getApplicationContext());
        if (logDir.exists()) {
            File latestLog = new File(logDir, "melmeno-latest.log");
            if (latestLog.exists() && latestLog.canRead()) {
                return latestLog;
            }
        }
        return null;
    }

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering stops the bus from holding the subscriber, and through it this view model,
        // after clearing.
        eventBus.unregister(eventSubscriber);
    }

    // ------------------------------------------------------------
    // Ticket submit
    // ------------------------------------------------------------

    /** A named public class: EventBus calls it by reflection, which an anonymous class does not allow. */
    public final class RequestSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(RequestEvent event) {
            ApiResult result = event.getResult();
            // Progress is hidden before the hook runs, so a subclass always sees it hidden. The
            // hook is called for every event, whatever the result.
            hideRequestProgress();
            onRequestEvent(event);
            if (result instanceof ApiResult.Success) {
                // The cast assumes that Success data is a Request. Results that are neither
                // Success nor Failure change nothing beyond the hook call.
                requests.postValue((Request) ((ApiResult.Success) result).getData());
            } else if (result instanceof ApiResult.Failure) {
                showNetworkError((ApiResult.Failure) result);
            }
        }
    }

    /**
     * ticketType may be null, and is then left out of the tags. The ticket's outcome is not
     * returned. It arrives later as a RequestEvent handled by RequestSubscriber.
     */
    public void submitTicket(String description, String topic, String ticketType) {

        // Send a permissions snapshot before the ticket
        trackEvent(
                "DEVELOP",
                "USER_PERMISSIONS",
                collectPermissions()
        );

        // The topic comes first and deviceInfo is appended after one space. For example, "Login"
        // gives "Login Mobile Melmeno v...".
        String subject = topic + " " + deviceInfo;

        // All spaces in the topic become underscores (ignoreCase false). For example, topic
        // "Account help" with ticketType "bug" and no premium access gives [android, mobile,
        // Account_help, bug].
        ArrayList<String> tags =
                CollectionsKt.arrayListOf(
                        "android",
                        "mobile",
                        StringsKt.replace(topic, " ", "_", false)
                );

        // The premium tag always follows the topic tag and comes before any ticketType tag.
        if (userRepository.hasPremiumAccess()) {
            tags.add("pro_premium");
        }

        if (ticketType != null) {
            tags.add(ticketType);
        }

        // The log is looked up at each submit, so the newest file state is attached, or null if no
        // readable file exists.
        File latestLog = findLatestLog();

        zendeskRepository.sendTicket(
                new TicketDto(subject, description, tags, latestLog)
        );
    }

    // ------------------------------------------------------------
    // Live data
    // ------------------------------------------------------------

    public final LiveData<Request> getRequests() {
        return requests;
    }

    /**
     * Runs on the main thread for every RequestEvent. It runs after progress is hidden and before
     * the Request is posted or the error is shown.
     */
    public void onRequestEvent(RequestEvent event) {
        // Hook for subclasses; does nothing by default.
    }
}
