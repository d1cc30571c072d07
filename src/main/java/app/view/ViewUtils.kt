/*
 * Extension helpers for View visibility, fading, margins, size and on-screen rectangles. The rect
 * helpers and the two properties accept a null receiver and give an empty Rect or false instead of
 * failing. setMargins and setSize write the layout params back so the view lays out again with the
 * new values.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

fun View.fadeTo(startAlpha: Float?, endAlpha: Float?, duration: Long) {
    // A null startAlpha starts the view fully transparent.
    alpha = startAlpha ?: 0f
    clearAnimation()
    // A null endAlpha also becomes 0, so passing null fades the view out.
    animate().alpha(endAlpha ?: 0f).setDuration(duration).start()
}

fun View.setMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams
    // Only MarginLayoutParams carry margins, so views with other params are left unchanged. A null
    // argument keeps that margin's current value.
    if (params is ViewGroup.MarginLayoutParams) {
        params.marginStart = start ?: params.marginStart
        params.topMargin = top ?: params.topMargin
        params.marginEnd = end ?: params.marginEnd
        params.bottomMargin = bottom ?: params.bottomMargin
        layoutParams = params
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.resetMargins() {
    // Clears all four margins and makes the view fill its parent in both directions.
    setMargins(0, 0, 0, 0)
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setSize(width: Int, height: Int) {
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}


fun View.toggleFade() {
    // Only VISIBLE counts as shown, so INVISIBLE and GONE views both fade in.
    val visible = visibility == View.VISIBLE

    ObjectAnimator.ofFloat(this, "alpha", (if (visible) 1f else 0f), (if (visible) 0f else 1f))
        .apply {
            // The duration is the system double-tap timeout.
            duration = ViewConfiguration.getDoubleTapTimeout().toLong()
            if (visible) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // After fading out, the view becomes GONE and frees its layout space.
                        this@toggleFade.setGone()
                    }
                })
            } else {
                // The view is made visible before the animator starts, so the fade from 0 can be
                // seen.
                this@toggleFade.setVisible()
            }
        }
        .start()
}


/**
 * A null receiver returns an empty Rect(0, 0, 0, 0).
 */
fun View?.getGlobalRect() = Rect().also { this?.getGlobalVisibleRect(it) }

fun View?.getHitRect() = Rect().also { this?.getHitRect(it) }

fun View?.getLocalRect() = Rect().also { this?.getLocalVisibleRect(it) }

val View?.isClipped: Boolean
    get() {
        // Compares the visible local rect with the full bounds. A 100x50 view with half its height
        // off screen shows a height of 25, so the rects differ and it counts as clipped.
        return this != null && getLocalRect() != Rect(0, 0, width, height)
    }

val View?.isVisibleView: Boolean
    get() {
        return this != null && visibility == View.VISIBLE
    }
