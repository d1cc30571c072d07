/*
 * Callable object building a fresh EventLiveData for ShowPhotoGalleryCommand values each time it
 * is invoked, keeping no shared state.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryN0 : () -> EventLiveData<ViewCommand.ShowPhotoGalleryCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPhotoGalleryCommand> = EventLiveData()
}
