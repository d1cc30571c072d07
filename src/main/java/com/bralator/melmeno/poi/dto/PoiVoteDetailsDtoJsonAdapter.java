/*
 * Reads and writes vote totals as a JSON object of three ints: userVote, votesDown and votesUp. A
 * single int adapter from Moshi serves all three keys. fromJson stores each value by its table
 * index, fails on explicit nulls, and after the object closes requires all three before building
 * the DTO. toJson writes the three keys in the same order.
 */
package com.bralator.melmeno.poi.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class PoiVoteDetailsDtoJsonAdapter extends JsonAdapter<PoiVoteDetailsDto> {
   private final Options options;
   /**
    * One int adapter for all three fields; the label used at lookup does not restrict its use.
    */
   private final JsonAdapter<Integer> intAdapter;

   public PoiVoteDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // Positions 0, 1 and 2 here are the switch cases for userVote, votesDown and votesUp.
      Options readerOptions = Options.of("userVote", "votesDown", "votesUp");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "userVote");
      this.intAdapter = adapter;
   }

   @Override
   public PoiVoteDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer userVote = null;
      Integer votesDown = null;
      Integer votesUp = null;

      // For example {"votesUp":3,"userVote":1} fills cases 2 and 0, then fails after the loop
      // because votesDown never appeared.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // unknown property: skip its name and value
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            userVote = this.intAdapter.fromJson(reader);
            if (userVote == null) {
               JsonDataException exception = Util.unexpectedNull("userVote", "userVote", reader);
               throw exception;
            }
            break;
         case 1:
            votesDown = this.intAdapter.fromJson(reader);
            if (votesDown == null) {
               JsonDataException exception = Util.unexpectedNull("votesDown", "votesDown", reader);
               throw exception;
            }
            break;
         case 2:
            votesUp = this.intAdapter.fromJson(reader);
            if (votesUp == null) {
               JsonDataException exception = Util.unexpectedNull("votesUp", "votesUp", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // Each field is checked and unboxed in turn, so the first missing one in the order userVote,
      // votesDown, votesUp is the one reported.
      if (userVote == null) {
         JsonDataException exception = Util.missingProperty("userVote", "userVote", reader);
         throw exception;
      } else {
         int userVoteValue = (int)userVote;
         if (votesDown == null) {
            JsonDataException exception = Util.missingProperty("votesDown", "votesDown", reader);
            throw exception;
         } else {
            int votesDownValue = (int)votesDown;
            if (votesUp == null) {
               JsonDataException exception = Util.missingProperty("votesUp", "votesUp", reader);
               throw exception;
            } else {
               // votesUp is unboxed inline because its null check has just passed.
               return new PoiVoteDetailsDto(userVoteValue, votesDownValue, (int)votesUp);
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, PoiVoteDetailsDto value_) throws IOException {
      if (value_ == null) {
         // Null input throws; the message points to nullSafe() for writing JSON null.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("userVote");
         this.intAdapter.toJson(writer, value_.getUserVote());
         writer.name("votesDown");
         this.intAdapter.toJson(writer, value_.getVotesDown());
         writer.name("votesUp");
         this.intAdapter.toJson(writer, value_.getVotesUp());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 39 is 21 for the prefix, 17 for PoiVoteDetailsDto and 1 for the parenthesis.
      return (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("PoiVoteDetailsDto").append(')').toString();
   }
}
