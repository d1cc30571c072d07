package com.bralator.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Root of the list rows that hold a second, swipe-revealed action (a conversation's remove
 * container, a cart item's delete): the layouts conversation_list_item_view_holder and
 * cart_list_item lay their views out inside it as in a FrameLayout. Its front layer (the last
 * child) slides left by a horizontal swipe to reveal the layers behind it, up to their width;
 * [close] slides it back.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val front: View? get() = if (childCount == 0) null else getChildAt(childCount - 1)

    private val revealWidth: Int get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).width } ?: 0

    /** A child given plain ViewGroup.LayoutParams (the cart row sizes its remove container so) gets this layout's own, at the end where the swipe reveals it. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).let { if (it.layoutParams !is FrameLayout.LayoutParams) it.layoutParams = FrameLayout.LayoutParams(it.layoutParams).apply { gravity = android.view.Gravity.END } }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun open(animation: Boolean) = moveTo(-revealWidth.toFloat(), animation)

    fun close(animation: Boolean) = moveTo(0f, animation)

    private fun moveTo(x: Float, animation: Boolean) {
        val view = front ?: return
        view.animate().cancel()
        if (animation) view.animate().translationX(x).start() else view.translationX = x
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            startTranslation = front?.translationX ?: 0f
            dragging = false
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE && revealWidth > 0 && Math.abs(event.x - downX) > touchSlop) {
            dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = front
        if (view == null || revealWidth == 0) return super.onTouchEvent(event)
        val x = (startTranslation + event.x - downX).coerceIn(-revealWidth.toFloat(), 0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> view.translationX = x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Past half the hidden width it opens, else it falls back.
                if (x < -revealWidth / 2f) open(true) else close(true)
            }
        }
        return true
    }
}
