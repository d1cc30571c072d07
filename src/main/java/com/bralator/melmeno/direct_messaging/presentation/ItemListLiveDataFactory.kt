package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.ChatMessage
import ry.a_2
import sy.m_2

private object ItemListLiveDataFactory : m_2<MutableLiveData<List<ChatMessage>>>(0), a_2<MutableLiveData<List<ChatMessage>>> {
    /**
     * Starts unset rather than holding an empty list, so observers stay quiet until a list
     * arrives.
     */
    override fun invoke(): MutableLiveData<List<ChatMessage>> = MutableLiveData()
}
