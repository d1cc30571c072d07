package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object StringListLiveDataFactory : m_2<MutableLiveData<List<String>>>(0), a_2<MutableLiveData<List<String>>> {
    /**
     * Starts unset rather than empty, so observers see no list until one is set.
     */
    override fun invoke(): MutableLiveData<List<String>> = MutableLiveData()
}
