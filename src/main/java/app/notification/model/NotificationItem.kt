/*
 * Models the rows of a notification list as a sealed hierarchy. Notification2 carries one
 * notification's display data along with mutable dismissed and button-selection state.
 * NamedTypeItem pairs a name with a SortOrder. A Notification2 can be built straight from a
 * NotificationDto.
 */
package app.notification.model

import app.location2.TimeFormatter
import com.bralator.melmeno.notification.data.model.remote.NotificationDto
import com.bralator.melmeno.notification.dto.UserNotificationType
import navigation.SubjectType

/**
 * Since the class is sealed, every subtype is declared here, so a when over NotificationItem can
 * cover all cases without an else branch.
 */
sealed class NotificationItem {

    // ----- Notification2 -----

    class Notification2(
        val id: String,
        var dismissed: Boolean,
        private val type: UserNotificationType,
        val avatarUrl: String?,
        val avatarUserType: SubjectType,
        val avatarBadgeUrl: String?,
        val thumbnail: String?,
        val title: String?,
        val content: String,
        val date: String,
        val primaryButtonText: String? = null,
        var primaryButtonSelected: Boolean = false,
        val secondaryButtonText: String? = null,
        var secondaryButtonSelected: Boolean = false
    ) : NotificationItem() {

        /**
         * Copies the DTO field by field. The avatar fields come from the nested avatar object,
         * body becomes content, and ts is passed through TimeFormatter.formatIso and then
         * toString. Both button selections start false whatever the DTO holds.
         */
        constructor(notificationDto: NotificationDto) : this(
            id = notificationDto.id,
            dismissed = notificationDto.dismissed,
            type = notificationDto.type,
            avatarUrl = notificationDto.avatar.avatarUrl,
            avatarUserType = notificationDto.avatar.type,
            avatarBadgeUrl = notificationDto.avatar.badgeUrl,
            thumbnail = notificationDto.thumbnail,
            title = notificationDto.title,
            content = notificationDto.body,
            date = TimeFormatter.formatIso(notificationDto.ts).toString(),
            primaryButtonText = notificationDto.buttonText1,
            primaryButtonSelected = false,
            secondaryButtonText = notificationDto.buttonText2,
            secondaryButtonSelected = false
        )
    }

    // ----- NamedTypeItem -----

    class NamedTypeItem(
        val name: String,
        val type: SortOrder
    ) : NotificationItem()
}
