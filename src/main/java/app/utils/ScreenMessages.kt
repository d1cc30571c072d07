package app.utils

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** A toast of [message] for [duration] (a Toast length). */
fun showToast(activity: Activity, message: String?, duration: Int) =
    Toast.makeText(activity, message.orEmpty(), duration).show()

/**
 * A snackbar on the activity's content: [title] (when not empty) above [message], and an
 * [actionText] button that runs [onAction] (no button when either is missing).
 */
fun showSnackbar(activity: Activity, message: String?, title: String?, actionText: String?, onAction: (() -> Unit)?) {
    val text = if (title.isNullOrEmpty()) message.orEmpty() else "$title\n${message.orEmpty()}"
    val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG)
    if (!actionText.isNullOrEmpty() && onAction != null) snackbar.setAction(actionText) { onAction() }
    snackbar.show()
}

/** Closes the screen the fragment runs in. */
fun finishActivity(activity: Activity) = activity.finish()
