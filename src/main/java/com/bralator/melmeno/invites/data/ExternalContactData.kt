/*
 * Contact value with the message to send, and mailSubject defaults to null.
 */
package com.bralator.melmeno.invites.data

import androidx.annotation.Keep

@Keep
data class ExternalContactData(
        val contactData: String,
        val message: String,
        val mailSubject: String? = null
)
