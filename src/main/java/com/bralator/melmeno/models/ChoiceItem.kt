/*
 * Adapts a BaseOption to SelectableItem, exposing the enum string as key, the name as title and
 * the resource id as titleId.
 */
package com.bralator.melmeno.models

import app.selectsearch.SelectableItem

/**
 * Implementation of [SelectableItem] that can wrap a string resource.
 */
class ChoiceItem(private val enumValue: String, name: String?, private val nameId: Int,
                 override var itemSelected: Boolean, override var customValue: Boolean = false) :
        BaseOption(name, itemSelected), SelectableItem {

    override val key: String get() = enumValue

    override val title: String get() = name

    /**
     * Never null here, although the interface type allows null.
     */
    override val titleId: Int? get() = nameId
}
