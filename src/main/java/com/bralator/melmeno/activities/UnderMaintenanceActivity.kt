package com.bralator.melmeno.activities

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by app.ui.base.BaseActivity on MaintenanceEvent (the backend answered 503). The project
 * has no layout for it, so it shows one centred message.
 */
class UnderMaintenanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "The service is under maintenance. Please try again later."
        })
    }
}
