/*
 * Wires itself at construction as the beacon manager's listener and the timer's callback, so both
 * report back here. resume either switches an already bound service to background scanning and
 * arms the timer with 20000, or only calls start; onScanCompleted later does the same switch and
 * timer setup. Found and updated beacons both reach the callback as onBeaconDetected, while
 * distance changes and losses are ignored. pause stops scanning and cancels the timer. The
 * callback stays null until setCallback is called, and any event arriving before then is dropped.
 */
package app.beacon.presentation;

import app.beacon3.BeaconListener;
import app.beacon3.BeaconManager;
import app.beacon3.BeaconRecord;
import app.timer.AppTimer;
import app.timer.AppTimerCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs beacon scanning together with a timer and forwards found beacons
 * and timeouts to the registered callback.
 */
public final class BeaconPresenter implements BeaconController, BeaconListener, AppTimerCallback {

    private final BeaconManager beaconManager;
    private final AppTimer appTimer;
    private BeaconCallback callback;

    public BeaconPresenter(BeaconManager beaconManager, AppTimer appTimer) {
        Intrinsics.checkNotNullParameter(beaconManager, "beaconManager");
        Intrinsics.checkNotNullParameter(appTimer, "appTimer");
        this.beaconManager = beaconManager;
        this.appTimer = appTimer;
        // Registering here lets events arrive as soon as the manager starts, possibly before
        // setCallback; the null checks below drop those events.
        beaconManager.addListener(this);
        appTimer.setCallback(this);
    }

    @Override
    public void onScanCompleted() {
        this.beaconManager.setBackgroundScanning(true);
        this.appTimer.schedule(20000L);
    }

    @Override
    public void onBeaconFound(BeaconRecord appBeacon) {
        Intrinsics.checkNotNullParameter(appBeacon, "appBeacon");
        BeaconCallback beaconCallback = this.callback;
        if (beaconCallback != null) {
            beaconCallback.onBeaconDetected(appBeacon);
        }
    }

    @Override
    public void resume() {
        // A bound service means no scan-completed event is waited for, so the background scanning
        // and timer setup from onScanCompleted is done directly.
        if (this.beaconManager.isServiceBound()) {
            this.beaconManager.setBackgroundScanning(true);
            this.appTimer.schedule(20000L);
            return;
        }
        this.beaconManager.start();
    }

    @Override
    public void pause() {
        // Cancelling the timer stops a pending timeout from reaching the callback after a pause.
        this.beaconManager.setBackgroundScanning(false);
        this.beaconManager.stop();
        this.appTimer.cancel();
    }

    @Override
    public void setCallback(BeaconCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onBeaconUpdated(BeaconRecord appBeacon) {
        Intrinsics.checkNotNullParameter(appBeacon, "appBeacon");
        BeaconCallback beaconCallback = this.callback;
        if (beaconCallback != null) {
            beaconCallback.onBeaconDetected(appBeacon);
        }
    }

    @Override
    public void onBeaconDistanceChanged(BeaconRecord appBeacon) {
        Intrinsics.checkNotNullParameter(appBeacon, "appBeacon");
    }

    @Override
    public void onBeaconLost(BeaconRecord appBeacon) {
        Intrinsics.checkNotNullParameter(appBeacon, "appBeacon");
    }

    @Override
    public void onTimeout() {
        BeaconCallback beaconCallback = this.callback;
        if (beaconCallback != null) {
            beaconCallback.onTimeout();
        }
    }
}
