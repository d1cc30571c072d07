/*
 * Event that carries a single string id; @Keep stops shrinking from removing the class.
 */
package com.bralator.melmeno.social.events

import androidx.annotation.Keep

@Keep
data class RateAppEvent(val id: String)
