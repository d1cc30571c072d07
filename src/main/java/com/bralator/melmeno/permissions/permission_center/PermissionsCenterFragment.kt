/*
 * Shows the permissions list and drives it from a view model scoped to this fragment. Rows arrive
 * through the permissions stream into the adapter, and the adapter holds the same view model to
 * report row actions back. Each command value the view model emits maps to exactly one action: a
 * runtime permission request, enabling Bluetooth, starting a location scan or opening the app
 * settings.
 */
package com.bralator.melmeno.permissions.permission_center

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.location2.DimensionUtils
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.core.Permissions
import permissions.PageState
import permissions.PermissionsAdapter
import permissions.PermissionsCenterView

class PermissionsCenterFragment : BaseFragment(R.layout.permissions_center_fragment) {

    companion object {
        fun create(): PermissionsCenterFragment = PermissionsCenterFragment()
    }

    override val viewModel: PermissionsCenterView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(PermissionsCenterViewModelImpl::class.java)
    }

    private val binding by autoClearedBinding(PermissionsCenterFragmentBinder)
    /**
     * Built on first access, which happens in onViewCreated or when the first permissions update
     * arrives, whichever comes first.
     */
    private val permissionsAdapter by lazy { PermissionsAdapter(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.permissionsList.adapter = permissionsAdapter
        viewModel.onViewReady()
    }

    /**
     * Runs on every resume, including after another activity or dialog covered this one, so refresh
     * fires each time the screen is returned to.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.commands.observe(this, {
            // Each row asks for its own permission, or opens its system setting.
            when (it) {
                PageState.Loading -> DimensionUtils.enableBluetooth(activity)
                // All three permission requests use request code 1, so their results cannot be
                // told apart by code alone.
                PageState.Offline -> requestPermissions(Permissions.INSTANCE.bluetoothPermissions, 1)
                PageState.Empty -> requestPermissions(Permissions.INSTANCE.activityRecognitionPermissions, 1)
                PageState.Content -> DimensionUtils.startLocationScan(activity)
                PageState.Initial -> requestPermissions(Permissions.INSTANCE.backgroundLocationPermissions, 1)
                else -> DimensionUtils.openAppSettings(activity)
            }
        })
        viewModel.permissions.observe(this, { permissionsAdapter.submitPermissions(it) })
    }

}
