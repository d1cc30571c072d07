/*
 * Closed set of three data-less nameplate states: hidden, visible, pending.
 */
package com.bralator.melmeno.shop.nameplate_shopping

sealed class NameplateState {
    object HiddenState : NameplateState()
    object VisibleState : NameplateState()
    object PendingState : NameplateState()
}
