/*
 * Pairs each connection status with a fixed color resource and text resource for display, one
 * singleton object per status, so the pair never varies per instance.
 */
package app.chat.adapter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.bralator.melmeno.R

sealed class ConnectionState(
    @ColorRes
    val colorRes: Int,

    @StringRes
    val textRes: Int
) {

    object Connected :
        ConnectionState(R.color.primary_400, R.string.CONNECTiON_STATE_CONNECTED)

    object Connecting :
        ConnectionState(R.color.grey_cool_300, R.string.CONNECTION_STATE_CONNECTING)

    object NotConnected :
        ConnectionState(R.color.error, R.string.CONNECTION_STATE_NOT_CONNECTED)
}
