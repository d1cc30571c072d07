package com.bralator.melmeno.permissions.permission_center

import android.view.View
import app.binding.PermissionsCenterBinding as PermissionsCenterFragmentBinding

/**
 * A function object, so autoClearedBinding can bind the layout's existing view.
 */
internal object PermissionsCenterFragmentBinder : (View) -> PermissionsCenterFragmentBinding {
    override fun invoke(view: View) = PermissionsCenterFragmentBinding.bind(view)
}
