/*
 * Supplies the empty holder for the entered email address in the export view model.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmailLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final EmailLiveDataFactory INSTANCE = new EmailLiveDataFactory();

    EmailLiveDataFactory() {
        // Lambda receives arity zero for this parameterless initializer.
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        // A null value here keeps hideProgress from sending a request.
        return new MutableLiveData();
    }
}
