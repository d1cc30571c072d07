/*
 * Watches for this app's own process being listed as not responding, and reports the main thread's
 * stack when it is blocked. start() schedules checkAnr on one background thread every 500 ms;
 * checkAnr gets the ActivityManager and hands it to reportProcessErrors. Every entry point first
 * asks CrashShield whether this object is crashing and returns at once if so, and routes
 * Throwables to it. lastReportedState is shared between runs so the same stack is not reported
 * twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import d5.EventBus
import d5.ThreadStacks
import g5.CrashShield
import base.AppContext
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrWatcher {
    /**
     * Entries in error state are only acted on when their uid equals this one.
     */
    private val myUid = Process.myUid()

    /**
     * Stack text of the last report; a new report goes out only when the current stack text
     * differs.
     */
    private var lastReportedState: String = ""

    /**
     * One thread means scheduled checks never overlap each other.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    private val checkTask = Runnable {
        checkAnr()
    }

    private fun checkAnr() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val am = AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportProcessErrors(am)
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun reportProcessErrors(am: ActivityManager?) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // A null manager, or a null list of error processes, ends the call without reporting.
            for (pi in am?.processesInErrorState ?: return) {
                if (pi.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && pi.uid == myUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val mainStack = ThreadStacks.format(mainThread)
                    // Report a blocked main thread only once per distinct stack.
                    if (mainStack != lastReportedState && ThreadStacks.isBlocked(mainThread)) {
                        lastReportedState = mainStack
                        EventBus.PairingListener.create(pi.shortMsg, mainStack).report()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // First run is immediate, then every 500 ms; each call to start adds another periodic
            // task.
            executor.scheduleAtFixedRate(
                checkTask,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

}
