/*
 * Keeps one process-wide wrapper around the AltBeacon library that ranges and monitors four fixed
 * regions and tracks each beacon it has seen as a mutable BeaconRecord in a map. Each ranging
 * callback goes through processScanResults, which adds, refreshes or drops records and posts
 * found, update, distance-changed and lost messages to a main-looper Handler. handleMessage then
 * passes each message to the registered listeners on the main thread. The map is written on the
 * ranging callback thread and read by the lookup methods from any thread. getInstance configures
 * the library once, start begins monitoring and ranging, and stop ends them.
 */
package app.beacon3;

import android.annotation.SuppressLint;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.core.NotificationBuilders;
import app.logging.Logger;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class BeaconManager implements RangeNotifier, MonitorNotifier, Handler.Callback {


    /**
     * The singleton keeps only the application context taken in the constructor, so the static
     * reference holds no Activity; volatile lets getInstance's unlocked read see a fully built
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile BeaconManager instance;
    /**
     * Each region's unique id is its first identifier string, and its second and third identifiers
     * are null, so ranging matches any major and minor under that first identifier.
     */
    private static final Region firstRegion =
        new Region("7d9526d0-4fb1-11e4-916c-0800200c9a66", Identifier.parse("7d9526d0-4fb1-11e4-916c-0800200c9a66"), null, null);
    private static final Region secondRegion =
        new Region("7e9526d0-4fb1-11e4-916c-0800200c9a66", Identifier.parse("7e9526d0-4fb1-11e4-916c-0800200c9a66"), null, null);
    private static final Region thirdRegion =
        new Region("604a9672-4469-45fb-b94f-1bb9d75af49c", Identifier.parse("604a9672-4469-45fb-b94f-1bb9d75af49c"), null, null);
    private static final Region fourthRegion =
        new Region("614a9672-4469-45fb-b94f-1bb9d75af49c", Identifier.parse("614a9672-4469-45fb-b94f-1bb9d75af49c"), null, null);
    /**
     * Fixed order walked by start and stop.
     */
    private static final List<Region> regions = Arrays.asList(
        firstRegion, secondRegion, thirdRegion, fourthRegion);
    /**
     * The what codes given to postMessage; handleMessage throws IllegalArgumentException for any
     * other value.
     */
    private static final int MESSAGE_BEACON_FOUND = 0;
    private static final int MESSAGE_BEACON_LOST = 1;
    private static final int MESSAGE_BEACON_UPDATE = 2;
    private static final int MESSAGE_BEACON_DISTANCE_CHANGED = 3;
    private static final int MESSAGE_SCAN_COMPLETED = 4;

    /**
     * When true, processScanResults drops a timed-out record without also waiting for two scan
     * cycles of its region.
     */
    public boolean continualScan = false;
    private boolean isContinualScan() {
        return continualScan;
    }

    private final Context context;
    /**
     * Bound to the main looper with this object as callback, so every listener call runs on the
     * main thread, whatever thread the library ranges on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final org.altbeacon.beacon.BeaconManager beaconLibrary;
    /**
     * Keyed by the library Beacon; with hardware equality enforced in the constructor, two devices
     * sending the same identifiers get separate entries.
     */
    private final ConcurrentHashMap<Beacon, BeaconRecord> beaconsByKey =
        new ConcurrentHashMap<>();
    /**
     * Set to 15000 ms in the constructor; a record not refreshed for longer than this may be
     * reported lost.
     */
    private final long exitTimeoutMillis;
    private final Set<BeaconListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Filled in the constructor and not resized afterwards; only the counters inside change, one
     * increment per ranging callback.
     */
    private final HashMap<Region, ScanCounter> countersByRegion = new HashMap<>(4);

    /**
     * Configures the library fully, including foreground-service scanning on API 26 and up, before
     * registering this object as monitor and range notifier.
     */
    private BeaconManager(Context context) {
        this.context = context.getApplicationContext();
        countersByRegion.put(firstRegion, new ScanCounter());
        countersByRegion.put(secondRegion, new ScanCounter());
        countersByRegion.put(thirdRegion, new ScanCounter());
        countersByRegion.put(fourthRegion, new ScanCounter());

        // Replaces the library's logger with one that discards all output.
        org.altbeacon.beacon.logging.LogManager.setLogger(org.altbeacon.beacon.logging.Loggers.empty());
        beaconLibrary = org.altbeacon.beacon.BeaconManager.getInstanceForApplication(this.context);
        exitTimeoutMillis = 15000L;
        // Removing the default parsers leaves only this layout: a matcher on bytes 2-3, a 16-byte
        // first identifier, two 2-byte identifiers, one power byte and one data byte.
        beaconLibrary.getBeaconParsers().clear();
        beaconLibrary.getBeaconParsers().add(new BeaconParser()
            .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"));
        // Foreground cycle of 1000 ms scanning, then a 1000 ms pause; setBackgroundScanning can
        // drop the pause to 0.
        beaconLibrary.setForegroundBetweenScanPeriod(1000L);
        beaconLibrary.setForegroundScanPeriod(1000L);
        beaconLibrary.setRegionStatePersistenceEnabled(false);
        // A static library setting, so it applies to every Beacon in the process, including the
        // map keys.
        Beacon.setHardwareEqualityEnforced(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService();
        }
        beaconLibrary.addMonitorNotifier(this);
        beaconLibrary.addRangeNotifier(this);
    }

    /**
     * Double-checked locking: only the call that creates the instance uses its context; later
     * calls ignore their argument.
     */
    public static BeaconManager getInstance(Context context) {
        BeaconManager localInstance = instance;
        if (localInstance == null) {
            synchronized (BeaconManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new BeaconManager(context);
                }
            }
        }
        return localInstance;
    }

    private void notifyDistanceChanged(BeaconRecord beaconRecord) {
        for (BeaconListener listener : this.listeners) {
            listener.onBeaconDistanceChanged(beaconRecord);
        }
    }

    private void notifyBeaconFound(BeaconRecord beaconRecord) {
        for (BeaconListener listener : this.listeners) {
            listener.onBeaconFound(beaconRecord);
        }
    }

    private void notifyBeaconLost(BeaconRecord beaconRecord) {
        for (BeaconListener listener : this.listeners) {
            listener.onBeaconLost(beaconRecord);
        }
    }

    private void notifyScanCompleted() {
        for (BeaconListener listener : listeners) {
            listener.onScanCompleted();
        }
    }

    private void notifyBeaconUpdated(BeaconRecord beaconRecord) {
        for (BeaconListener listener : listeners) {
            listener.onBeaconUpdated(beaconRecord);
        }
    }

    /**
     * Takes a pooled Message and queues it; the record goes by reference, so when a listener runs
     * its fields may already hold a later sighting.
     */
    private void postMessage(int messageWhat, Object object) {
        Message message = Message.obtain();
        message.what = messageWhat;
        message.obj = object;
        this.handler.sendMessage(message);
    }

    /**
     * Stops monitoring and ranging for all four regions but keeps the beacon map and the
     * listeners.
     */
    public void stop() {
        Logger.debug("BeaconTag", "stop");
        for (Region region : regions) {
            beaconLibrary.stopMonitoring(region);
            beaconLibrary.stopRangingBeacons(region);
        }
    }

    /**
     * Called once per ranging cycle of a region. The region's counter is incremented first; a
     * region missing from countersByRegion gets a throwaway counter at 0. Each beacon is then
     * added or refreshed, and finally each record of this region's first identifier is checked for
     * loss. Example: counter at 10, a record stamped with count 8 and 16 s ago is 16000 > 15000 ms
     * old and 10 - 8 = 2 cycles behind, so it is removed and posted lost; one stamped at 9 stays
     * until the next cycle.
     */
    void processScanResults(Collection<Beacon> scanResults, Region region, long timestamp) {
        ScanCounter counter = this.countersByRegion.get(region);
        if (counter != null) {
            counter.count++;
        } else {
            counter = new ScanCounter();
            counter.count = 0;
        }

        for (Beacon beacon: scanResults) {
            BeaconRecord beaconRecord = new BeaconRecord(beacon);
            // putIfAbsent returns null only for an unmapped key, so each key keeps one record
            // object across all later sightings.
            BeaconRecord currentBeaconRecord = this.beaconsByKey.putIfAbsent(beacon, beaconRecord);

            if (currentBeaconRecord == null) {
                // Drop records with the same major and minor but a different UUID
                final Iterator<BeaconRecord> iterator = beaconsByKey.values().iterator();
                while (iterator.hasNext()) {
                    BeaconRecord record = iterator.next();
                    if (record.getBeacon().getId2()
                        .equals(beaconRecord.getBeacon().getId2()) &&
                        record.getBeacon().getId3()
                            .equals(beaconRecord.getBeacon().getId3()) &&
                        !record.getBeacon().getId1()
                            .equals(beaconRecord.getBeacon().getId1())) {
                        iterator.remove();
                    }
                }
                postMessage(MESSAGE_BEACON_FOUND, beaconRecord);
                // Lets the stamping after the branch apply to the new record as well.
                currentBeaconRecord = beaconRecord;
            } else {
                Beacon currentBeacon = currentBeaconRecord.getBeacon();
                // The record keeps its map entry and identity; only its Beacon is replaced by the
                // newest reading.
                currentBeaconRecord.setBeacon(beacon);
                // DISTANCE_CHANGED is posted only when getDistance() differs from the previous beacon's.
                // UPDATE is posted for every repeat sighting.
                if (currentBeacon.getDistance() != beacon.getDistance()) {
                    postMessage(MESSAGE_BEACON_DISTANCE_CHANGED, currentBeaconRecord);
                }
                postMessage(MESSAGE_BEACON_UPDATE, currentBeaconRecord);
            }
            // Both branches stamp the time and the region's cycle count; the count is stored
            // through setRssi and is what the loss check compares against.
            currentBeaconRecord.setTimestamp(timestamp);
            currentBeaconRecord.setRssi(counter.count);
        }
        // For a region with a null first identifier no record passes the match below, so nothing
        // is reported lost.
        Identifier regionUuid = region.getId1();

        // Beacons of this region that were not seen within the exit timeout are reported lost
        Iterator<BeaconRecord> iterator = this.beaconsByKey.values().iterator();
        while (iterator.hasNext()) {
            BeaconRecord record = iterator.next();
            if (!record.getBeacon().getId1().equals(regionUuid)) {
                continue;
            }
            // A record last seen exactly 15000 ms ago still counts as present.
            if (timestamp - record.getTimestamp() <= this.exitTimeoutMillis) {
                continue;
            }
            // Past the timeout a record also needs two cycles without a sighting unless
            // continualScan is set; it is removed before the lost message is handled, so lookups
            // no longer find it.
            if ((isContinualScan()) || (counter.count - record.getRssi() >= 2)) {
                iterator.remove();
                postMessage(MESSAGE_BEACON_LOST, record);
            }
        }
    }

    /**
     * Public, and also called by the constructor on API 26 and up. Hands the app's foreground
     * notification to the library with notification id 1005, turns on scheduled scan jobs, and
     * sets the background cycle to 15000 ms scanning and 15000 ms pause.
     */
    public void startForegroundService() {
        Notification foregroundNotification =
            NotificationBuilders.INSTANCE.buildForegroundNotification(context);
        beaconLibrary.enableForegroundServiceScanning(foregroundNotification, 1005);
        beaconLibrary.setEnableScheduledScanJobs(true);
        beaconLibrary.setBackgroundBetweenScanPeriod(15000L);
        beaconLibrary.setBackgroundScanPeriod(15000L);
    }

    /**
     * Linear scan of the map by major and minor, returning null when none matches;
     * ConcurrentHashMap order is unspecified, so with two matching records which one returns is
     * not fixed.
     */
    public BeaconRecord findBeacon(int major, int minor) {
        Enumeration<BeaconRecord> it = this.beaconsByKey.elements();

        while (it.hasMoreElements()) {
            BeaconRecord beacon = it.nextElement();
            if (major != beacon.getMajor() || minor != beacon.getMinor()) {
                continue;
            }
            return beacon;
        }

        return null;
    }

    /**
     * Each beacon case casts obj back to the BeaconRecord posted by processScanResults;
     * scan-completed carries null. Returning true marks the message handled.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case MESSAGE_BEACON_DISTANCE_CHANGED:
                notifyDistanceChanged((BeaconRecord) message.obj);
                break;
            case MESSAGE_BEACON_FOUND:
                notifyBeaconFound((BeaconRecord) message.obj);
                break;
            case MESSAGE_BEACON_LOST:
                notifyBeaconLost((BeaconRecord) message.obj);
                break;
            case MESSAGE_BEACON_UPDATE:
                notifyBeaconUpdated((BeaconRecord) message.obj);
                break;
            case MESSAGE_SCAN_COMPLETED:
                notifyScanCompleted();
                break;
            default:
                throw new IllegalArgumentException("Unknown msg type: " + message.what);
        }
        return true;
    }

    /**
     * Distance of the latest reading, or 0.0 when no record has this major and minor.
     */
    public Double getDistance(int major, int minor) {
        return (findBeacon(major, minor) != null) ?
            findBeacon(major, minor).getBeacon().getDistance() : 0.0;
    }

    /**
     * True only for a tracked beacon whose first identifier is in BeaconRecord's second family.
     */
    public boolean isBeaconActive(int major, int minor) {
        return (findBeacon(major, minor) != null) && findBeacon(major, minor).isSecondUuidFamily();
    }

    /**
     * true sets the background between-scan period to 0, and false restores the 15000 ms set in startForegroundService. A
     * RemoteException from updateScanPeriods is ignored.
     */
    public void setContinualScanning(boolean scanningContinue) {
        Logger.debug("BeaconTag",
            "set continual background scan scanningContinue? = " + scanningContinue);
        if (scanningContinue) {
            beaconLibrary.setBackgroundBetweenScanPeriod(0L);
        } else {
            beaconLibrary.setBackgroundBetweenScanPeriod(15000L);
        }
        try {
            beaconLibrary.updateScanPeriods();
        } catch (RemoteException e) {
        }
    }

    /**
     * true sets the foreground between-scan period to 0, and false restores the 1000 ms set in the constructor. A RemoteException
     * is ignored.
     */
    public void setBackgroundScanning(boolean scanningContinue) {
        if (scanningContinue) {
            beaconLibrary.setForegroundBetweenScanPeriod(0L);
        } else {
            beaconLibrary.setForegroundBetweenScanPeriod(1000L);
        }
        try {
            beaconLibrary.updateScanPeriods();
        } catch (RemoteException e) {
        }
    }

    /**
     * Passes one flag to both setters: true removes the pause between scans in background and
     * foreground, false restores 15000 ms and 1000 ms.
     */
    public void setScanMode(boolean scanningContinue) {
        setContinualScanning(scanningContinue);
        setBackgroundScanning(scanningContinue);
    }

    /**
     * Returns at once while any consumer is bound to the library, so repeat calls do not restart
     * the regions. Scan-completed is posted right after ranging starts, not after results arrive;
     * on API 31 and up a refused foreground start shows an error notification instead and posts
     * nothing.
     */
    public void start() {
        if (isServiceBound()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                for (Region region : regions) {
                    beaconLibrary.startMonitoring(region);
                    beaconLibrary.startRangingBeacons(region);
                }
                postMessage(MESSAGE_SCAN_COMPLETED, null);
            } catch (ForegroundServiceStartNotAllowedException e) {
                NotificationBuilders.INSTANCE.showForegroundError(context);
            }
        } else {
            for (Region region : regions) {
                beaconLibrary.startMonitoring(region);
                beaconLibrary.startRangingBeacons(region);
            }
            postMessage(MESSAGE_SCAN_COMPLETED, null);
        }
    }

    /**
     * Monitoring callbacks are ignored; entry and loss come from ranging results and the exit
     * timeout.
     */
    @Override
    public void didDetermineStateForRegion(int state, Region region) {
    }

    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didExitRegion(Region region) {
    }

    /**
     * Stamps each cycle with wall-clock time, which the exit timeout is measured against.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
        processScanResults(collection, region, System.currentTimeMillis());
    }

    /**
     * Backed by a CopyOnWriteArraySet: adding the same listener twice returns false, and listeners
     * may add or remove themselves during a notification.
     */
    public boolean addListener(BeaconListener listener) {
        return this.listeners.add(listener);
    }

    /**
     * A read-only live view of the map's values, reflecting later adds and removals rather than a
     * snapshot.
     */
    public Collection<BeaconRecord> getBeacons() {
        return Collections.unmodifiableCollection(this.beaconsByKey.values());
    }

    public boolean hasBeacon(int major, int minor) {
        return findBeacon(major, minor) != null;
    }

    /**
     * True once the library has any bound consumer; start uses it as its already-running check.
     */
    public boolean isServiceBound() {
        return beaconLibrary.isAnyConsumerBound();
    }

    public boolean removeListener(BeaconListener listener) {
        return this.listeners.remove(listener);
    }

    /**
     * Mutable holder, so the counter in countersByRegion is incremented in place without a new
     * put.
     */
    private static class ScanCounter {
        int count;
    }

}
