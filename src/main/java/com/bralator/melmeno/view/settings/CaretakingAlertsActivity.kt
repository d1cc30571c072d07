/*
 * Shows the caretaking alerts settings screen from its layout. Both start and launch open it from
 * the given activity, with start simply delegating to launch.
 */
package com.bralator.melmeno.view.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralator.melmeno.R

class CaretakingAlertsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.caretaking_alerts_activity)
    }


    companion object {
        fun start(activity: Activity) = launch(activity)

        fun launch(activity: Activity) {
            activity.apply {
                startActivity(Intent(this, CaretakingAlertsActivity::class.java))
            }
        }
    }
}
