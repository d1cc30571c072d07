/*
 * Models chat-list rows as a sealed type: a selectable user row and a row carrying only a count.
 */
package app.chat2

import com.bralator.common.models.SmallUser

sealed class ChatListItem {

    class UserItem(
        val id: String?,
        val name: String?,
        val relation: String?,
        val imageUrl: String?,
        var selected: Boolean = false
    ) : ChatListItem() {
        /**
         * Maps the relation value to its display name through RelationTypeNames; selection starts
         * false.
         */
        constructor(smallUser: SmallUser) : this(
            smallUser.id,
            smallUser.name,
            RelationTypeNames.relationTypeName(smallUser.relation),
            smallUser.imageUrl
        )
    }

    class CountItem(val count: Int) : ChatListItem()
}
