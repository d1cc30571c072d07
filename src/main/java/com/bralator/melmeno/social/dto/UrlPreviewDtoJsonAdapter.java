/*
 * Converts UrlPreviewDto, which holds one optional url string, to and from JSON with Moshi.
 * Reading never fails because url is missing or null, and writing always emits the url key.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class UrlPreviewDtoJsonAdapter extends JsonAdapter<UrlPreviewDto> {
   private final JsonReader.Options options;
   /**
    * This adapter accepts null, so {"url":null} and {} both produce a DTO whose url is null.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public UrlPreviewDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of(new String[]{"url"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public UrlPreviewDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;

      // Unknown keys are skipped, and if url appears twice the last value is kept.
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               url = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new UrlPreviewDto(url);
   }

   @Override
   public void toJson(JsonWriter writer, UrlPreviewDto value_) throws IOException {
      if (value_ == null) {
         // A null DTO is rejected here; a position that may hold null needs the nullSafe()
         // wrapper.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.nullableStringAdapter.toJson(writer, value_.getUrl());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 35 = 21 for "GeneratedJsonAdapter(" + 13 for "UrlPreviewDto" + 1 for ')'.
      StringBuilder builder = (new StringBuilder(35)).append("GeneratedJsonAdapter(");
      String result = builder.append("UrlPreviewDto").append(')').toString();
      return result;
   }
}
