/*
 * Creates a new MutableLiveData holding a Conversation list on each invoke; it starts without a
 * value until one is set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.Conversation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object SearchItemListLiveDataFactory : Lambda<MutableLiveData<List<Conversation>>>(0),
    Function0<MutableLiveData<List<Conversation>>> {
    override fun invoke(): MutableLiveData<List<Conversation>> = MutableLiveData()
}
