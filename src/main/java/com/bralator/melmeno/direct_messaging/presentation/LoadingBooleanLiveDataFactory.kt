package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object LoadingBooleanLiveDataFactory : m_2<MutableLiveData<Boolean>>(0), a_2<MutableLiveData<Boolean>> {
    /**
     * Also starts at true, so getValue() is never null at first and new observers get true
     * immediately.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
