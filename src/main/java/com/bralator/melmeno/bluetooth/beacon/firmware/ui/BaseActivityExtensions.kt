package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import android.view.View
import app.ui.base.BaseActivity
import com.bralator.melmeno.R

/** Shows the action bar's up arrow, when the screen has an action bar. */
internal fun BaseActivity.setBackButtonEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
}

/** Hides the screen's loading view (id loadingView), when its layout has one. */
internal fun BaseActivity.hideLoading() {
    findViewById<View>(R.id.loadingView)?.visibility = View.GONE
}
