/*
 * Converts a notification action between JSON and NotificationActionDto using Moshi. The
 * constructor asks Moshi once for one adapter per member, and fromJson and toJson then delegate
 * each member to those cached adapters. fromJson walks the object key by key, matching each name
 * against a fixed Options table whose order sets the switch case numbers. It builds the DTO only
 * if "type" was present and non-null, while the other ten members may be absent or null. toJson
 * writes all eleven keys in the same order as that table.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationEvent;

public final class NotificationActionDtoJsonAdapter extends JsonAdapter<NotificationActionDto> {
    /**
     * Key table for selectName, where the position of each name is its case number in fromJson
     * ("type" is 0 and "offerDetails" is 10). Reordering or inserting a name here means
     * renumbering the switch to match.
     */
    private final JsonReader.Options options;
    /**
     * Only this adapter's null result is rejected; the results of the other ten adapters are
     * stored as they come, null included.
     */
    private final JsonAdapter<NavigationEvent> notificationActionAdapter;
    private final JsonAdapter<BadgeDetailsDto> nullableBadgeDetailsDtoAdapter;
    private final JsonAdapter<InviteDetailsDto> nullableInviteDetailsDtoAdapter;
    private final JsonAdapter<PostDetailsDto> nullablePostDetailsDtoAdapter;
    private final JsonAdapter<TutorialDetailsDto> nullableTutorialDetailsDtoAdapter;
    private final JsonAdapter<SmallUser> nullableSmallUserAdapter;
    private final JsonAdapter<SmallPet> nullableSmallPetAdapter;
    private final JsonAdapter<ZendeskDetailsDto> nullableZendeskDetailsDtoAdapter;
    private final JsonAdapter<UnlostPetFoundDetailsDto> nullableUnlostPetFoundDetailsDtoAdapter;
    private final JsonAdapter<UpfReportDto> nullableUpfReportDtoAdapter;
    private final JsonAdapter<OfferDetailsDto> nullableOfferDetailsDtoAdapter;

    /**
     * All lookups happen here, so each read or write reuses the same adapters. moshi.adapter
     * throws if it cannot build an adapter for a member type, so such a gap shows up when this
     * adapter is built rather than while a message is parsed.
     */
    public NotificationActionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("type", "badge", "invite", "post", "tutorial", "user", "pet", "zendesk", "petFound", "upfReport", "offerDetails");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // The empty set means no qualifier annotations. The last argument names the property for
        // Moshi's lookup error messages.
        JsonAdapter adapter = moshi.adapter(NavigationEvent.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.notificationActionAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(BadgeDetailsDto.class, SetsKt.emptySet(), "badge");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableBadgeDetailsDtoAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(InviteDetailsDto.class, SetsKt.emptySet(), "invite");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.nullableInviteDetailsDtoAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(PostDetailsDto.class, SetsKt.emptySet(), "post");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullablePostDetailsDtoAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(TutorialDetailsDto.class, SetsKt.emptySet(), "tutorial");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullableTutorialDetailsDtoAdapter = adapter5;
        JsonAdapter adapter6 = moshi.adapter(SmallUser.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        this.nullableSmallUserAdapter = adapter6;
        JsonAdapter adapter7 = moshi.adapter(SmallPet.class, SetsKt.emptySet(), "pet");
        Intrinsics.checkNotNullExpressionValue(adapter7, "adapter(...)");
        this.nullableSmallPetAdapter = adapter7;
        JsonAdapter adapter8 = moshi.adapter(ZendeskDetailsDto.class, SetsKt.emptySet(), "zendesk");
        Intrinsics.checkNotNullExpressionValue(adapter8, "adapter(...)");
        this.nullableZendeskDetailsDtoAdapter = adapter8;
        JsonAdapter adapter9 = moshi.adapter(UnlostPetFoundDetailsDto.class, SetsKt.emptySet(), "petFound");
        Intrinsics.checkNotNullExpressionValue(adapter9, "adapter(...)");
        this.nullableUnlostPetFoundDetailsDtoAdapter = adapter9;
        JsonAdapter adapter10 = moshi.adapter(UpfReportDto.class, SetsKt.emptySet(), "upfReport");
        Intrinsics.checkNotNullExpressionValue(adapter10, "adapter(...)");
        this.nullableUpfReportDtoAdapter = adapter10;
        JsonAdapter<OfferDetailsDto> adapter11 = moshi.adapter(OfferDetailsDto.class, SetsKt.emptySet(), "offerDetails");
        Intrinsics.checkNotNullExpressionValue(adapter11, "adapter(...)");
        this.nullableOfferDetailsDtoAdapter = adapter11;
    }

    @Override
    public NotificationActionDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // beginObject fails unless the next token opens an object, so a bare array or string
            // is rejected here.
            reader.beginObject();
            // Each local starts null so that a key absent from the JSON leaves its member null. If
            // a key repeats, the later value overwrites the earlier one.
            NavigationEvent navigationEvent = null;
            BadgeDetailsDto badgeDto = null;
            InviteDetailsDto inviteDto = null;
            PostDetailsDto postDto = null;
            TutorialDetailsDto tutorialDto = null;
            SmallUser smallUser = null;
            SmallPet smallPet = null;
            ZendeskDetailsDto zendeskDto = null;
            UnlostPetFoundDetailsDto petFoundDto = null;
            UpfReportDto upfReportDto = null;
            OfferDetailsDto offerDetailsDto = null;
            // hasNext turns false at the closing brace, ending the loop with whatever has been
            // gathered.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means the key is not in the options table. The name and its whole value,
                    // nested objects included, are skipped. For example,
                    // {"extra":{"a":1},"type":...} reads only type.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // A JSON null for type throws here at once, with the reader's path,
                        // instead of surfacing later as a missing property.
                        navigationEvent = this.notificationActionAdapter.fromJson(reader);
                        if (navigationEvent == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        continue;
                    // Cases 1 to 10 keep whatever the nested adapter returns, null included, with
                    // no check.
                    case 1:
                        badgeDto = this.nullableBadgeDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 2:
                        inviteDto = this.nullableInviteDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 3:
                        postDto = this.nullablePostDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 4:
                        tutorialDto = this.nullableTutorialDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 5:
                        smallUser = this.nullableSmallUserAdapter.fromJson(reader);
                        continue;
                    case 6:
                        smallPet = this.nullableSmallPetAdapter.fromJson(reader);
                        continue;
                    case 7:
                        zendeskDto = this.nullableZendeskDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 8:
                        petFoundDto = this.nullableUnlostPetFoundDetailsDtoAdapter.fromJson(reader);
                        continue;
                    case 9:
                        upfReportDto = this.nullableUpfReportDtoAdapter.fromJson(reader);
                        continue;
                    case 10:
                        offerDetailsDto = this.nullableOfferDetailsDtoAdapter.fromJson(reader);
                        continue;
                    default:
                        continue;
                }
            }
            // Consumes the closing brace before the result is built, leaving the reader positioned
            // after this object for the caller.
            reader.endObject();
            // type is the only required member. For example, {"post":{...}} with no type falls
            // through to missingProperty and throws, even though post was read.
            if (navigationEvent != null) {
                NotificationActionDto generatedConstructor = new NotificationActionDto(navigationEvent, badgeDto, inviteDto, postDto, tutorialDto, smallUser, smallPet, zendeskDto, petFoundDto, upfReportDto, offerDetailsDto);
                return generatedConstructor;
            }
            JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } catch (Throwable thrown) {
            // Any throwable, whether one of the JsonDataExceptions above or an IOException from
            // the reader, leaves unchanged, even though fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NotificationActionDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value != null) {
            writer.beginObject();
            // Every key is written on each call, in options-table order; null members are handed
            // to their adapters unchanged.
            writer.name("type");
            this.notificationActionAdapter.toJson(writer, value.getType());
            writer.name("badge");
            this.nullableBadgeDetailsDtoAdapter.toJson(writer, value.getBadge());
            writer.name("invite");
            this.nullableInviteDetailsDtoAdapter.toJson(writer, value.getInvite());
            writer.name("post");
            this.nullablePostDetailsDtoAdapter.toJson(writer, value.getPost());
            writer.name("tutorial");
            this.nullableTutorialDetailsDtoAdapter.toJson(writer, value.getTutorial());
            writer.name("user");
            this.nullableSmallUserAdapter.toJson(writer, value.getUser());
            writer.name("pet");
            this.nullableSmallPetAdapter.toJson(writer, value.getPet());
            writer.name("zendesk");
            this.nullableZendeskDetailsDtoAdapter.toJson(writer, value.getZendesk());
            writer.name("petFound");
            this.nullableUnlostPetFoundDetailsDtoAdapter.toJson(writer, value.getPetFound());
            writer.name("upfReport");
            this.nullableUpfReportDtoAdapter.toJson(writer, value.getUpfReport());
            writer.name("offerDetails");
            this.nullableOfferDetailsDtoAdapter.toJson(writer, value.getOfferDetails());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns "GeneratedJsonAdapter(NotificationActionDto)", which names this adapter when it is
     * printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("NotificationActionDto");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    // Rethrows any throwable unchecked, as the Kotlin original did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
