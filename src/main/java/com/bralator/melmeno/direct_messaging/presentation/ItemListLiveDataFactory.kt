/*
 * Creates a new MutableLiveData for a ChatMessage list on each invoke; with no constructor
 * argument it starts without a value.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.ChatMessage
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ItemListLiveDataFactory : Lambda<MutableLiveData<List<ChatMessage>>>(0), Function0<MutableLiveData<List<ChatMessage>>> {
    override fun invoke(): MutableLiveData<List<ChatMessage>> = MutableLiveData()
}
