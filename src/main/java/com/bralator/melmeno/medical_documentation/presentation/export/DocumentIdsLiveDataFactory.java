/*
 * Lazily supplies the empty MutableLiveData that holds the document ids in
 * CompleteExportPetDocumentsViewModelImpl.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DocumentIdsLiveDataFactory extends Lambda<MutableLiveData<List<? extends String>>> implements Function0<MutableLiveData<List<? extends String>>> {
    public static final DocumentIdsLiveDataFactory INSTANCE = new DocumentIdsLiveDataFactory();

    DocumentIdsLiveDataFactory() {
        // Arity zero matches what LazyKt.lazy expects of its initializer.
        super(0);
    }

    @Override
    public final MutableLiveData<List<? extends String>> invoke() {
        // Starts unset, so hideProgress returns early until ids arrive.
        return new MutableLiveData();
    }
}
