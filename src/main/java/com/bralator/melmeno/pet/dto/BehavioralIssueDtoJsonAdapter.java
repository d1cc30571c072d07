/*
 * Converts between JSON and BehavioralIssueDto, where id and name are required strings and
 * category is optional. When category appears in the input, fromJson calls the three-argument
 * constructor directly. When it is absent, fromJson calls the synthetic constructor with a bit
 * mask so that the class's own default for category applies; that constructor is found by
 * reflection once and cached for later calls. toJson always writes all three keys, including
 * category when it is null.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * JsonAdapter for {@link BehavioralIssueDto}.
 */
public final class BehavioralIssueDtoJsonAdapter extends JsonAdapter<BehavioralIssueDto> {
  /**
   * The synthetic constructor is cached here. The field is volatile so a reference stored by one
   * thread is fully visible to others, and two threads racing on the first lookup only store the
   * same constructor twice.
   */
  private volatile Constructor<BehavioralIssueDto> constructorRef;

  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public BehavioralIssueDtoJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("id", "name", "category");
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "category");
  }

  @Override
  public BehavioralIssueDto fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    String id_ = null;
    String name_ = null;
    String category_ = null;
    // Starts with all bits set. Bit 2 (value 4) stands for category and is cleared once that key
    // is read, so after the loop -1 means category was absent and -5 means it was present.
    int _mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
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
          category_ = this.nullableStringAdapter.fromJson(reader);
          // The bit is cleared even when the value was a JSON null, so an explicit null is passed
          // through rather than replaced by the default.
          _mask0 &= 0xfffffffb;
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Nothing is left to default on this path, so no reflection is needed.
    if (_mask0 == -5) {
      if (id_ == null) {
        throw Util.missingProperty("id", "id", reader);
      }
      if (name_ == null) {
        throw Util.missingProperty("name", "name", reader);
      }
      return new BehavioralIssueDto(id_, name_, category_);
    }
    // Absent optional fields are filled in by the Kotlin default-arguments constructor.
    Constructor<BehavioralIssueDto> localConstructor = this.constructorRef;
    if (localConstructor == null) {
      try {
        // This is the signature the Kotlin compiler adds for default arguments: the three fields,
        // then the int mask, then the marker.
        localConstructor = BehavioralIssueDto.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
      } catch (NoSuchMethodException e) {
        throw sneakyThrow(e);
      }
      this.constructorRef = localConstructor;
    }
    // Five slots match that signature. For {"id":"a","name":"b"} the mask stays -1, and its set
    // bit 2 tells the constructor to compute the category default.
    Object[] _result = new Object[5];
    if (id_ == null) {
      throw Util.missingProperty("id", "id", reader);
    }
    _result[0] = id_;
    if (name_ == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    _result[1] = name_;
    _result[2] = category_;
    _result[3] = _mask0;
    // The marker slot is passed as null.
    _result[4] = null;
    try {
      // A failure inside the constructor arrives wrapped in InvocationTargetException and is
      // rethrown in that wrapped form.
      return localConstructor.newInstance(_result);
    } catch (ReflectiveOperationException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(final JsonWriter writer,
      final BehavioralIssueDto value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("id");
    this.stringAdapter.toJson(writer, value_.getId());
    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());
    writer.name("category");
    this.nullableStringAdapter.toJson(writer, value_.getCategory());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 40 = 20 + 1 + 18 + 1.
    StringBuilder _stringBuilder = new StringBuilder(40);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("BehavioralIssueDto").append(')');
    return _stringBuilder.toString();
  }

  /**
   * Rethrows the given exception unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast checks nothing at runtime. Callers write throw sneakyThrow(e) so
    // that the compiler treats the branch as ending.
    throw (T) thrown;
  }
}
