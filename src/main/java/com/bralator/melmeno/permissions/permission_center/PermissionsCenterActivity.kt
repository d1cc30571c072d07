/*
 * Hosts the permissions center screen. After authentication it shows the inflated layout, routes
 * toolbar clicks back to itself and places the permissions fragment into the container under a
 * fixed tag. The left toolbar button closes the screen, and the right one starts the article
 * screen with a fixed id.
 */
package com.bralator.melmeno.permissions.permission_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.BaseActivity
import app.binding.PermissionCenterBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

class PermissionsCenterActivity : BaseActivity(), Toolbar.ToolbarCallback {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PermissionsCenterActivity::class.java))
        }
    }

    private val binding: PermissionCenterBinding by lazy(LazyThreadSafetyMode.NONE) { PermissionCenterBinding.inflate(layoutInflater) }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setCallbackListener(this)
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentDefaults(
                PermissionsCenterFragment.create(),
                "PermissionsCenterFragment",
                R.id.fragmentContainer
            )
        }
    }

    override fun onLeftClicked() {
        finish()
    }

    override fun onRightClicked() {
        ZendeskActivity.startWithArticle(this, 6912299567899)
    }
}
