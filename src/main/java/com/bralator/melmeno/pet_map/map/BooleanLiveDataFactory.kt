package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    /**
     * Every call returns a new MutableLiveData; nothing here sets a starting value.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
