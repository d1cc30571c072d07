package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object HintStringLiveDataFactory : m_2<MutableLiveData<String>>(0), a_2<MutableLiveData<String>> {
    /**
     * getValue() returns null until set, so readers must handle null before the first value.
     */
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
