/*
 * Defines the two relations an invite can give to a pet and maps each InviteType to one of them.
 */
package com.bralator.melmeno.invites.dto

import androidx.annotation.Keep
import com.bralator.melmeno.util.InviteType

@Keep
enum class InvitePetRelation {
    OWNED,

    SHARED;

    companion object {

        /**
         * The when has no else branch, so every InviteType case must be listed here.
         */
        fun relationFor(type: InviteType): InvitePetRelation {
            return when (type) {
                InviteType.GUARDIAN_INVITE -> SHARED
                InviteType.PARENT_INVITE -> OWNED
            }
        }

    }
}
