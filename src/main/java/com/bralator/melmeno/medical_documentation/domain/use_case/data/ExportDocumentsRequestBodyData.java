/*
 * Holds an email string and a list of document strings, both rejected if null at construction. Its
 * Moshi adapter reads and writes it as a JSON object with those two keys.
 */
package com.bralator.melmeno.medical_documentation.domain.use_case.data;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class ExportDocumentsRequestBodyData {
    private final String email;
    private final List<String> documents;

    public ExportDocumentsRequestBodyData(String email, List<String> documents) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.email = email;
        this.documents = documents;
    }

    public final String getEmail() {
        return email;
    }

    public final List<String> getDocuments() {
        // Returns the same list reference the constructor received, not a copy, so later changes
        // to that list show here.
        return documents;
    }
}
