/*
 * Converts LocationDetailsDto to and from a JSON object with five required members: four doubles
 * that share one double adapter, and a long "ts" that uses a long adapter. fromJson puts each
 * member into a boxed local, where null means the member has not been seen yet. It then checks all
 * five in a fixed order before building the object. toJson writes the same five members back in a
 * fixed order. The Options table built in the constructor sets which switch case each name maps to
 * while reading.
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

public final class LocationDetailsDtoJsonAdapter extends JsonAdapter<LocationDetailsDto> {
  /**
   * The index order here must match the case numbers in fromJson, with latitude as 0 through ts as
   * 4. Reordering the names without renumbering the cases would store values in the wrong fields.
   */
  private final Options options;

  private final JsonAdapter<Double> doubleAdapter;

  private final JsonAdapter<Long> longAdapter;

  public LocationDetailsDtoJsonAdapter(Moshi moshi) {
    super();
    Options of = Options.of("latitude", "longitude", "accuracy", "altitude", "ts");
    this.options = of;
    // One double adapter serves all four coordinate fields, so they are read and written
    // identically.
    JsonAdapter<Double> adapter = moshi.adapter(double.class, SetsKt.emptySet(), "latitude");
    this.doubleAdapter = adapter;
    JsonAdapter<Long> adapter2 = moshi.adapter(long.class, SetsKt.emptySet(), "ts");
    this.longAdapter = adapter2;
  }

  @Override
  public LocationDetailsDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Double latitude = null;
    Double longitude = null;
    Double accuracy = null;
    Double altitude = null;
    Long ts = null;
    while (reader.hasNext()) {
      // selectName returns the index of a matched name, or -1 when none matches. On -1 the name is
      // still unread, so both it and its value are skipped, and unknown members are ignored. A
      // repeated name overwrites the earlier value.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          latitude = doubleAdapter.fromJson(reader);
          // An explicit JSON null for a required field fails here at once, with a different error
          // from the one for an absent field after the loop.
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader);
          }
          break;
        case 1:
          longitude = doubleAdapter.fromJson(reader);
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader);
          }
          break;
        case 2:
          accuracy = doubleAdapter.fromJson(reader);
          if (accuracy == null) {
            throw Util.unexpectedNull("accuracy", "accuracy", reader);
          }
          break;
        case 3:
          altitude = doubleAdapter.fromJson(reader);
          if (altitude == null) {
            throw Util.unexpectedNull("altitude", "altitude", reader);
          }
          break;
        case 4:
          ts = longAdapter.fromJson(reader);
          if (ts == null) {
            throw Util.unexpectedNull("ts", "ts", reader);
          }
          break;
      }
    }
    reader.endObject();
    // The checks run in a fixed order, so only the first absent field is reported. For example,
    // {"latitude":1.0,"ts":5} fails naming longitude, even though accuracy and altitude are also
    // missing.
    if (latitude == null) {
      throw Util.missingProperty("latitude", "latitude", reader);
    } else {
      double latitudeValue = latitude;
      if (longitude == null) {
        throw Util.missingProperty("longitude", "longitude", reader);
      } else {
        double longitudeValue = longitude;
        if (accuracy == null) {
          throw Util.missingProperty("accuracy", "accuracy", reader);
        } else {
          double accuracyValue = accuracy;
          if (altitude == null) {
            throw Util.missingProperty("altitude", "altitude", reader);
          } else {
            double altitudeValue = altitude;
            if (ts == null) {
              throw Util.missingProperty("ts", "ts", reader);
            } else {
              long tsValue = ts;
              return new LocationDetailsDto(latitudeValue, longitudeValue, accuracyValue, altitudeValue, tsValue);
            }
          }
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer,
      LocationDetailsDto value_) throws IOException {
    // The check comes before beginObject, so a null DTO throws before anything is written.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // All five members are always written, in this order, so output from toJson satisfies every
      // required-field check in fromJson.
      writer.beginObject();
      writer.name("latitude");
      doubleAdapter.toJson(writer, value_.getLatitude());
      writer.name("longitude");
      doubleAdapter.toJson(writer, value_.getLongitude());
      writer.name("accuracy");
      doubleAdapter.toJson(writer, value_.getAccuracy());
      writer.name("altitude");
      doubleAdapter.toJson(writer, value_.getAltitude());
      writer.name("ts");
      longAdapter.toJson(writer, value_.getTs());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // Capacity 40 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 18
    // for the type name and 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(40);
    builder.append("GeneratedJsonAdapter(");
    builder.append("LocationDetailsDto");
    builder.append(')');
    String result = builder.toString();
    return result;
  }
}
