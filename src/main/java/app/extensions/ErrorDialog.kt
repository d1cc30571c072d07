package app.extensions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.bralator.melmeno.R

/** The general error dialog (the feed shows it when its location request fails); OK closes it. */
fun Activity.showErrorDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.COMMON_ERROR)
        .setMessage(R.string.COMMON_GENERAL_NETWORK_ERROR)
        .setPositiveButton(R.string.COMMON_OK, null)
        .show()
}
