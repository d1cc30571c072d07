/*
 * Converts UserProfileDto to and from a JSON object in which name and userId are required strings
 * and imageUrl and phoneNumber are optional. Both string adapter fields come from the same String
 * lookup; the difference is how fromJson treats what each one returns. Values from stringAdapter
 * are checked for null and for presence. Values from nullableStringAdapter are stored as read, so
 * an absent or null optional member leaves that field null. toJson writes all four members in a
 * fixed order.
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

public final class UserProfileDtoJsonAdapter extends JsonAdapter<UserProfileDto> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<String> stringAdapter;

  public UserProfileDtoJsonAdapter(Moshi moshi) {
    super();
    Options of = Options.of("imageUrl", "name", "userId", "phoneNumber");
    this.options = of;
    // Both lookups ask for String.class. Which of the two a field uses only decides whether
    // fromJson null-checks that field.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
    this.nullableStringAdapter = adapter;
    adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
    this.stringAdapter = adapter;
  }

  @Override
  public UserProfileDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String imageUrl = null;
    String name = null;
    String userId = null;
    String phoneNumber = null;
    while (reader.hasNext()) {
      // Member order in the JSON does not matter; each name maps to its fixed index in options.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // There is no check here. Both {"imageUrl":null} and an object without imageUrl leave
          // imageUrl null, and the DTO is still built.
          imageUrl = nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          name = stringAdapter.fromJson(reader);
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader);
          }
          break;
        case 2:
          userId = stringAdapter.fromJson(reader);
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader);
          }
          break;
        case 3:
          phoneNumber = nullableStringAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // After the loop only the required fields are checked, name before userId. For example,
    // {"userId":"u1"} fails naming name.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader);
    } else if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader);
    } else {
      return new UserProfileDto(imageUrl, name, userId, phoneNumber);
    }
  }

  @Override
  public void toJson(JsonWriter writer,
      UserProfileDto value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      // Optional fields are written even when null, with the null passed to nullableStringAdapter.
      // Required fields go through stringAdapter.
      writer.name("imageUrl");
      nullableStringAdapter.toJson(writer, value_.getImageUrl());
      writer.name("name");
      stringAdapter.toJson(writer, value_.getName());
      writer.name("userId");
      stringAdapter.toJson(writer, value_.getUserId());
      writer.name("phoneNumber");
      nullableStringAdapter.toJson(writer, value_.getPhoneNumber());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 36 is 21 for the prefix, plus 14 for "UserProfileDto", plus 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(36);
    builder.append("GeneratedJsonAdapter(");
    builder.append("UserProfileDto");
    builder.append(')');
    String result = builder.toString();
    return result;
  }
}
