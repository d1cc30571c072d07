/*
 * Generic page of results for Moshi: the items plus a nextToken that may be null. data must be
 * non-null and is kept as the given list, not copied.
 */
package com.bralator.common.models;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class StreamDto<T> {

    private final String nextToken;
    private final List<T> data;

    public StreamDto(String nextToken, List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.nextToken = nextToken;
        this.data = (List<T>) data;
    }

    public final List<T> getData() {
        return data;
    }

    public final String getNextToken() {
        return nextToken;
    }
}
