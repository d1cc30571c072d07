/*
 * Converts between UnlostPetFounderDetails and a JSON object with the keys phone, email and date,
 * using Moshi's streaming reader and writer. The constructor looks up one String adapter, shared
 * by both text fields, and a long adapter for date. fromJson reads the keys once in any order,
 * keeps the last value seen for each, and builds the instance only after the object closes. phone
 * and email may be null or absent, but date must be present and non-null or reading fails. toJson
 * writes all three keys in the fixed order phone, email, date.
 */
package com.bralator.melmeno.pet.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

/**
 * JsonAdapter for {@link UnlostPetFounderDetails}.
 */
public final class UnlostPetFounderDetailsJsonAdapter extends JsonAdapter<UnlostPetFounderDetails> {
  /**
   * Key table for selectName: the position of each name here is its case number in fromJson, so
   * reordering the names means renumbering the cases.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Long> longAdapter;

  public UnlostPetFounderDetailsJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("phone", "email", "date");
    this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "phone");
    this.longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "date");
  }

  @Override
  public UnlostPetFounderDetails fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    String phone_ = null;
    String email_ = null;
    // Boxed so that null can mean the date key has not been seen yet; the check after the loop
    // relies on this.
    Long date_ = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // A key not in the table is dropped together with its value, so extra keys never fail
          // the parse.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          phone_ = this.nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          email_ = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          date_ = this.longAdapter.fromJson(reader);
          // Null here means the key was present with a JSON null; a key that never appeared is
          // caught after the loop, so the two cases give different errors.
          if (date_ == null) {
            throw Util.unexpectedNull("date", "date", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (date_ == null) {
      throw Util.missingProperty("date", "date", reader);
    }
    UnlostPetFounderDetails _result = new UnlostPetFounderDetails(phone_, email_, date_);
    return _result;
  }

  @Override
  public void toJson(final JsonWriter writer, final UnlostPetFounderDetails value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("phone");
    this.nullableStringAdapter.toJson(writer, value_.getPhone());
    writer.name("email");
    this.nullableStringAdapter.toJson(writer, value_.getEmail());
    writer.name("date");
    this.longAdapter.toJson(writer, value_.getDate());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 45 is the exact length of GeneratedJsonAdapter(UnlostPetFounderDetails): 20 + 1 + 23 + 1.
    StringBuilder _stringBuilder = new StringBuilder(45);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("UnlostPetFounderDetails").append(')');
    return _stringBuilder.toString();
  }
}
