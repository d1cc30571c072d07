/*
 * Creates a new MutableLiveData for UserPetViewState on each call, and the returned holder starts
 * with no value set.
 */
package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import app.map.settings.UserPetViewState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_o0 : Lambda<MutableLiveData<UserPetViewState>>(0), Function0<MutableLiveData<UserPetViewState>> {
    override fun invoke() = MutableLiveData<UserPetViewState>()
}
