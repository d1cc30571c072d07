/*
 * A generic adapter that maps SearchListResponseDto<T> to a JSON object with two required arrays,
 * results and popular. The elements of both arrays are handled by one List<T> adapter, built from
 * the single type argument passed to the constructor. fromJson fills both lists through that
 * shared adapter and rejects explicit nulls and missing keys. toJson writes both lists back in a
 * fixed order. The element type is fixed when the adapter is constructed, so one instance serves
 * only one T.
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class SearchListResponseDtoJsonAdapter<T> extends JsonAdapter<SearchListResponseDto<T>> {
  private final Options options;

  private final JsonAdapter<List<T>> listOfTNullableAnyAdapter;

  /**
   * types carries the actual type argument for T, and exactly one is required. A call with two
   * types fails with a message ending "but received 2".
   */
  public SearchListResponseDtoJsonAdapter(Moshi moshi, Type[] types) {
    super();
    boolean singleType;
    if (types.length == 1) {
      singleType = true;
    } else {
      singleType = false;
    }

    if (!singleType) {
      StringBuilder builder = new StringBuilder();
      builder.append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ");
      builder.append(types.length);
      String message = builder.toString();
      throw new IllegalArgumentException(message.toString());
    } else {
      Options of = Options.of("results", "popular");
      this.options = of;
      // Types.newParameterizedType turns types[0], for example String, into List<String>, so this
      // one adapter decodes every element of both arrays.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, types[0]), SetsKt.emptySet(), "results");
      this.listOfTNullableAnyAdapter = adapter;
    }
  }

  @Override
  public SearchListResponseDto<T> fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    List results = null;
    List popular = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // Reading the same key twice keeps only the last list.
          results = listOfTNullableAnyAdapter.fromJson(reader);
          if (results == null) {
            throw Util.unexpectedNull("results", "results", reader);
          }
          break;
        case 1:
          popular = listOfTNullableAnyAdapter.fromJson(reader);
          if (popular == null) {
            throw Util.unexpectedNull("popular", "popular", reader);
          }
          break;
      }
    }
    reader.endObject();
    // results is checked before popular, so when both are absent the error names results.
    if (results == null) {
      throw Util.missingProperty("results", "results", reader);
    } else if (popular == null) {
      throw Util.missingProperty("popular", "popular", reader);
    } else {
      return new SearchListResponseDto(results, popular);
    }
  }

  @Override
  public void toJson(JsonWriter writer,
      SearchListResponseDto<T> value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // Both arrays go through the same List<T> adapter, so their elements are encoded the same
      // way.
      writer.beginObject();
      writer.name("results");
      listOfTNullableAnyAdapter.toJson(writer, value_.getResults());
      writer.name("popular");
      listOfTNullableAnyAdapter.toJson(writer, value_.getPopular());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 43 is 21 for the prefix, plus 21 for "SearchListResponseDto", plus 1 for the closing
    // parenthesis.
    StringBuilder builder = new StringBuilder(43);
    builder.append("GeneratedJsonAdapter(");
    builder.append("SearchListResponseDto");
    builder.append(')');
    String result = builder.toString();
    return result;
  }
}
