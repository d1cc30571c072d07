/*
 * Reads and writes ValueDto<T> as a JSON object with one member, value. That member is handed to
 * an adapter for the single type argument given at construction. Unlike the required members in
 * this package's other adapters, this member is optional: fromJson never raises a missing or null
 * error. As a result, both {} and {"value":null} yield a ValueDto holding null.
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ValueDtoJsonAdapter<T> extends JsonAdapter<ValueDto<T>> {
  private final Options options;

  private final JsonAdapter<T> nullableTNullableAnyAdapter;

  /**
   * Exactly one type is accepted, the argument for T. An empty array fails with a message ending
   * "but received 0".
   */
  public ValueDtoJsonAdapter(Moshi moshi, Type[] types) {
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
      Options of = Options.of("value");
      this.options = of;
      // The delegate adapter is for types[0] itself, not a list, so a ValueDto<Integer> reads
      // {"value":3} through the Integer adapter.
      JsonAdapter adapter = moshi.adapter(types[0], SetsKt.emptySet(), "value");
      this.nullableTNullableAnyAdapter = adapter;
    }
  }

  @Override
  public ValueDto<T> fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Object value = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // Whatever the delegate returns is kept, null included. If the value key is repeated,
          // the last one wins.
          value = nullableTNullableAnyAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // The DTO is built even when value was never set.
    return new ValueDto(value);
  }

  @Override
  public void toJson(JsonWriter writer,
      ValueDto<T> value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("value");
      nullableTNullableAnyAdapter.toJson(writer, value_.getValue());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 30 is 21 for the prefix, plus 8 for "ValueDto", plus 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(30);
    builder.append("GeneratedJsonAdapter(");
    builder.append("ValueDto");
    builder.append(')');
    String result = builder.toString();
    return result;
  }
}
