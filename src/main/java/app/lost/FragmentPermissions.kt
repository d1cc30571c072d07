package app.lost

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether the app holds [permission] (false while the fragment is detached). */
fun Fragment.hasPermission(permission: String): Boolean {
    val context = context ?: return false
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
