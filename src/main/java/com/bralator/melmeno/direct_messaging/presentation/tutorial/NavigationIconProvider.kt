package com.bralator.melmeno.direct_messaging.presentation.tutorial

import com.bralator.melmeno.R

/**
 * Serves as the initializer for `by lazy` in the tutorial Activity.
 */
internal object NavigationIconProvider : () -> Int {
    override fun invoke(): Int = R.drawable.ic_navigation_arrow_back
}
