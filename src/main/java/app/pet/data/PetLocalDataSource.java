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

    private final vw.a_2<SharedPreferences> petPrefsProvider;
    private final vw.a_2<SharedPreferences> ralbeViaPrefsProvider;
    private final MelmenoDatabase database;

    public PetLocalDataSource(
            vw.a_2<SharedPreferences> petPrefs,
            vw.a_2<SharedPreferences> ralbeViaPrefs,
            MelmenoDatabase database
    ) {
        sy.l_2.g(petPrefs, "petPrefs");
        sy.l_2.g(ralbeViaPrefs, "ralbeViaPrefs");
        sy.l_2.g(database, "database");

        this.petPrefsProvider = petPrefs;
        this.ralbeViaPrefsProvider = ralbeViaPrefs;
        this.database = database;
    }

    /**
     * Wipes every key in both preference files; pet rows in the Room database are left in place.
     * apply() writes to disk asynchronously.
     */
    public void clearPrefs() {
        SharedPreferences lostPrefs = ralbeViaPrefsProvider.get();
        sy.l_2.f(lostPrefs, "get(...)");
        SharedPreferences.Editor editor = lostPrefs.edit();
        sy.l_2.f(editor, "editor");
        editor.clear();
        editor.apply();

        SharedPreferences prefs = petPrefsProvider.get();
        sy.l_2.f(prefs, "get(...)");
        SharedPreferences.Editor petEditor = prefs.edit();
        sy.l_2.f(petEditor, "editor");
        petEditor.clear();
        petEditor.apply();
    }

    /**
     * Returns null when no row matches petId. The continuation is never used, and the DAO call
     * runs synchronously inside this method.
     */
    public Object getPetDetails(String petId, iy.d_2<? super PetDetailsDto> continuation) {
        PetProfile localPet = database.getFifthDao().getById(petId);
        return localPet == null ? null : new PetDetailsDto(localPet);
    }

    public Map<String, UnlostPetFounderDetails> getUnlostPetFounderDetails() {
        String value = ralbeViaPrefsProvider.get().getString("unlostPetFounderDetails", "");
        // A missing key reads as the "" default. That case and the az.l_2.q check both return a
        // fresh mutable map without calling Gson.
        boolean isEmpty = value == null || az.l_2.q(value);
        if (isEmpty) {
            return new HashMap<>();
        }

        // The generic type token makes Gson build UnlostPetFounderDetails values rather than plain
        // maps.
        Type mapType = new FoundersMapTypeToken().getType();
        Gson gson = new Gson();
        Map<String, UnlostPetFounderDetails> map =
                (Map) gson.fromJson(value, mapType);
        sy.l_2.d(map);
        return map;
    }

    public Object getAllPets(iy.d_2<? super List<PetDetailsDto>> continuation) {
        List<PetProfile> localPets = database.getFifthDao().getAll();
        List<PetDetailsDto> pets = new ArrayList<>();
        for (PetProfile localPet : localPets) {
            pets.add(new PetDetailsDto(localPet));
        }
        return pets;
    }

    /**
     * Deleting an id with no stored row does nothing and still returns dy.x_2.a.
     */
    public Object deletePet(String petId, iy.d_2<? super dy.x_2> continuation) {
        PetProfile localPet = database.getFifthDao().getById(petId);
        if (localPet != null) {
            database.getFifthDao().delete(localPet);
        }
        return dy.x_2.a;
    }

    public Object insertPet(PetDetailsDto petDto, iy.d_2<? super dy.x_2> continuation) {
        database.getFifthDao().insert(new PetProfile(petDto));
        return dy.x_2.a;
    }

    /**
     * Inserts one row per DTO, in list order, each as a separate DAO call. An empty list writes
     * nothing.
     */
    public Object insertPets(List<PetDetailsDto> petDtos, iy.d_2<? super dy.x_2> continuation) {
        for (PetDetailsDto petDto : petDtos) {
            database.getFifthDao().insert(new PetProfile(petDto));
        }
        return dy.x_2.a;
    }

    public void setAddPetOnboardingDisplayed(boolean shown) {
        SharedPreferences prefs = petPrefsProvider.get();
        sy.l_2.f(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        sy.l_2.f(editor, "editor");
        // Anything that reads this flag must use this exact key string.
        editor.putBoolean("pettAddPetOnboardingDisplayed", shown);
        editor.apply();
    }

    public void setUnlostPetFounderDetails(Map<String, UnlostPetFounderDetails> value) {
        sy.l_2.g(value, "value");

        SharedPreferences prefs = ralbeViaPrefsProvider.get();
        sy.l_2.f(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        sy.l_2.f(editor, "editor");
        Gson gson = new Gson();
        // Overwrites the whole stored map, using the same key that getUnlostPetFounderDetails
        // reads.
        editor.putString("unlostPetFounderDetails", gson.toJson(value));
        editor.apply();
    }
}
