/*
 * Converts between JSON objects and CommentDetailsDto instances through Moshi, handing each
 * property to a per-type adapter fetched once in the constructor. Reading walks the object's keys
 * and matches each one by index against a fixed table of fourteen names. It stores each decoded
 * value in a local, and once the closing brace is read it checks that every required property was
 * seen before calling the fourteen-argument constructor. Writing emits all fourteen names in the
 * same fixed order, delegating each value to the same adapters. The adapters and the name table
 * are final and set only in the constructor.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for [CommentDetailsDto].
 */
public final class CommentDetailsDtoJsonAdapter extends JsonAdapter<CommentDetailsDto> {
   // This class is not publicly subclassable.

   private final JsonReader.Options options;

   /**
    * Looked up for the primitive long.class and used for createdTimestamp; a null result from it
    * is rejected in fromJson, unlike nullableLongAdapter.
    */
   private final JsonAdapter<Long> longAdapter;

   /**
    * Shared by editable and liked, since both are read and written as booleans and both are
    * required.
    */
   private final JsonAdapter<Boolean> booleanAdapter;

   /**
    * Shared by id and postId; both are required, so a null from this adapter is reported against
    * whichever property was being read.
    */
   private final JsonAdapter<String> stringAdapter;

   /**
    * Reads likes; the boxed result is unboxed into likesValue only after the missing-property
    * checks.
    */
   private final JsonAdapter<Integer> intAdapter;

   /**
    * The nullable prefix marks properties whose null result is stored as is: message may be absent
    * or JSON null and then reaches the constructor as null.
    */
   private final JsonAdapter<MessageContentDetailsDto> nullableMessageContentDetailsDtoAdapter;

   /**
    * One adapter for List<UserPetDetailsDto> serves both ownedPets and sharedPets, and neither
    * list is null-checked.
    */
   private final JsonAdapter<List<UserPetDetailsDto>> nullableListOfUserPetDetailsDtoAdapter;

   /**
    * Looked up for the boxed Long type so that updatedTimestamp can stay null, in contrast to
    * longAdapter for createdTimestamp.
    */
   private final JsonAdapter<Long> nullableLongAdapter;

   /**
    * Backs a required property: a null from this adapter raises unexpectedNull while reading, and
    * an absent user raises missingProperty at the end.
    */
   private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;

   private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;

   private final JsonAdapter<VideoDto> nullableVideoDtoAdapter;

   private final JsonAdapter<UrlPreviewDto> nullableUrlPreviewDtoAdapter;

