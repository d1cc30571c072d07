/*
 * Stores pet data in two places: pet profiles as PetProfile rows through the database's user pet
 * DAO, converted from and to PetDetailsDto, and small values in two SharedPreferences instances
 * obtained lazily. The founder-details map is written as Gson JSON under the key
 * "unlostPetFounderDetails" in the ralbeVia preferences and parsed back from that same key, so the
 * setter and getter must agree on it. The methods that take a Continuation run synchronously and
 * return their result directly rather than suspending. clearPrefs wipes both preference files but
 * leaves database rows in place.
 */
package app.pet.data;

import android.content.SharedPreferences;

import app.pet.PetProfile;

import com.google.gson.Gson;
import com.bralator.common.room.MelmenoDatabase;
import com.bralator.melmeno.pet.data.UnlostPetFounderDetails;
import com.bralator.melmeno.pet.dto.PetDetailsDto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local data source for pet related data.
 * Wraps shared preferences and Room database access.
 */
public final class PetLocalDataSource {

    /**
     * Both preference instances are wrapped in dagger.Lazy, so building this class does not obtain
     * them; each is fetched on the first get() inside a method.
     */
    private final dagger.Lazy<SharedPreferences> petPrefsProvider;
    private final dagger.Lazy<SharedPreferences> ralbeViaPrefsProvider;
    private final MelmenoDatabase database;

    public PetLocalDataSource(
            dagger.Lazy<SharedPreferences> petPrefs,
            dagger.Lazy<SharedPreferences> ralbeViaPrefs,
            MelmenoDatabase database
    ) {
        // Null arguments fail here with an exception instead of later inside a method.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(petPrefs, "petPrefs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralbeViaPrefs, "ralbeViaPrefs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");

        this.petPrefsProvider = petPrefs;
        this.ralbeViaPrefsProvider = ralbeViaPrefs;
        this.database = database;
    }

    /**
     * Clears the ralbeVia file first, then the pet file; apply() updates the in-memory values at
     * once and writes to disk in the background, so a read right after this already sees empty
     * preferences.
     */
    public void clearPrefs() {
        SharedPreferences lostPrefs = ralbeViaPrefsProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lostPrefs, "get(...)");
        SharedPreferences.Editor editor = lostPrefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.apply();

        SharedPreferences prefs = petPrefsProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor petEditor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(petEditor, "editor");
        petEditor.clear();
        petEditor.apply();
    }

    public Object getPetDetails(String petId, kotlin.coroutines.Continuation<? super PetDetailsDto> continuation) {
        // The DAO yields null for an unknown id, which becomes a null result rather than an
        // exception.
        PetProfile localPet = database.getUserPetDao().findById(petId);
        return localPet == null ? null : new PetDetailsDto(localPet);
    }

    public Map<String, UnlostPetFounderDetails> getUnlostPetFounderDetails() {
        String value = ralbeViaPrefsProvider.get().getString("unlostPetFounderDetails", "");
        // A missing key reads as the "" default. That case and the kotlin.text.StringsKt.q check both return a
        // fresh mutable map without calling Gson.
        boolean isEmpty = value == null || kotlin.text.StringsKt.isBlank(value);
        if (isEmpty) {
            return new HashMap<>();
        }

        // The token carries the full generic map type, so Gson builds UnlostPetFounderDetails
        // values instead of generic JSON objects; malformed stored text makes fromJson throw, and
        // that exception reaches the caller.
        Type mapType = new FoundersMapTypeToken().getType();
        Gson gson = new Gson();
        Map<String, UnlostPetFounderDetails> map =
                (Map) gson.fromJson(value, mapType);
        // The stored text "null" is not blank, so Gson parses it to null and this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(map);
        return map;
    }

    public Object getAllPets(kotlin.coroutines.Continuation<? super List<PetDetailsDto>> continuation) {
        // One DTO per stored row, in the order the DAO returns them; an empty table yields an
        // empty list.
        List<PetProfile> localPets = database.getUserPetDao().getAll();
        List<PetDetailsDto> pets = new ArrayList<>();
        for (PetProfile localPet : localPets) {
            pets.add(new PetDetailsDto(localPet));
        }
        return pets;
    }

    /**
     * Deleting an id with no stored row does nothing and still returns kotlin.Unit.INSTANCE.
     */
    public Object deletePet(String petId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The row is loaded first because delete is given the entity rather than the id.
        PetProfile localPet = database.getUserPetDao().findById(petId);
        if (localPet != null) {
            database.getUserPetDao().delete(localPet);
        }
        return kotlin.Unit.INSTANCE;
    }

    public Object insertPet(PetDetailsDto petDto, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        database.getUserPetDao().upsert(new PetProfile(petDto));
        return kotlin.Unit.INSTANCE;
    }

    public Object insertPets(List<PetDetailsDto> petDtos, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // One upsert per DTO, in list order; an empty list makes no DAO call.
        for (PetDetailsDto petDto : petDtos) {
            database.getUserPetDao().upsert(new PetProfile(petDto));
        }
        return kotlin.Unit.INSTANCE;
    }

    public void setAddPetOnboardingDisplayed(boolean shown) {
        SharedPreferences prefs = petPrefsProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Readers must use this exact key string; the flag lives in the pet preferences, so
        // clearPrefs also removes it.
        editor.putBoolean("pettAddPetOnboardingDisplayed", shown);
        editor.apply();
    }

    public void setUnlostPetFounderDetails(Map<String, UnlostPetFounderDetails> value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        SharedPreferences prefs = ralbeViaPrefsProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        Gson gson = new Gson();
        // The whole map replaces the previous value. An empty map is stored as "{}", which is not
        // blank, so the getter parses it through Gson and returns an empty map.
        editor.putString("unlostPetFounderDetails", gson.toJson(value));
        editor.apply();
    }
}
