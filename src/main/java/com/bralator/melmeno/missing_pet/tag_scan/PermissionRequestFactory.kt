/*
 * Singleton function object: each invocation returns a new EventLiveData of permission-name
 * arrays.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData

internal object PermissionRequestFactory : () -> EventLiveData<Array<String>> {
    override fun invoke() = EventLiveData<Array<String>>()
}
