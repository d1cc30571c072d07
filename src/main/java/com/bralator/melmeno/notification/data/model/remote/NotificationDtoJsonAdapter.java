/*
 * Converts NotificationDto to and from JSON with Moshi, in the shape of Moshi's generated
 * adapters. The constructor fetches one delegate adapter per field type from the Moshi instance.
 * fromJson walks the object's keys against a fixed options table and stores each value in a local
 * variable. It builds the DTO only after the object closes and every required field has been seen.
 * toJson writes the eleven keys in a fixed order through the same delegates.
 */
package com.bralator.melmeno.notification.data.model.remote;

import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto;
import com.bralator.melmeno.notification.data.model.shared.NotificationAvatarDto;
import com.bralator.melmeno.notification.dto.UserNotificationType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDtoJsonAdapter extends JsonAdapter<NotificationDto> {
    /**
     * selectName returns a key's position in the Options.of list, so the case numbers 0–10 in
     * fromJson depend on this exact key order.
     */
    private final JsonReader.Options options;
    /**
     * Serves the required strings id and body. fromJson checks its result straight after each read
     * and throws on null.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UserNotificationType> userNotificationTypeAdapter;
    /**
     * Both the Long.TYPE and Boolean.TYPE lookups feed boxed locals in fromJson, where null marks
     * a key that has not appeared yet.
     */
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Comes from the same String.class lookup as stringAdapter. The difference is that fromJson
     * keeps a null from it for title, thumbnail and the button texts instead of throwing.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<NotificationActionDto> nullableNotificationActionDtoAdapter;
    private final JsonAdapter<NotificationAvatarDto> notificationAvatarDtoAdapter;

    public NotificationDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "type", "ts", "dismissed", "title", "body", "onPressAction", "avatar", "thumbnail", "buttonText1", "buttonText2");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // An empty qualifier set asks Moshi for the plain adapter registered for each type.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
        JsonAdapter<UserNotificationType> userNotificationTypeAdapter = moshi.adapter(UserNotificationType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(userNotificationTypeAdapter, "adapter(...)");
        this.userNotificationTypeAdapter = userNotificationTypeAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "adapter(...)");
        this.longAdapter = longAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<NotificationActionDto> nullableNotificationActionDtoAdapter = moshi.adapter(NotificationActionDto.class, SetsKt.emptySet(), "onPressAction");
        Intrinsics.checkNotNullExpressionValue(nullableNotificationActionDtoAdapter, "adapter(...)");
        this.nullableNotificationActionDtoAdapter = nullableNotificationActionDtoAdapter;
        JsonAdapter<NotificationAvatarDto> notificationAvatarDtoAdapter = moshi.adapter(NotificationAvatarDto.class, SetsKt.emptySet(), "avatar");
        Intrinsics.checkNotNullExpressionValue(notificationAvatarDtoAdapter, "adapter(...)");
        this.notificationAvatarDtoAdapter = notificationAvatarDtoAdapter;
    }

    @Override
    public NotificationDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts as null. A required key that is present with a JSON null throws
        // during the loop, so after the loop a null required local can only mean the key was
        // absent.
        String id = null;
        String body = null;
        NotificationActionDto notificationActionDto = null;
        NotificationAvatarDto notificationAvatarDto = null;
        String thumbnail = null;
        String buttonText1 = null;
        String buttonText2 = null;
        UserNotificationType userNotificationType = null;
        String title = null;
        Boolean dismissed = null;
        Long ts = null;
        // Keys are accepted in any order. A repeated key simply overwrites the value read earlier.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not in options, and skipping both name and value ignores
                // unknown keys instead of failing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A present key holding JSON null fails here with unexpectedNull. This is a
                    // different error from the missingProperty raised after the loop when the key
                    // is absent altogether.
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 1:
                    userNotificationType = (UserNotificationType) this.userNotificationTypeAdapter.fromJson(reader);
                    if (userNotificationType == null) {
                        JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 2:
                    ts = (Long) this.longAdapter.fromJson(reader);
                    if (ts == null) {
                        JsonDataException exception = Util.unexpectedNull("ts", "ts", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 3:
                    dismissed = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (dismissed == null) {
                        JsonDataException exception = Util.unexpectedNull("dismissed", "dismissed", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 4:
                    // title is optional, so a JSON null or a missing key both leave it null.
                    title = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    body = (String) this.stringAdapter.fromJson(reader);
                    if (body == null) {
                        JsonDataException exception = Util.unexpectedNull("body", "body", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 6:
                    // onPressAction is optional, and null is passed on to the DTO unchanged.
                    notificationActionDto = (NotificationActionDto) this.nullableNotificationActionDtoAdapter.fromJson(reader);
                    break;
                case 7:
                    // The avatar is required, and the same unexpectedNull rule as id applies.
                    notificationAvatarDto = (NotificationAvatarDto) this.notificationAvatarDtoAdapter.fromJson(reader);
                    if (notificationAvatarDto == null) {
                        JsonDataException exception = Util.unexpectedNull("avatar", "avatar", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 8:
                    // thumbnail and both button texts are optional and keep null just as title
                    // does.
                    thumbnail = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    buttonText1 = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    buttonText2 = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        // The object must close before the required-field checks run, so a malformed tail fails
        // first.
        reader.endObject();
        // Required keys are checked in the order id, type, ts, dismissed, body, avatar, so the
        // first absent one in that order names the error. For example, JSON holding only id and
        // body fails on type.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (userNotificationType == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (ts == null) {
            JsonDataException exception = Util.missingProperty("ts", "ts", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        // Unboxing is done only after the null check, so it cannot throw a NullPointerException.
        long longValue = ts.longValue();
        if (dismissed == null) {
            JsonDataException exception = Util.missingProperty("dismissed", "dismissed", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        boolean booleanValue = dismissed.booleanValue();
        if (body == null) {
            JsonDataException exception = Util.missingProperty("body", "body", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        // The avatar is checked last. The DTO is built only when it is present; otherwise control
        // falls through to the missingProperty throw below.
        if (notificationAvatarDto != null) {
            return new NotificationDto(id, userNotificationType, longValue, booleanValue, title, body, notificationActionDto, notificationAvatarDto, thumbnail, buttonText1, buttonText2);
        }
        JsonDataException exception = Util.missingProperty("avatar", "avatar", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, NotificationDto notificationDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected instead of being written as JSON null. Moshi's nullSafe() wrapper
        // handles null before this method is reached.
        if (notificationDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // The keys are written in the options-table order, although fromJson does not depend
            // on any order.
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, notificationDto.getId());
            writer.name("type");
            this.userNotificationTypeAdapter.toJson(writer, notificationDto.getType());
            writer.name("ts");
            // getTs and getDismissed return primitives, which are boxed to pass through the Long
            // and Boolean adapters.
            this.longAdapter.toJson(writer, notificationDto.getTs());
            writer.name("dismissed");
            this.booleanAdapter.toJson(writer, notificationDto.getDismissed());
            writer.name("title");
            // Optional fields go through the nullable adapter, so a null value is handed to the
            // writer as null rather than causing a throw.
            this.nullableStringAdapter.toJson(writer, notificationDto.getTitle());
            writer.name("body");
            this.stringAdapter.toJson(writer, notificationDto.getBody());
            writer.name("onPressAction");
            this.nullableNotificationActionDtoAdapter.toJson(writer, notificationDto.getOnPressAction());
            writer.name("avatar");
            this.notificationAvatarDtoAdapter.toJson(writer, notificationDto.getAvatar());
            writer.name("thumbnail");
            this.nullableStringAdapter.toJson(writer, notificationDto.getThumbnail());
            writer.name("buttonText1");
            this.nullableStringAdapter.toJson(writer, notificationDto.getButtonText1());
            writer.name("buttonText2");
            this.nullableStringAdapter.toJson(writer, notificationDto.getButtonText2());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(NotificationDto)". The fixed text is 22 characters and
        // the name 15, for 37 in total, so a buffer of 15 + 37 = 52 never has to grow.
        String className = String.valueOf("NotificationDto");
        StringBuilder sb = new StringBuilder(className.length() + 37);
        sb.append("GeneratedJsonAdapter(");
        sb.append(className);
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
