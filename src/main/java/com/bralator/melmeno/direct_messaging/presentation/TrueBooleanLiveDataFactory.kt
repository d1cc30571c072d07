package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object TrueBooleanLiveDataFactory : m_2<MutableLiveData<Boolean>>(0), a_2<MutableLiveData<Boolean>> {
    /**
     * Starts holding true, so an observer attached before any set receives true at once.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
