/*
 * Builds MutableLiveData of Int with no initial value, unlike ZeroIntegerFactory.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData

internal object MutableIntegerFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
