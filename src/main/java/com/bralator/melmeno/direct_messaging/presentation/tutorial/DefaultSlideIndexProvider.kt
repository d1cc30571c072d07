/*
 * Always returns 2; the tutorial activity reports this value as its offscreen limit.
 */
package com.bralator.melmeno.direct_messaging.presentation.tutorial

internal object DefaultSlideIndexProvider : () -> Int {
    override fun invoke(): Int = 2
}
