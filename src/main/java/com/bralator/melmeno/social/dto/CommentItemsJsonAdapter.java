/*
 * Converts between JSON objects and CommentItems, a wrapper holding a list of CommentDetailsDto
 * and a refresh flag, both required. The list adapter comes from Moshi for the parameterized list
 * type, so each element is read and written by whatever adapter Moshi resolves for
 * CommentDetailsDto. Unknown keys are skipped, and a missing or null value for either property
 * raises JsonDataException.
 */
package com.bralator.melmeno.social.dto;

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
 * JsonAdapter for [CommentItems].
 */
public final class CommentItemsJsonAdapter extends JsonAdapter<CommentItems> {
   // This class is not publicly subclassable.

   private final JsonReader.Options options;

   /**
    * Backs the required items property: a null result from it fails in fromJson.
    */
   private final JsonAdapter<List<CommentDetailsDto>> listOfCommentDetailsDtoAdapter;

   private final JsonAdapter<Boolean> booleanAdapter;

   public CommentItemsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // items is index 0 and refresh is index 1, matching the switch cases in fromJson.
      JsonReader.Options selectOptions = JsonReader.Options.of("items", "refresh");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;
      // Builds List<CommentDetailsDto> as a Type so that the adapter knows its element type.
      Type itemsType = Types.newParameterizedType(List.class, CommentDetailsDto.class);
      JsonAdapter adapter = moshi.adapter(itemsType, SetsKt.emptySet(), "items");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.listOfCommentDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "refresh");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
   }

   /**
    * Reads one object into two boxed locals. A null local after the loop means the key never
    * appeared, because a JSON null for either key never gets past the loop.
    */
   @Override
   public CommentItems fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         List<CommentDetailsDto> items = null;
         Boolean refresh = null;

         // A repeated key replaces its earlier value, and the last one read is kept.
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // Unknown names and their whole values are skipped without error.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  items = this.listOfCommentDetailsDtoAdapter.fromJson(reader);
                  if (items == null) {
                     JsonDataException error = Util.unexpectedNull("items", "items", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
                  break;
               case 1:
                  refresh = this.booleanAdapter.fromJson(reader);
                  if (refresh == null) {
                     JsonDataException error = Util.unexpectedNull("refresh", "refresh", reader);
                     Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                     throw error;
                  }
            }
         }

         reader.endObject();
         CommentItems result;
         // items is checked before refresh, so an empty object reports items as missing. An empty
         // JSON array for items is accepted, since only null is rejected.
         if (items == null) {
            JsonDataException error = Util.missingProperty("items", "items", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         } else if (refresh != null) {
            result = new CommentItems(items, refresh);
            return result;
         } else {
            JsonDataException error = Util.missingProperty("refresh", "refresh", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes items and then refresh; a null value_ is refused with a NullPointerException that
    * points to nullSafe().
    */
   @Override
   public void toJson(JsonWriter writer, CommentItems value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ != null) {
         writer.beginObject();
         writer.name("items");
         this.listOfCommentDetailsDtoAdapter.toJson(writer, value_.getItems());
         writer.name("refresh");
         this.booleanAdapter.toJson(writer, value_.getRefresh());
         writer.endObject();
      } else {
         StringBuilder message = (new StringBuilder(33)).append("value_ was null! Wrap in ");
         message.append(".nullSafe() to write nullable values.");
         throw new NullPointerException(message.toString());
      }
   }

   @Override
   public String toString() {
      // 34 is the exact result length: 21 for "GeneratedJsonAdapter(", 12 for "CommentItems" and 1
      // for the closing parenthesis.
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter(");
      builder.append("CommentItems");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast rethrows the original throwable unchanged, so checked exceptions pass
      // through fromJson undeclared.
      throw (T) thrown;
   }
}
