/*
 * Supplies a country code, preferring the mobile network's ISO country and falling back to the
 * country of the configuration locale.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkCountryProvider implements CountryCodeProvider {
    private final Context context;

    public NetworkCountryProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.core.CountryCodeProvider
    public String getCountryCode() {
        Object systemService = this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The guarded cast turns a missing or unexpected telephony service into null rather than
        // throwing.
        TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        String networkCountryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        // An empty value, which the network reports when its country is unavailable, also triggers
        // the fallback.
        if (networkCountryIso == null || networkCountryIso.length() == 0) {
            // The network value is usually lowercase, such as us, while Locale.getCountry is
            // uppercase, such as US, and may itself be empty.
            networkCountryIso = this.context.getResources().getConfiguration().locale.getCountry();
            Intrinsics.checkNotNull(networkCountryIso);
        }
        return networkCountryIso;
    }
}
