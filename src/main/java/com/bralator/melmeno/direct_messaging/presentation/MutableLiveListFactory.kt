/*
 * Singleton factory creating a new MutableLiveData of ChatListItem lists per call, starting with
 * no value set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.ChatListItem

internal object MutableLiveListFactory : () -> MutableLiveData<List<ChatListItem>> {
    override fun invoke(): MutableLiveData<List<ChatListItem>> = MutableLiveData()
}