   /**
    * Resolves every adapter from the given Moshi once, passing an empty annotation set and the
    * property name, which Moshi uses to name the property if the lookup fails.
    */
   public CommentDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Each name's position here is the index that selectName returns, and the switch in fromJson
      // depends on it: postId is index 6 and is handled by case 6, so reordering this list without
      // renumbering the cases would put values into the wrong locals.
      JsonReader.Options selectOptions = JsonReader.Options.of("createdTimestamp", "editable", "id", "liked", "likes", "message", "postId", "ownedPets", "sharedPets", "updatedTimestamp", "user", "image", "video", "urlPreview");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      JsonAdapter adapter = moshi.adapter(long.class, SetsKt.emptySet(), "createdTimestamp");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.longAdapter = adapter;
      adapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "editable");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(int.class, SetsKt.emptySet(), "likes");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.intAdapter = adapter;
      adapter = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableMessageContentDetailsDtoAdapter = adapter;
      // List<UserPetDetailsDto> has no class literal, so its Type is built with
      // Types.newParameterizedType to get an adapter that knows the element type.
      Type petListType = Types.newParameterizedType(List.class, UserPetDetailsDto.class);
      adapter = moshi.adapter(petListType, SetsKt.emptySet(), "ownedPets");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableListOfUserPetDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "updatedTimestamp");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableLongAdapter = adapter;
      adapter = moshi.adapter(UserDetailsDto.class, SetsKt.emptySet(), "user");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.userDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "image");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableImageDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(VideoDto.class, SetsKt.emptySet(), "video");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableVideoDtoAdapter = adapter;
      adapter = moshi.adapter(UrlPreviewDto.class, SetsKt.emptySet(), "urlPreview");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableUrlPreviewDtoAdapter = adapter;
   }

   /**
    * Reads one JSON object into boxed locals that all start as null, so null means "not seen yet"
    * and, for optional properties, also "explicitly null". If a key appears twice, the later value
    * replaces the earlier one.
    */
   @Override
   public CommentDetailsDto fromJson(JsonReader reader) {
      // Any Throwable, including an IOException from the reader, goes through rethrow and leaves
      // unchanged, even though this method declares no checked exceptions.
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Long createdTimestamp = null;
         Boolean editable = null;
         String id = null;
         Boolean liked = null;
         Integer likes = null;
         MessageContentDetailsDto message = null;
         String postId = null;
         List<UserPetDetailsDto> ownedPets = null;
         List<UserPetDetailsDto> sharedPets = null;
         Long updatedTimestamp = null;
         UserDetailsDto user = null;
         ImageDetailsDto image = null;
         VideoDto video = null;
         UrlPreviewDto urlPreview = null;

         // The outer loop never repeats: once the inner loop has consumed every name, its body
         // ends in either a return or a throw.
         while(true) {
            while(reader.hasNext()) {
               int index = reader.selectName(this.options);
               switch (index) {
                  // -1 means the key is not in options; both the name and its whole value, even a
                  // nested object or array, are skipped, so unknown properties are ignored.
                  case -1:
                     reader.skipName();
                     reader.skipValue();
                     break;
                  case 0:
                     createdTimestamp = this.longAdapter.fromJson(reader);
                     // Required properties are checked at once, so a JSON null fails here with
                     // unexpectedNull, distinct from the missingProperty error raised later for a
                     // key that never appears.
                     if (createdTimestamp == null) {
                        JsonDataException error = Util.unexpectedNull("createdTimestamp", "createdTimestamp", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 1:
                     editable = this.booleanAdapter.fromJson(reader);
                     if (editable == null) {
                        JsonDataException error = Util.unexpectedNull("editable", "editable", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 2:
                     id = this.stringAdapter.fromJson(reader);
                     if (id == null) {
                        JsonDataException error = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 3:
                     liked = this.booleanAdapter.fromJson(reader);
                     if (liked == null) {
                        JsonDataException error = Util.unexpectedNull("liked", "liked", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 4:
                     likes = this.intAdapter.fromJson(reader);
                     if (likes == null) {
                        JsonDataException error = Util.unexpectedNull("likes", "likes", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 5:
                     // Optional properties skip the null check; an explicit JSON null and an
                     // absent key both leave the local null.
                     message = this.nullableMessageContentDetailsDtoAdapter.fromJson(reader);
                     break;
                  case 6:
                     postId = this.stringAdapter.fromJson(reader);
                     if (postId == null) {
                        JsonDataException error = Util.unexpectedNull("postId", "postId", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 7:
                     ownedPets = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                     break;
                  case 8:
                     sharedPets = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                     break;
                  case 9:
                     updatedTimestamp = this.nullableLongAdapter.fromJson(reader);
                     break;
                  case 10:
                     user = this.userDetailsDtoAdapter.fromJson(reader);
                     if (user == null) {
                        JsonDataException error = Util.unexpectedNull("user", "user", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                     }
                     break;
                  case 11:
                     image = this.nullableImageDetailsDtoAdapter.fromJson(reader);
                     break;
                  case 12:
                     video = this.nullableVideoDtoAdapter.fromJson(reader);
                     break;
                  case 13:
                     // This is the last case, so no break is needed; control leaves the switch
                     // either way.
                     urlPreview = this.nullableUrlPreviewDtoAdapter.fromJson(reader);
               }
            }

            // After the object is closed, required properties are checked in the order
            // createdTimestamp, editable, id, liked, likes, postId, user, so when several are
            // absent only the first in that order is reported.
            reader.endObject();
            if (createdTimestamp == null) {
               JsonDataException error = Util.missingProperty("createdTimestamp", "createdTimestamp", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            // Unboxing happens only after the null check; unboxing a null Long would throw a
            // NullPointerException instead of the clearer JsonDataException.
            long createdTimestampValue = createdTimestamp;
            if (editable == null) {
               JsonDataException error = Util.missingProperty("editable", "editable", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            boolean editableValue = editable;
            if (id == null) {
               JsonDataException error = Util.missingProperty("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            if (liked == null) {
               JsonDataException error = Util.missingProperty("liked", "liked", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            boolean likedValue = liked;
            if (likes == null) {
               JsonDataException error = Util.missingProperty("likes", "likes", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            int likesValue = likes;
            if (postId == null) {
               JsonDataException error = Util.missingProperty("postId", "postId", reader);
               Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
               throw error;
            }

            // user is checked last and the test is inverted: the non-null path builds the result,
            // and falling through reports user as missing. For example, an object with every
            // required key except "user" passes all earlier checks and throws just below.
            if (user != null) {
               CommentDetailsDto result = new CommentDetailsDto(createdTimestampValue, editableValue, id, likedValue, likesValue, message, postId, ownedPets, sharedPets, updatedTimestamp, user, image, video, urlPreview);
               return result;
            }

            JsonDataException error = Util.missingProperty("user", "user", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes every property name in the order of the options table, the optional ones included; how
    * a null optional value appears in the output is left to its nullable adapter and the writer's
    * settings.
    */
   @Override
   public void toJson(JsonWriter writer, CommentDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null top-level value is refused rather than written as JSON null, and the message points
      // callers to the nullSafe() wrapper.
      if (value_ != null) {
         writer.beginObject();
         writer.name("createdTimestamp");
         // Primitive getter results are boxed to match the adapters' type parameters.
         this.longAdapter.toJson(writer, Long.valueOf(value_.getCreatedTimestamp()));
         writer.name("editable");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getEditable()));
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("liked");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getLiked()));
         writer.name("likes");
         this.intAdapter.toJson(writer, Integer.valueOf(value_.getLikes()));
         writer.name("message");
         this.nullableMessageContentDetailsDtoAdapter.toJson(writer, value_.getMessage());
         writer.name("postId");
         this.stringAdapter.toJson(writer, value_.getPostId());
         writer.name("ownedPets");
         this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, value_.getOwnedPets());
         writer.name("sharedPets");
         this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, value_.getSharedPets());
         writer.name("updatedTimestamp");
         this.nullableLongAdapter.toJson(writer, value_.getUpdatedTimestamp());
         writer.name("user");
         this.userDetailsDtoAdapter.toJson(writer, value_.getUser());
         writer.name("image");
         this.nullableImageDetailsDtoAdapter.toJson(writer, value_.getImage());
         writer.name("video");
         this.nullableVideoDtoAdapter.toJson(writer, value_.getVideo());
         writer.name("urlPreview");
         this.nullableUrlPreviewDtoAdapter.toJson(writer, value_.getUrlPreview());
         writer.endObject();
      } else {
         // 33 is only the starting capacity; the appended text is longer, and the builder grows as
         // needed.
         StringBuilder message = (new StringBuilder(33)).append("value_ was null! Wrap in ");
         message.append(".nullSafe() to write nullable values.");
         throw new NullPointerException(message.toString());
      }
   }

   @Override
   public String toString() {
      // 39 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 17 for
      // "CommentDetailsDto" and 1 for the closing parenthesis.
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(");
      builder.append("CommentDetailsDto");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw rethrow(...), and nothing is
      // ever returned.
      throw (T) thrown;
   }
}
