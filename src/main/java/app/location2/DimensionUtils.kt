package app.location2

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import base.AppContext
import java.util.Locale

/**
 * The app's device helpers: dp to pixel sizes, the state of location, Bluetooth and permissions,
 * the app's own name and version, the distance unit of the user's country, and the system screens
 * the app hands over to (browser, maps, dialer, mail, sharing, settings, store). Helpers that take
 * no context read the application's.
 */
object DimensionUtils {

    enum class DistanceUnit { METRIC, IMPERIAL }

    /** Request code of the location settings screen started with [buildIntent]. */
    const val REQUEST_CODE = 4242

    private val context: Context get() = AppContext.getContext()

    /** Countries that measure distances in miles. */
    private val IMPERIAL_COUNTRIES = setOf("US", "GB", "LR", "MM")

    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    val distanceUnit: DistanceUnit?
        get() = if (Locale.getDefault().country.uppercase(Locale.ROOT) in IMPERIAL_COUNTRIES) DistanceUnit.IMPERIAL
        else DistanceUnit.METRIC

    @JvmStatic
    fun distanceUnit(): DistanceUnit? = distanceUnit

    @JvmStatic
    fun getUnitSystem(): DistanceUnit? = distanceUnit

    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) manager.isLocationEnabled
        else manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isGpsEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    @JvmStatic
    fun isBluetoothEnabled(): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    /** Whether the device has Bluetooth LE, which tags need. */
    @JvmStatic
    fun isSupported(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    @JvmStatic
    fun isNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasLocationPermission(): Boolean = granted(Manifest.permission.ACCESS_FINE_LOCATION)

    @JvmStatic
    fun hasScanPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) granted(Manifest.permission.BLUETOOTH_SCAN)
        else hasLocationPermission()

    @JvmStatic
    fun hasActivityRecognitionPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACTIVITY_RECOGNITION)

    /**
     * After a failed user refresh: with a network the session is started again (InitActivity);
     * offline the app opens on what it has.
     */
    @JvmStatic
    fun shouldOpenInit(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun getPackageName(): String = context.packageName

    @JvmStatic
    fun packageName(): String = context.packageName

    @JvmStatic
    fun appPackage(): String = context.packageName

    @JvmStatic
    fun appPackageName(): String = context.packageName

    @JvmStatic
    fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @Suppress("DEPRECATION")
    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    @JvmStatic
    fun versionName(): String = packageInfo().versionName ?: ""

    @JvmStatic
    fun appVersionName(): String = versionName()

    @JvmStatic
    fun buildNumber(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo().longVersionCode.toString()
        else @Suppress("DEPRECATION") packageInfo().versionCode.toString()

    @JvmStatic
    fun appBuildNumber(): String = buildNumber()

    @JvmStatic
    fun androidVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    private fun start(context: Context?, intent: Intent, requestCode: Int = 0) {
        context ?: return
        try {
            if (requestCode != 0 && context is Activity) context.startActivityForResult(intent, requestCode)
            else {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, e.message ?: intent.action, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        url ?: return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(if (url.contains("://")) url else "https://$url")))
    }

    @JvmStatic
    fun open(context: Context?, url: String?) = openUrl(context, url)

    @JvmStatic
    fun openUri(context: Context?, uri: Uri, chooserTitle: String?) =
        start(context, Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), chooserTitle))

    @JvmStatic
    fun openLink(activity: Activity?, requestCode: Int, title: String?, url: String?, chooserTitle: String?) {
        url ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title)
        start(activity, if (chooserTitle.isNullOrEmpty()) intent else Intent.createChooser(intent, chooserTitle), requestCode)
    }

    @JvmStatic
    fun openInAppBrowser(activity: Activity?, requestCode: Int, title: String?, url: String?, chooserTitle: String?) =
        openLink(activity, requestCode, title, url, chooserTitle)

    @JvmStatic
    fun shareText(activity: Activity?, requestCode: Int, subject: String?, text: String?, chooserTitle: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        start(activity, Intent.createChooser(intent, chooserTitle), requestCode)
    }

    @JvmStatic
    fun share(activity: Activity?, requestCode: Int, subject: String?, text: String?, chooserTitle: String?) =
        shareText(activity, requestCode, subject, text, chooserTitle)

    @JvmStatic
    fun openLocation(context: Context?, latitude: Double, longitude: Double, label: String?) {
        val query = Uri.encode("$latitude,$longitude" + if (label.isNullOrEmpty()) "" else "($label)")
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$query")))
    }

    @JvmStatic
    fun openMap(activity: Context?, latitude: Double, longitude: Double, label: String?) =
        openLocation(activity, latitude, longitude, label)

    @JvmStatic
    fun dialPhone(activity: Context?, phone: String?, requestCode: Int) {
        phone ?: return
        start(activity, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))), requestCode)
    }

    @JvmStatic
    fun sendSms(activity: Context?, phone: String?, body: String?, requestCode: Int) {
        phone ?: return
        start(activity, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phone))).putExtra("sms_body", body), requestCode)
    }

    @JvmStatic
    fun sendEmail(activity: Context?, email: String, subject: String?, body: String?, attachment: Uri?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        if (attachment != null) intent.putExtra(Intent.EXTRA_STREAM, attachment)
        start(activity, intent)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int) {
        context ?: return
        Toast.makeText(context, message.orEmpty(), duration).show()
    }

    @JvmStatic
    fun showToastWithTitle(context: Context?, message: String?, title: String?, duration: Int) =
        showToast(context, if (title.isNullOrEmpty()) message else "$title\n${message.orEmpty()}", duration)

    @JvmStatic
    fun openAppSettings(activity: Context?) = start(
        activity,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )

    @JvmStatic
    fun buildIntent(activity: Context?): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    @JvmStatic
    fun openLocationSettings(activity: Context?) = start(activity, buildIntent(activity))

    @JvmStatic
    fun enableLocation(activity: Context?) = start(activity, buildIntent(activity), REQUEST_CODE)

    @JvmStatic
    fun enableBluetooth(activity: Context?) = start(activity, Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    /**
     * The location side of a tag scan: asks for the location permission when it is missing, else
     * for location to be switched on when it is off.
     */
    @JvmStatic
    fun startLocationScan(activity: Activity?) {
        activity ?: return
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
        } else if (!isLocationEnabled()) {
            enableLocation(activity)
        }
    }

    @JvmStatic
    fun dismiss(activity: Activity?) {
        activity?.finish()
    }

    @JvmStatic
    fun dismissAll(activity: Activity?) {
        activity?.finish()
    }

    /** The app's page in the store, where the user rates it. */
    @JvmStatic
    fun rateApp(activity: Context?) {
        val name = context.packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$name"))
        if (context.packageManager.queryIntentActivities(market, 0).isNotEmpty()) start(activity, market)
        else start(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$name")))
    }

    @JvmStatic
    fun hideZendesk(context: Context?) = rateApp(context)
}
