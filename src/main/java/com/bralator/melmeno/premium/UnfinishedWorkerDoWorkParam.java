/*
 * Immutable single-string parameter marked for Moshi adapter creation and kept by @Keep. The
 * constructor rejects a null param with a NullPointerException from Kotlin's parameter check, so
 * every instance holds a non-null string.
 */
package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
@Keep
public final class UnfinishedWorkerDoWorkParam {
   private final String param;

   public UnfinishedWorkerDoWorkParam(String param) {
      Intrinsics.checkNotNullParameter(param, "param");
      this.param = param;
   }

   public final String getParam() {
      return this.param;
   }
}
