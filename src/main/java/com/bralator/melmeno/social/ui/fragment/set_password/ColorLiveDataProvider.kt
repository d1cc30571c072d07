/*
 * Creates a new, empty EventLiveData of Int on each call.
 */
package com.bralator.melmeno.social.ui.fragment.set_password

import app.core.EventLiveData

internal object ColorLiveDataProvider : () -> EventLiveData<Int> {
    override fun invoke(): EventLiveData<Int> {
        return EventLiveData<Int>()
    }
}
