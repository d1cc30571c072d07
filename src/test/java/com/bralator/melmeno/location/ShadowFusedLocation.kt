package com.bralator.melmeno.location

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskCompletionSource
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Play services' fused location provider (tests only), which Robolectric's host lacks:
 * the callbacks the app registers for updates are kept, and a test hands them the LocationResult the
 * provider would deliver; the last location is none (a new phone), every other task it returns stays open, as no Play services answers. Registered by
 * the tests that use it: @Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"]).
 */
@Implements(LocationServices::class)
class ShadowFusedLocation {
    companion object {
        private val callbacks = CopyOnWriteArrayList<LocationCallback>()
        private var client: FusedLocationProviderClient = newClient()
        private fun newClient() = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "requestLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks += it }
                "removeLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks -= it }
                "getLastLocation" -> return@newProxyInstance TaskCompletionSource<Location?>().apply { setResult(null) }.task
                "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
                "equals" -> return@newProxyInstance proxy === args[0]
                "toString" -> return@newProxyInstance "fused location stand-in"
            }
            if (method.returnType == com.google.android.gms.tasks.Task::class.java) TaskCompletionSource<Any?>().task else null
        } as FusedLocationProviderClient

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client

        @JvmStatic @Resetter
        fun reset() = callbacks.clear()

        /** True once the app waits for a fix. */
        fun waiting() = callbacks.isNotEmpty()

        /** Keeps no longer the client handed out so far, as Play services keeps none: a later call gets a new one. */
        fun release() { client = newClient() }

        /** Hands each waiting callback [fix], as the provider delivers one. */
        fun deliver(fix: Location) = callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(fix))) }
    }
}
