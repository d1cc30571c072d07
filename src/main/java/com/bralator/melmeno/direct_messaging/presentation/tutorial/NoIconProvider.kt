package com.bralator.melmeno.direct_messaging.presentation.tutorial

/**
 * Returns null, meaning the toolbar has no right icon.
 */
internal object NoIconProvider : () -> Int? {
    override fun invoke(): Int? = null
}
