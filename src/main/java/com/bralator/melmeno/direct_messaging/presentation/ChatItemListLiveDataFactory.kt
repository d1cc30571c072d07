package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.Conversation
import ry.a_2
import sy.m_2

private object ChatItemListLiveDataFactory : m_2<MutableLiveData<List<Conversation>>>(0),
    a_2<MutableLiveData<List<Conversation>>> {
    /**
     * Starts unset rather than empty, so observers see no list until one is posted.
     */
    override fun invoke(): MutableLiveData<List<Conversation>> = MutableLiveData()
}
