/*
 * Fades a batch of views out and back in as two phases driven by the ViewBatchCallback calls.
 * onViewsChanged builds both animator sets for the current list of views. onStart plays the
 * fade-out and onFinish plays the fade-in, so onViewsChanged must run first for either phase to
 * animate anything.
 */
package app.callback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * An implementation of [ViewBatchCallback] that fades all given views out and back in,
 * notifying the callback whenever a fade-in ends.
 */
internal class FadeAnimator(private val callback: Action? = null) : ViewBatchCallback {

    /**
     * Both sets start empty and are replaced on each onViewsChanged; starting one before that
     * plays nothing.
     */
    private var showSet = AnimatorSet()
    private var hideSet = AnimatorSet()

    private fun fadeOutAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 0.0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    // Faded views end INVISIBLE, so they keep their layout space for the later
                    // fade-in.
                    view.visibility = View.INVISIBLE
                }
            })
        }
    }

    private fun fadeInAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 1.0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    // Each view has its own listener, so a batch of three views calls the callback
                    // three times per fade-in.
                    callback?.run()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The view is made visible when the animation starts so the ramp from 0 to 1
                    // alpha can be seen.
                    view.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun onViewsChanged(viewList: List<View>) {
        // Both phases share this easing curve and the 350 ms duration below.
        val interpolator = PathInterpolatorCompat.create(0.350f, 0.650f, 0.430f, 0.960f)

        val hideAnimatorList = viewList.map { fadeOutAnimator(it) }
        val showAnimatorList = viewList.map { fadeInAnimator(it) }

        hideSet = AnimatorSet().apply {
            playTogether(hideAnimatorList)
            duration = 350
            this.interpolator = interpolator
        }

        showSet = AnimatorSet().apply {
            playTogether(showAnimatorList)
            duration = 350
            this.interpolator = interpolator
        }
    }

    override fun onStart() {
        hideSet.start()
    }

    override fun onFinish() {
        showSet.start()
    }
}
