/*
 * Maps a behavioral-issue category between JSON and BehavioralIssueCategoryDto, which has four
 * required fields. id and name are strings, petType goes through the adapter Moshi gives for
 * PetType, and items is a list whose elements go through the adapter for BehavioralIssueDto.
 * fromJson accepts the keys in any order and skips unknown ones. It checks that all four were seen
 * only after endObject, so the first missing key in the order id, name, petType, items is the one
 * reported. toJson writes the same four keys in that order.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * JsonAdapter for {@link BehavioralIssueCategoryDto}.
 */
public final class BehavioralIssueCategoryDtoJsonAdapter extends JsonAdapter<BehavioralIssueCategoryDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<PetType> petTypeAdapter;

  /**
   * Built from the parameterized type List<BehavioralIssueDto>, so each element is decoded by the
   * element adapter. An empty JSON array gives an empty list and is accepted; only null is
   * refused.
   */
  private final JsonAdapter<List<BehavioralIssueDto>> listOfBehavioralIssueDtoAdapter;

  public BehavioralIssueCategoryDtoJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("id", "name", "petType", "items");
    // One String adapter serves both id and name; the name passed here only labels lookup errors.
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    this.petTypeAdapter = moshi.adapter(PetType.class, SetsKt.emptySet(), "petType");
    this.listOfBehavioralIssueDtoAdapter = moshi.adapter(
        Types.newParameterizedType(List.class, BehavioralIssueDto.class), SetsKt.emptySet(), "items");
  }

  @Override
  public BehavioralIssueCategoryDto fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    String id_ = null;
    String name_ = null;
    PetType petType_ = null;
    List<BehavioralIssueDto> items_ = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A JSON null for any of the four keys fails at once, naming that key, without reading
          // the rest of the object.
          id_ = this.stringAdapter.fromJson(reader);
          if (id_ == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          break;
        case 1:
          name_ = this.stringAdapter.fromJson(reader);
          if (name_ == null) {
            throw Util.unexpectedNull("name", "name", reader);
          }
          break;
        case 2:
          petType_ = this.petTypeAdapter.fromJson(reader);
          if (petType_ == null) {
            throw Util.unexpectedNull("petType", "petType", reader);
          }
          break;
        case 3:
          items_ = this.listOfBehavioralIssueDtoAdapter.fromJson(reader);
          if (items_ == null) {
            throw Util.unexpectedNull("items", "items", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // These checks run in fixed order: for an object holding only items, the error names id even
    // though name and petType are also absent.
    if (id_ == null) {
      throw Util.missingProperty("id", "id", reader);
    }
    if (name_ == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    if (petType_ == null) {
      throw Util.missingProperty("petType", "petType", reader);
    }
    if (items_ == null) {
      throw Util.missingProperty("items", "items", reader);
    }
    BehavioralIssueCategoryDto _result = new BehavioralIssueCategoryDto(id_, name_, petType_, items_);
    return _result;
  }

  @Override
  public void toJson(final JsonWriter writer,
      final BehavioralIssueCategoryDto value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("id");
    this.stringAdapter.toJson(writer, value_.getId());
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());
    writer.name("petType");
    this.petTypeAdapter.toJson(writer, value_.getPetType());
    writer.name("items");
    this.listOfBehavioralIssueDtoAdapter.toJson(writer, value_.getItems());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 48 = 20 + 1 + 26 + 1, the length of the string built below.
    StringBuilder _stringBuilder = new StringBuilder(48);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("BehavioralIssueCategoryDto").append(')');
    return _stringBuilder.toString();
  }
}
