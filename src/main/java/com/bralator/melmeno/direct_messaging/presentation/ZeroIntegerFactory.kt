/*
 * Factory whose MutableLiveData holders start at 0, so they hold a value before any update.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData

internal object ZeroIntegerFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData(0)
}
