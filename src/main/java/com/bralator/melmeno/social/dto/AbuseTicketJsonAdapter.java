/*
 * Converts AbuseTicket objects to and from JSON objects with seven named properties, handing each
 * value to an adapter obtained from the Moshi instance given to the constructor. toJson writes the
 * properties in a fixed order. fromJson reads them in any order, skips unknown names, and records
 * in a bit mask which of post, commentDetails and postType appeared. When all three appeared it
 * calls the ordinary constructor; otherwise it looks up and caches a constructor that also takes
 * the mask and a marker, and AbuseTicket fills the absent ones with its defaults. A null or absent
 * id, content or imagesIds fails with JsonDataException.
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
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class AbuseTicketJsonAdapter extends JsonAdapter<AbuseTicket> {
    /**
     * The name order fixes the indices selectName returns, from 0 for reason to 6 for postType, so
     * reordering it means changing the switch in fromJson to match.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Requested exactly like nullableStringAdapter; the difference is only in fromJson, which
     * rejects null from this adapter for id, content and imagesIds, while reason may stay null.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<CommentDetailsDto> nullableCommentDetailsDtoAdapter;

    private final JsonAdapter<PostType> nullablePostTypeAdapter;

    /**
     * Lazily filled cache of the constructor that takes a mask. It is volatile so a value stored
     * by one thread is seen by others; concurrent first calls at worst repeat the reflective
     * lookup and store the same constructor.
     */
    private volatile Constructor<AbuseTicket> constructorRef;

    public AbuseTicketJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        JsonReader.Options of2 = JsonReader.Options.of("reason", "id", "content", "imagesIds", "post", "commentDetails", "postType");
        Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
        this.options = of2;
        
        // The empty set means no qualifier annotations, and the last argument only names the
        // property in Moshi's error messages.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "reason");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
        
        JsonAdapter<Boolean> adapter3 = moshi.adapter(boolean.class, SetsKt.emptySet(), "post");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.booleanAdapter = adapter3;
        
        JsonAdapter<CommentDetailsDto> adapter4 = moshi.adapter(CommentDetailsDto.class, SetsKt.emptySet(), "commentDetails");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableCommentDetailsDtoAdapter = adapter4;
        
        JsonAdapter<PostType> adapter5 = moshi.adapter(PostType.class, SetsKt.emptySet(), "postType");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullablePostTypeAdapter = adapter5;
    }

    @Override
    public void toJson(JsonWriter writer, AbuseTicket abuseTicket) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ticket is refused here; wrapping this adapter with nullSafe() deals with null
        // before this method is reached.
        if (abuseTicket == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Properties go out in the same order as the options table, and null reason,
        // commentDetails or postType values are handed to their adapters unchanged.
        writer.beginObject();
        writer.name("reason");
        this.nullableStringAdapter.toJson(writer, abuseTicket.getReason());
        writer.name("id");
        this.stringAdapter.toJson(writer, abuseTicket.getId());
        writer.name("content");
        this.stringAdapter.toJson(writer, abuseTicket.getContent());
        writer.name("imagesIds");
        this.stringAdapter.toJson(writer, abuseTicket.getImagesIds());
        writer.name("post");
        this.booleanAdapter.toJson(writer, abuseTicket.getPost());
        writer.name("commentDetails");
        this.nullableCommentDetailsDtoAdapter.toJson(writer, abuseTicket.getCommentDetails());
        writer.name("postType");
        this.nullablePostTypeAdapter.toJson(writer, abuseTicket.getPostType());
        writer.endObject();
    }


    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AbuseTicket)", "toString(...)");
        return "GeneratedJsonAdapter(AbuseTicket)";
    }

    @Override
    public AbuseTicket fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Placeholder for an absent post. Bit 4 then stays set in the mask, so the constructor
        // ignores this false and uses its own default.
        Boolean bVal = Boolean.FALSE;
        reader.beginObject();

        // Each property with a default clears its bit once it has been read.
        int i = -1;
        // Fields start as null so the checks after the loop can tell an absent required property
        // from one that was read.
        String _reason = null;
        String _id = null;
        String _content = null;
        String _imagesIds = null;
        CommentDetailsDto _commentDetails = null;
        PostType _postType = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name outside the options table is consumed together with its value, so extra
                // fields do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // reason accepts a JSON null and clears no mask bit, so it is passed straight
                    // through either constructor.
                    _reason = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    _id = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required field fails here with the reader's
                    // path, while an absent field is only caught after the loop.
                    if (_id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    _content = this.stringAdapter.fromJson(reader);
                    if (_content == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("content", "content", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    break;
                case 3:
                    _imagesIds = this.stringAdapter.fromJson(reader);
                    if (_imagesIds == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("imagesIds", "imagesIds", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                    break;
                case 4:
                    // A repeated name overwrites the earlier value, and the mask bit is cleared
                    // either way.
                    bVal = this.booleanAdapter.fromJson(reader);
                    if (bVal == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("post", "post", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                        throw unexpectedNull4;
                    }
                    // -17 is ~16, which clears bit 4 to mark post as supplied; commentDetails and
                    // postType below clear bit 5 (-33) and bit 6 (-65).
                    i &= -17;
                    break;
                case 5:
                    // A JSON null is kept but still counts as supplied, so the constructor
                    // receives null rather than its default.
                    _commentDetails = this.nullableCommentDetailsDtoAdapter.fromJson(reader);
                    i &= -33;
                    break;
                case 6:
                    _postType = this.nullablePostTypeAdapter.fromJson(reader);
                    i &= -65;
                    break;
            }
        }
        reader.endObject();
        // -113 is -1 with bits 4, 5 and 6 cleared (-1 - 16 - 32 - 64), which means all three
        // defaulted properties appeared; bits 0 to 3 are never cleared. For example, input with
        // only id, content, imagesIds and post leaves i at -17, so the reflective path below runs.
        if (i == -113) {
            // The required fields are checked in the order id, content, imagesIds, so the first
            // one missing is the one named in the error.
            if (_id == null) {
                JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (_content == null) {
                JsonDataException missingProperty2 = Util.missingProperty("content", "content", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (_imagesIds == null) {
                JsonDataException missingProperty3 = Util.missingProperty("imagesIds", "imagesIds", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
                throw missingProperty3;
            }
            return new AbuseTicket(_reason, _id, _content, _imagesIds, bVal.booleanValue(), _commentDetails, _postType);
        }
        try {
            Constructor<AbuseTicket> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the seven property types followed by the int mask and the
                // marker type, and it must match AbuseTicket's defaulting constructor; changing
                // AbuseTicket's properties means updating this list and the argument array.
                constructor = AbuseTicket.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE, CommentDetailsDto.class, PostType.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object[] objArr = new Object[9];
            objArr[0] = _reason;
            // The required checks are repeated here because a missing id can occur together with
            // absent defaulted properties, which routes parsing to this branch.
            if (_id == null) {
                JsonDataException missingProperty4 = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
                throw missingProperty4;
            }
            objArr[1] = _id;
            if (_content == null) {
                JsonDataException missingProperty5 = Util.missingProperty("content", "content", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
                throw missingProperty5;
            }
            objArr[2] = _content;
            if (_imagesIds == null) {
                JsonDataException missingProperty6 = Util.missingProperty("imagesIds", "imagesIds", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(...)");
                throw missingProperty6;
            }
            objArr[3] = _imagesIds;
            // bVal may still be the FALSE placeholder; bit 4 of the mask decides whether the
            // constructor uses it.
            objArr[4] = bVal;
            objArr[5] = _commentDetails;
            objArr[6] = _postType;
            // Set bits in the mask mark arguments the constructor replaces with defaults.
            objArr[7] = Integer.valueOf(i);
            // The marker slot is passed as null; only its parameter type matters, for selecting
            // the constructor.
            objArr[8] = null;
            AbuseTicket newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
