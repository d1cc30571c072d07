package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.Conversation
import ry.a_2
import sy.m_2

private object SearchItemListLiveDataFactory : m_2<MutableLiveData<List<Conversation>>>(0),
    a_2<MutableLiveData<List<Conversation>>> {
    /**
     * These holders are separate from ChatItemListLiveDataFactory's and start unset, so no list
     * reaches observers before the first post.
     */
    override fun invoke(): MutableLiveData<List<Conversation>> = MutableLiveData()
}
