package app.mention

import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.dto.MessageContentDetailsDto

/**
 * Item data is read-only except the following flag, which setFollowing can change.
 */
interface SuggestionItem {

    val badgeUrl: String?

    var following: Boolean

    val id: String

    val images: List<ImageDetailsDto>

    val message: MessageContentDetailsDto

    val profileImage: ImageDetailsDto

    val title: String
}
