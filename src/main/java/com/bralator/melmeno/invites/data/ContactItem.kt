/*
 * Sealed base type for contact items, with no members of its own.
 */
package com.bralator.melmeno.invites.data

import androidx.annotation.Keep

@Keep
sealed class ContactItem
