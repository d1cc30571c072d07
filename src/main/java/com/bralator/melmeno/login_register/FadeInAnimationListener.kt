/*
 * Forwards the start and end of the activity's fade-in animation to its view model, which uses
 * them to order its fade steps; repeats are ignored.
 */
package com.bralator.melmeno.login_register

import android.view.animation.Animation

class FadeInAnimationListener(private val activity: InitActivity):Animation.AnimationListener{
    override fun onAnimationEnd(animation: Animation?) {
        activity.viewModel.onFadeInEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        //no-op
    }

    override fun onAnimationStart(animation: Animation?) {
        activity.viewModel.onFadeInStart()
    }
}
