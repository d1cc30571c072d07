package app.location2

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import base.AppContext
import java.util.Locale

/**
 * Screen sizes, app facts and small device questions and intents, as the screens of the social
 * part call them (static from Java, object members from Kotlin). Calls without a context use the
 * application's.
 */
object DimensionUtils {

    enum class DistanceUnit { METRIC, IMPERIAL }

    private val context: Context get() = AppContext.getContext()

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    @JvmStatic
    fun buildNumber(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isBluetoothEnabled(): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    @JvmStatic
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Imperial in the countries that use miles (US, Liberia, Myanmar), metric elsewhere. */
    @JvmStatic
    val distanceUnit: DistanceUnit
        get() = when (Locale.getDefault().country) {
            "US", "LR", "MM" -> DistanceUnit.IMPERIAL
            else -> DistanceUnit.METRIC
        }

    @JvmStatic
    fun distanceUnit(): DistanceUnit = distanceUnit

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val uri = Uri.parse(if (url.contains("://")) url else "https://$url")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the link in a browser; the title arguments are not shown by a plain browser. */
    @JvmStatic
    fun openLink(activity: Activity, color: Int, title: String?, url: String?, subtitle: String?) =
        openUrl(activity, url)

    @JvmStatic
    fun openMap(context: Context, latitude: Double, longitude: Double, label: String?) =
        openLocation(context, latitude, longitude, label)

    @JvmStatic
    fun openLocation(context: Context, latitude: Double, longitude: Double, label: String?) {
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label.orEmpty())})")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares the text (a post's link) through the system chooser. */
    @JvmStatic
    fun share(activity: Activity, color: Int, title: String?, text: String?, subject: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (!subject.isNullOrEmpty()) send.putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(Intent.createChooser(send, title))
    }
}
