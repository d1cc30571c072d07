/*
 * Singleton function object: each invocation returns a new EventLiveData carrying
 * UnRalbeViaDetails values for the view.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData
import com.bralator.melmeno.lost.data.UnRalbeViaDetails

internal object UnRalbeViaDetailsFactory : () -> EventLiveData<UnRalbeViaDetails> {
    override fun invoke() = EventLiveData<UnRalbeViaDetails>()
}
