package com.bralator.melmeno.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.UpdateApplicationBinding

/**
 * Opened by app.ui.base.BaseActivity on UpdateRequiredEvent (the backend refused this version):
 * the only way on is the store page of this app.
 */
class UpdateApplicationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UpdateApplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.updateApplicationButton.setOnClickListener { openStore() }
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
