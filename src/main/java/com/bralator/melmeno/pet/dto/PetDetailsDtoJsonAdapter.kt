/*
 * Converts PetDetailsDto to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property type from the given Moshi instance. fromJson walks the object's keys,
 * matches each against options by index and decodes its value with the matching delegate. It also
 * records in a bitmask which of milaRoDetails, conversationEnabled, newMessages and qrTags were
 * present. When all four were seen it calls the constructor directly; otherwise it calls, through
 * reflection, a constructor that also takes the mask, and caches that lookup in constructorRef.
 * toJson writes all 24 properties in one fixed order.
 */
package com.bralator.melmeno.pet.dto

import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PetDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PetDetailsDto>() {
    /**
     * Holds the reflective constructor found in fromJson; it starts null and is filled on the
     * first read that lacks one of the four tracked keys. Volatile lets a write by one thread be
     * seen by others; two threads that race may both look it up, and both get the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PetDetailsDto>? = null

    /**
     * selectName returns the position of the matched key in this list, so this order must stay in
     * step with the numbered branches in fromJson. For example "milaRoDetails" is index 16, which
     * is also its mask bit and its position in the reflective constructor's parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "image", "lost", "name", "ownerId", "petInfo",
        "petType", "relationType", "onWalk", "tagInfo", "sharedUsersCount",
        "userInRange", "lostPostId", "following", "owner", "completionScore",
        "milaRoDetails", "userOnWalk", "conversationEnabled", "newMessages", "upfReport",
        "qrTags", "microchip", "license"
    )
    /**
     * Shared by id, name and ownerId; fromJson turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageDetailsDtoAdapter: JsonAdapter<ImageDetailsDto> = moshi.adapter(ImageDetailsDto::class.java, emptySet(), "image")
    /**
     * Shared by lost, conversationEnabled and newMessages; Boolean::class.java is the primitive
     * boolean class, unlike the javaObjectType lookup used for the nullable Boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "lost")
    private val nullablePetInfoDetailsDtoAdapter: JsonAdapter<PetInfoDetailsDto?> = moshi.adapter(PetInfoDetailsDto::class.java, emptySet(), "petInfo")
    private val petTypeAdapter: JsonAdapter<PetType> = moshi.adapter(PetType::class.java, emptySet(), "petType")
    private val relationTypeAdapter: JsonAdapter<RelationType> = moshi.adapter(RelationType::class.java, emptySet(), "relationType")
    /**
     * The boxed type is requested so that null can come back; shared by onWalk, following and
     * owner.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "onWalk")
    private val nullableTagWithLocationDtoAdapter: JsonAdapter<TagWithLocationDto?> = moshi.adapter(TagWithLocationDto::class.java, emptySet(), "tagInfo")
    /**
     * Shared by sharedUsersCount and completionScore.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sharedUsersCount")
    /**
     * Shared by userInRange and userOnWalk, which have the same type.
     */
    private val nullableUserInRangeDtoAdapter: JsonAdapter<UserInRangeDto?> = moshi.adapter(UserInRangeDto::class.java, emptySet(), "userInRange")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lostPostId")
    private val nullableMilaRoDtoAdapter: JsonAdapter<MilaRoDto?> = moshi.adapter(MilaRoDto::class.java, emptySet(), "milaRoDetails")
    private val nullableUpfReportDtoAdapter: JsonAdapter<UpfReportDto?> = moshi.adapter(UpfReportDto::class.java, emptySet(), "upfReport")
    /**
     * Built from a parameterized List<QrCodeDto> type so each element is decoded as QrCodeDto;
     * fromJson still rejects a JSON null for qrTags.
     */
    private val listOfQrCodeDtoAdapter: JsonAdapter<List<QrCodeDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, QrCodeDto::class.java), emptySet(), "qrTags")
    /**
     * Shared by microchip and license.
     */
    private val nullableSafetyNumberDtoAdapter: JsonAdapter<SafetyNumberDto?> = moshi.adapter(SafetyNumberDto::class.java, emptySet(), "microchip")

    override fun toString(): String = "GeneratedJsonAdapter(PetDetailsDto)"

    /**
     * Expects the reader at a JSON object and consumes all of it. A repeated key overwrites the
     * earlier value. A JSON null for a non-null property throws at once through unexpectedNull,
     * while an absent one throws through missingProperty only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): PetDetailsDto {
        reader.beginObject()
        // Bits are cleared for properties that have constructor defaults and were present in the JSON
        var mask = -1
        // Every property starts null so that an absent key can be told apart from one that was
        // read; the non-null checks happen when the object is built.
        var id: String? = null
        var image: ImageDetailsDto? = null
        var lost: Boolean? = null
        var name: String? = null
        var ownerId: String? = null
        var petInfo: PetInfoDetailsDto? = null
        var petType: PetType? = null
        var relationType: RelationType? = null
        var onWalk: Boolean? = null
        var tagInfo: TagWithLocationDto? = null
        var sharedUsersCount: Int? = null
        var userInRange: UserInRangeDto? = null
        var lostPostId: String? = null
        var following: Boolean? = null
        var owner: Boolean? = null
        var completionScore: Int? = null
        var milaRoDetails: MilaRoDto? = null
        var userOnWalk: UserInRangeDto? = null
        // These two are primitives in the constructor, so they start as false rather than null. If
        // the key is absent, this false is still passed to the reflective constructor, and the set
        // mask bit makes that constructor use its default instead.
        var conversationEnabled = false
        var newMessages = false
        var upfReport: UpfReportDto? = null
        var qrTags: List<QrCodeDto>? = null
        var microchip: SafetyNumberDto? = null
        var license: SafetyNumberDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped. Both the name and its whole value, nested objects
                    // included, are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Non-null properties reject an explicit JSON null here, before any missing-key
                // check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> image = imageDetailsDtoAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
                2 -> lost = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("lost", "lost", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                4 -> ownerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ownerId", "ownerId", reader)
                // Nullable properties accept JSON null and leave no mark in the mask, so for these
                // a null value and an absent key give the same result.
                5 -> petInfo = nullablePetInfoDetailsDtoAdapter.fromJson(reader)
                6 -> petType = petTypeAdapter.fromJson(reader) ?: throw unexpectedNull("petType", "petType", reader)
                7 -> relationType = relationTypeAdapter.fromJson(reader) ?: throw unexpectedNull("relationType", "relationType", reader)
                8 -> onWalk = nullableBooleanAdapter.fromJson(reader)
                9 -> tagInfo = nullableTagWithLocationDtoAdapter.fromJson(reader)
                10 -> sharedUsersCount = nullableIntAdapter.fromJson(reader)
                11 -> userInRange = nullableUserInRangeDtoAdapter.fromJson(reader)
                12 -> lostPostId = nullableStringAdapter.fromJson(reader)
                13 -> following = nullableBooleanAdapter.fromJson(reader)
                14 -> owner = nullableBooleanAdapter.fromJson(reader)
                15 -> completionScore = nullableIntAdapter.fromJson(reader)
                16 -> {
                    milaRoDetails = nullableMilaRoDtoAdapter.fromJson(reader)
                    // Bit 16 is cleared even when the value read is null, so the reflective
                    // constructor keeps that null rather than putting its default in its place.
                    mask = mask and 0x10000.inv()
                }
                17 -> userOnWalk = nullableUserInRangeDtoAdapter.fromJson(reader)
                18 -> {
                    conversationEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("conversationEnabled", "conversationEnabled", reader)
                    // A JSON null has already thrown by this point, so bit 18 is cleared only
                    // after a real boolean was read.
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    newMessages = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("newMessages", "newMessages", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> upfReport = nullableUpfReportDtoAdapter.fromJson(reader)
                21 -> {
                    // qrTags is nullable only as a local; since a JSON null throws, a cleared bit
                    // 21 means a list was stored.
                    qrTags = listOfQrCodeDtoAdapter.fromJson(reader) ?: throw unexpectedNull("qrTags", "qrTags", reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> microchip = nullableSafetyNumberDtoAdapter.fromJson(reader)
                23 -> license = nullableSafetyNumberDtoAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // Bits 16, 18, 19 and 21 are 0x10000 + 0x40000 + 0x80000 + 0x200000 = 2949120, and -1 with
        // those bits cleared is -2949121. So this branch runs only when milaRoDetails,
        // conversationEnabled, newMessages and qrTags were all present, and the plain constructor
        // can be called.
        if (mask == -2949121) {
            // All four tracked keys were read, so the named-argument call needs no defaults. The
            // cast on qrTags holds because bit 21 can be clear only after a list was stored.
            return PetDetailsDto(
                id = id ?: throw missingProperty("id", "id", reader),
                image = image ?: throw missingProperty("image", "image", reader),
                lost = lost ?: throw missingProperty("lost", "lost", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                ownerId = ownerId ?: throw missingProperty("ownerId", "ownerId", reader),
                petInfo = petInfo,
                petType = petType ?: throw missingProperty("petType", "petType", reader),
                relationType = relationType ?: throw missingProperty("relationType", "relationType", reader),
                onWalk = onWalk,
                tagInfo = tagInfo,
                sharedUsersCount = sharedUsersCount,
                userOnWalk = userOnWalk,
                userInRange = userInRange,
                lostPostId = lostPostId,
                following = following,
                owner = owner,
                completionScore = completionScore,
                milaRoDetails = milaRoDetails,
                conversationEnabled = conversationEnabled,
                newMessages = newMessages,
                upfReport = upfReport,
                qrTags = qrTags as List<QrCodeDto>,
                microchip = microchip,
                license = license
            )
        }
        // Some defaulted properties were absent: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<PetDetailsDto> = this.constructorRef
            ?: PetDetailsDto::class.java.getDeclaredConstructor(
                String::class.java,
                ImageDetailsDto::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                PetInfoDetailsDto::class.java,
                PetType::class.java,
                RelationType::class.java,
                Boolean::class.javaObjectType,
                TagWithLocationDto::class.java,
                Int::class.javaObjectType,
                UserInRangeDto::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                MilaRoDto::class.java,
                UserInRangeDto::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                UpfReportDto::class.java,
                List::class.java,
                SafetyNumberDto::class.java,
                SafetyNumberDto::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, with userInRange before userOnWalk, and
        // end with the mask and null in the marker slot. The types in the lookup above must match
        // this order one for one, or getDeclaredConstructor throws NoSuchMethodException. Example:
        // JSON without newMessages leaves bit 19 set, so the mask is -1 with only bits 16, 18 and
        // 21 cleared. That gives -2424833, and the constructor supplies newMessages itself.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            image ?: throw missingProperty("image", "image", reader),
            lost ?: throw missingProperty("lost", "lost", reader),
            name ?: throw missingProperty("name", "name", reader),
            ownerId ?: throw missingProperty("ownerId", "ownerId", reader),
            petInfo,
            petType ?: throw missingProperty("petType", "petType", reader),
            relationType ?: throw missingProperty("relationType", "relationType", reader),
            onWalk,
            tagInfo,
            sharedUsersCount,
            userInRange,
            lostPostId,
            following,
            owner,
            completionScore,
            milaRoDetails,
            userOnWalk,
            conversationEnabled,
            newMessages,
            upfReport,
            qrTags,
            microchip,
            license,
            mask,
            null
        )
    }

    /**
     * Writes every property, nullable ones included, in the same order as options; the writer's
     * serializeNulls setting decides whether a null value appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: PetDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        imageDetailsDtoAdapter.toJson(writer, value_.image)
        writer.name("lost")
        booleanAdapter.toJson(writer, value_.lost)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ownerId")
        stringAdapter.toJson(writer, value_.ownerId)
        writer.name("petInfo")
        nullablePetInfoDetailsDtoAdapter.toJson(writer, value_.petInfo)
        writer.name("petType")
        petTypeAdapter.toJson(writer, value_.petType)
        writer.name("relationType")
        relationTypeAdapter.toJson(writer, value_.relationType)
        writer.name("onWalk")
        nullableBooleanAdapter.toJson(writer, value_.onWalk)
        writer.name("tagInfo")
        nullableTagWithLocationDtoAdapter.toJson(writer, value_.tagInfo)
        writer.name("sharedUsersCount")
        nullableIntAdapter.toJson(writer, value_.sharedUsersCount)
        writer.name("userInRange")
        nullableUserInRangeDtoAdapter.toJson(writer, value_.userInRange)
        writer.name("lostPostId")
        nullableStringAdapter.toJson(writer, value_.lostPostId)
        writer.name("following")
        nullableBooleanAdapter.toJson(writer, value_.following)
        writer.name("owner")
        nullableBooleanAdapter.toJson(writer, value_.owner)
        writer.name("completionScore")
        nullableIntAdapter.toJson(writer, value_.completionScore)
        writer.name("milaRoDetails")
        nullableMilaRoDtoAdapter.toJson(writer, value_.milaRoDetails)
        writer.name("userOnWalk")
        nullableUserInRangeDtoAdapter.toJson(writer, value_.userOnWalk)
        writer.name("conversationEnabled")
        booleanAdapter.toJson(writer, value_.conversationEnabled)
        writer.name("newMessages")
        booleanAdapter.toJson(writer, value_.newMessages)
        writer.name("upfReport")
        nullableUpfReportDtoAdapter.toJson(writer, value_.upfReport)
        writer.name("qrTags")
        // qrTags goes through the non-null list adapter, matching the read side, which never
        // accepts null for it.
        listOfQrCodeDtoAdapter.toJson(writer, value_.qrTags)
        writer.name("microchip")
        nullableSafetyNumberDtoAdapter.toJson(writer, value_.microchip)
        writer.name("license")
        nullableSafetyNumberDtoAdapter.toJson(writer, value_.license)
        writer.endObject()
    }
}
