package com.bralator.melmeno.manage_notifications.base

/** A row of a switchable list: a section header, or an item with a switch. */
enum class SwitchableItemType {
    SECTION,
    ITEM
}
