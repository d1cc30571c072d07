/*
 * Converts FeedItemDto to and from JSON with Moshi. id and type are required, while banner, post,
 * suggestion and survey are optional detail objects. The constructor asks Moshi for one adapter
 * per property type. fromJson matches names by index, skips unknown ones and builds the DTO after
 * the object closes, throwing if id or type was null or absent; toJson writes the six properties
 * in table order. Nothing here ties type to the detail fields, so any combination of the four,
 * including none, is accepted.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class FeedItemDtoJsonAdapter extends JsonAdapter<FeedItemDto> {
   /**
    * Positions 0 to 5 match the case labels in fromJson; id at 1 and type at 5 are the only two
    * checked for null.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<BannerDetailsDto> nullableBannerDetailsDtoAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<PostDetailsDto> nullablePostDetailsDtoAdapter;
   private final JsonAdapter<SuggestionDetailsDto> nullableSuggestionDetailsDtoAdapter;
   private final JsonAdapter<SurveyDetailsDto> nullableSurveyDetailsDtoAdapter;
   /**
    * Which JSON strings map to POST, SURVEY, BANNER or SUGGESTION is decided by the adapter Moshi
    * supplies for FeedItemType.
    */
   private final JsonAdapter<FeedItemType> feedItemTypeAdapter;

   public FeedItemDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("banner", "id", "post", "suggestion", "survey", "type");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(BannerDetailsDto.class, SetsKt.emptySet(), "banner");
      this.nullableBannerDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(PostDetailsDto.class, SetsKt.emptySet(), "post");
      this.nullablePostDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(SuggestionDetailsDto.class, SetsKt.emptySet(), "suggestion");
      this.nullableSuggestionDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(SurveyDetailsDto.class, SetsKt.emptySet(), "survey");
      this.nullableSurveyDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(FeedItemType.class, SetsKt.emptySet(), "type");
      this.feedItemTypeAdapter = adapter;
   }

   /**
    * A repeated name keeps its last value, and an explicit null for a detail object is treated
    * like its absence; an object holding only id and a valid type yields all four details as null.
    */
   @Override
   public FeedItemDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      BannerDetailsDto banner = null;
      String id = null;
      PostDetailsDto post = null;
      SuggestionDetailsDto suggestion = null;
      SurveyDetailsDto survey = null;
      FeedItemType type = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               banner = this.nullableBannerDetailsDtoAdapter.fromJson(reader);
               break;
            case 1:
               id = this.stringAdapter.fromJson(reader);
               // An explicit null id fails at once, while an absent id is caught only after
               // endObject.
               if (id == null) {
                  JsonDataException error = Util.unexpectedNull("id", "id", reader);
                  throw error;
               }
               break;
            case 2:
               post = this.nullablePostDetailsDtoAdapter.fromJson(reader);
               break;
            case 3:
               suggestion = this.nullableSuggestionDetailsDtoAdapter.fromJson(reader);
               break;
            case 4:
               survey = this.nullableSurveyDetailsDtoAdapter.fromJson(reader);
               break;
            case 5:
               type = this.feedItemTypeAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", reader);
                  throw error;
               }
         }
      }

      reader.endObject();
      // id is checked before type, so an object missing both reports only id.
      if (id == null) {
         JsonDataException error = Util.missingProperty("id", "id", reader);
         throw error;
      } else if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", reader);
         throw error;
      } else {
         return new FeedItemDto(banner, id, post, suggestion, survey, type);
      }
   }

   @Override
   public void toJson(JsonWriter writer, FeedItemDto value_) throws IOException {
      // A null FeedItemDto throws unless the adapter is wrapped with nullSafe(). Each property
      // name is written, null details included, and the writer's serializeNulls setting decides
      // whether the nulls appear.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("banner");
         this.nullableBannerDetailsDtoAdapter.toJson(writer, value_.getBanner());
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("post");
         this.nullablePostDetailsDtoAdapter.toJson(writer, value_.getPost());
         writer.name("suggestion");
         this.nullableSuggestionDetailsDtoAdapter.toJson(writer, value_.getSuggestion());
         writer.name("survey");
         this.nullableSurveyDetailsDtoAdapter.toJson(writer, value_.getSurvey());
         writer.name("type");
         this.feedItemTypeAdapter.toJson(writer, value_.getType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 33 is the exact result length: the 21-character prefix, the 11-character type name and the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter(").append("FeedItemDto").append(')');
      String result = builder.toString();
      return result;
   }
}
