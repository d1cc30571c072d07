package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import ry.a_2
import sy.m_2

private object DraftStringLiveDataFactory : m_2<MutableLiveData<String>>(0), a_2<MutableLiveData<String>> {
    /**
     * Starts unset rather than as an empty string, so observers fire only after a value is set.
     */
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
