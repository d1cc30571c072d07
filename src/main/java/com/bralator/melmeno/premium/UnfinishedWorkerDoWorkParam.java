package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import sy.l_2;

@JsonClass(
    generateAdapter = true
)
@Keep
public final class UnfinishedWorkerDoWorkParam {
   /**
    * The only field. Its name is the JSON key for the generated adapter, so renaming it changes
    * the format.
    */
   private final String param;

   public UnfinishedWorkerDoWorkParam(String param) {
      l_2.g(param, "param");
      this.param = param;
   }

   public final String getParam() {
      return this.param;
   }
}
