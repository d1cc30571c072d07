/*
 * Describes a clicked invite option, with the invite's ids, status and relation plus optional pet
 * and user context.
 */
package com.bralator.melmeno.pet_profile.pet_info

import android.view.View
import androidx.annotation.Keep
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.invites.dto.InviteStatus
import java.lang.ref.WeakReference

@Keep
data class InviteClickedOptionData(
    val inviteId: String,
    val inviteUserId: String?,
    val inviteUserName: String?,
    val inviteStatus: InviteStatus,
    val relation: InvitePetRelation,
    val anchorViewRef: WeakReference<View>,
    var petName: String? = null,
    var petId: String? = null,
    var currentUser: Boolean = false,
)
