package keyboard

import android.app.Activity
import app.location2.FormUtil

/** Hides the soft keyboard from the activity's focused view, when one has focus. */
fun Activity.hideKeyboard() = FormUtil.hideKeyboard(this)
