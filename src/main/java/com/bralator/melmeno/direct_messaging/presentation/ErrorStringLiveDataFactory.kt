package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object ErrorStringLiveDataFactory : m_2<MutableLiveData<String>>(0), a_2<MutableLiveData<String>> {
    /**
     * getValue() returns null until the first set, and observers are not called before then.
     */
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
