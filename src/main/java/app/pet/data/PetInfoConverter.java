/*
 * Converts a PetInfoDetailsDto to JSON text with Gson and back, returning null for a null JSON
 * string without calling Gson.
 */
package app.pet.data;

import java.lang.reflect.Type;

public final class PetInfoConverter {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    
    public PetInfoConverter() {
    }
    
    public final com.bralator.melmeno.pet.dto.PetInfoDetailsDto fromJson(
    java.lang.String json) {
        if (json == null) {
            return null;
        }
        // The type token tells Gson which class to build.
        Type type = new PetInfoTypeToken().getType();
        return gson.fromJson(json, type);
    }
    
    public final java.lang.String toJson(
    com.bralator.melmeno.pet.dto.PetInfoDetailsDto petInfo) {
        return gson.toJson(petInfo);
    }
}
