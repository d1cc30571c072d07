package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bralator.melmeno.R

/** Shows the action bar's up arrow, when the screen has an action bar. */
internal fun AppCompatActivity.setBackButtonEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
}

/** Hides the screen's loading view (id loadingView), when its layout has one. */
internal fun AppCompatActivity.hideLoading() {
    findViewById<View>(R.id.loadingView)?.visibility = View.GONE
}
