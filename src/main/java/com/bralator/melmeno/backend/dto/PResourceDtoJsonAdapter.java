/*
 * Reads and writes PResourceDto as a JSON object with a single required string member, resourceId.
 * fromJson skips unknown members and raises separate errors for an explicit null and for a missing
 * key, and only then constructs the DTO. toJson always writes the one member.
 */
package com.bralator.melmeno.backend.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PResourceDtoJsonAdapter extends JsonAdapter<PResourceDto> {
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  public PResourceDtoJsonAdapter(Moshi moshi) {
    super();
    Options of = Options.of("resourceId");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "resourceId");
    this.stringAdapter = adapter;
  }

  @Override
  public PResourceDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String resourceId = null;
    while (reader.hasNext()) {
      // A matching name yields 0. A result of -1 means an unrecognised name, which is skipped
      // together with its value so that extra fields do not break parsing.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          resourceId = stringAdapter.fromJson(reader);
          if (resourceId == null) {
            throw Util.unexpectedNull("resourceId", "resourceId", reader);
          }
          break;
      }
    }
    reader.endObject();
    // An empty object, or one holding only unknown keys, reaches here with resourceId still null
    // and fails as a missing property.
    if (resourceId == null) {
      throw Util.missingProperty("resourceId", "resourceId", reader);
    } else {
      return new PResourceDto(resourceId);
    }
  }

  @Override
  public void toJson(JsonWriter writer,
      PResourceDto value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("resourceId");
      stringAdapter.toJson(writer, value_.getResourceId());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 34 is 21 for the prefix, plus 12 for "PResourceDto", plus 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(34);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PResourceDto");
    builder.append(')');
    String result = builder.toString();
    return result;
  }
}
