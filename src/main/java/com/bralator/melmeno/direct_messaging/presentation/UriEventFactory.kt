/*
 * Callable singleton that constructs a separate EventLiveData of Uri on every invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import android.net.Uri
import app.core.EventLiveData

internal object UriEventFactory : () -> EventLiveData<Uri> {
    override fun invoke(): EventLiveData<Uri> = EventLiveData()
}
