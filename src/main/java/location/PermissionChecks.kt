package location

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether every one of [permissions] is granted to the app (false while detached). */
fun Fragment.checkPermissionsGranted(vararg permissions: String): Boolean {
    val context = context ?: return false
    return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
