package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object StringLiveDataFactory : m_2<MutableLiveData<String>>(0), a_2<MutableLiveData<String>> {
    /**
     * Each call returns a new MutableLiveData with no value, so observers wait for the first set.
     */
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
