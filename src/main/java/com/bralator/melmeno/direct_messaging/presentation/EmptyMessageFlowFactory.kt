/*
 * Creates a new EventLiveData of nullable LinkPreview, made with no arguments, on each invoke.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import linkpreview.LinkPreview

internal object EmptyMessageFlowFactory : () -> EventLiveData<LinkPreview?> {
    override fun invoke(): EventLiveData<LinkPreview?> = EventLiveData()
}
