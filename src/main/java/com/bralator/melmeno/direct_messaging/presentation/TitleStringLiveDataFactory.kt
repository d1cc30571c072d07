package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object TitleStringLiveDataFactory : m_2<MutableLiveData<String>>(0), a_2<MutableLiveData<String>> {
    /**
     * getValue() returns null until set, and observers are not notified before the first value.
     */
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
