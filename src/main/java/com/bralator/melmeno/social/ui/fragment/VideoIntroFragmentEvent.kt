/*
 * Wraps one CheckItOutAction as an event compared by that value.
 */
package com.bralator.melmeno.social.ui.fragment

import androidx.annotation.Keep
import app.provider.CheckItOutAction

@Keep
data class VideoIntroFragmentEvent(val eventType: CheckItOutAction)
