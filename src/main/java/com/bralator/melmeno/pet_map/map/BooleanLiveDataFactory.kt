package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.w_2

internal object BooleanLiveDataFactory : () -> w_2<Boolean> {
    /**
     * Every call returns a new w_2; nothing here sets a starting value.
     */
    override fun invoke(): w_2<Boolean> = w_2()
}
