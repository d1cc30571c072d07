package com.bralator.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of the list rows that hold a second, swipe-revealed action (a conversation's remove
 * container, a cart item's delete): the layouts conversation_list_item_view_holder and
 * cart_list_item lay their views out inside it as in a FrameLayout.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
