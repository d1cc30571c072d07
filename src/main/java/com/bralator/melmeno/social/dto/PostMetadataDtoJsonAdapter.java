/*
 * Converts PostMetadataDto to and from a JSON object with seven keys, using Moshi. The constructor
 * looks up one delegate adapter per value type. fromJson collects each value into a local by key,
 * then checks the required ones before calling the DTO constructor. comments, editable, liked,
 * likes and operations must be present and non-null, while distance and shareUrl may be absent or
 * null. toJson writes all seven keys in one fixed order.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PostMetadataDtoJsonAdapter extends JsonAdapter<PostMetadataDto> {
   /**
    * selectName returns a key's position in this array, and that position is the case number in
    * fromJson, so reordering these names would send values to the wrong fields.
    */
   private final JsonReader.Options options;
   /**
    * Shared by comments and likes. Every adapter is requested with an empty qualifier set, and the
    * trailing name is only used in Moshi's error messages.
    */
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<Double> nullableDoubleAdapter;
   /**
    * Shared by editable and liked.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<PostOperationDto> postOperationDtoAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public PostMetadataDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of(new String[]{"comments", "distance", "editable", "liked", "likes", "operations", "shareUrl"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "comments");
      this.intAdapter = adapter;
      adapter = moshi.adapter(Double.class, SetsKt.emptySet(), "distance");
      this.nullableDoubleAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "editable");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(PostOperationDto.class, SetsKt.emptySet(), "operations");
      this.postOperationDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "shareUrl");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public PostMetadataDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer comments = null;
      Double distance = null;
      Boolean editable = null;
      Boolean liked = null;
      Integer likes = null;
      PostOperationDto operations = null;
      String shareUrl = null;

      // An unknown key (-1) has both its name and value skipped, so extra fields are tolerated. A
      // repeated key overwrites the value read earlier.
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               comments = this.intAdapter.fromJson(reader);
               // An explicit null for a required field fails here with unexpectedNull. A key that
               // never appears instead fails with missingProperty after the loop.
               if (comments == null) {
                  JsonDataException error = Util.unexpectedNull("comments", "comments", reader);
                  throw error;
               }
               break;
            case 1:
               // distance is optional, so a JSON null and an absent key both leave it null without
               // error.
               distance = this.nullableDoubleAdapter.fromJson(reader);
               break;
            case 2:
               editable = this.booleanAdapter.fromJson(reader);
               if (editable == null) {
                  JsonDataException error = Util.unexpectedNull("editable", "editable", reader);
                  throw error;
               }
               break;
            case 3:
               liked = this.booleanAdapter.fromJson(reader);
               if (liked == null) {
                  JsonDataException error = Util.unexpectedNull("liked", "liked", reader);
                  throw error;
               }
               break;
            case 4:
               likes = this.intAdapter.fromJson(reader);
               if (likes == null) {
                  JsonDataException error = Util.unexpectedNull("likes", "likes", reader);
                  throw error;
               }
               break;
            case 5:
               operations = this.postOperationDtoAdapter.fromJson(reader);
               if (operations == null) {
                  JsonDataException error = Util.unexpectedNull("operations", "operations", reader);
                  throw error;
               }
               break;
            case 6:
               // shareUrl is optional like distance, and this is the last case, so it needs no
               // break.
               shareUrl = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // Required fields are checked after endObject in the order comments, editable, liked, likes,
      // operations, and only the first missing one is reported. For example, {"likes":3} fails on
      // comments.
      if (comments == null) {
         JsonDataException error = Util.missingProperty("comments", "comments", reader);
         throw error;
      } else {
         // Unboxing happens only after the null check, so it cannot throw NullPointerException.
         int commentsValue = comments;
         if (editable == null) {
            JsonDataException error = Util.missingProperty("editable", "editable", reader);
            throw error;
         } else {
            boolean editableValue = editable;
            if (liked == null) {
               JsonDataException error = Util.missingProperty("liked", "liked", reader);
               throw error;
            } else {
               boolean likedValue = liked;
               if (likes == null) {
                  JsonDataException error = Util.missingProperty("likes", "likes", reader);
                  throw error;
               } else {
                  int likesValue = likes;
                  if (operations == null) {
                     JsonDataException error = Util.missingProperty("operations", "operations", reader);
                     throw error;
                  } else {
                     return new PostMetadataDto(commentsValue, distance, editableValue, likedValue, likesValue, operations, shareUrl);
                  }
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PostMetadataDto value_) throws IOException {
      // A null DTO is rejected; a caller that needs null output must use nullSafe(), as the
      // message says.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Every key is written, including the optional ones. Whether a null distance or shareUrl
         // appears in the output follows the writer's serializeNulls setting.
         writer.name("comments");
         this.intAdapter.toJson(writer, value_.getComments());
         writer.name("distance");
         this.nullableDoubleAdapter.toJson(writer, value_.getDistance());
         writer.name("editable");
         this.booleanAdapter.toJson(writer, value_.getEditable());
         writer.name("liked");
         this.booleanAdapter.toJson(writer, value_.getLiked());
         writer.name("likes");
         this.intAdapter.toJson(writer, value_.getLikes());
         writer.name("operations");
         this.postOperationDtoAdapter.toJson(writer, value_.getOperations());
         writer.name("shareUrl");
         this.nullableStringAdapter.toJson(writer, value_.getShareUrl());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity 37 is exact: 21 characters of "GeneratedJsonAdapter(", plus 15 of
      // "PostMetadataDto", plus 1 for ')' give "GeneratedJsonAdapter(PostMetadataDto)".
      StringBuilder builder = (new StringBuilder(37)).append("GeneratedJsonAdapter(");
      String result = builder.append("PostMetadataDto").append(')').toString();
      return result;
   }
}
