/*
 * Creates a new MutableLiveData for a Conversation list on each invoke; built with no argument, it
 * holds no value until one is set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.Conversation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ChatItemListLiveDataFactory : Lambda<MutableLiveData<List<Conversation>>>(0),
    Function0<MutableLiveData<List<Conversation>>> {
    override fun invoke(): MutableLiveData<List<Conversation>> = MutableLiveData()
}
