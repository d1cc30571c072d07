/*
 * Supplies, each time it is invoked, a new MutableLiveData for PetContext with no value set, so no
 * two callers share one.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData
import app.pet3.PetContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ResultLiveDataFactory : Lambda<MutableLiveData<PetContext>>(0), Function0<MutableLiveData<PetContext>> {
    override fun invoke(): MutableLiveData<PetContext> = MutableLiveData()
}
