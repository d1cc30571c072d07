package app.pet.data;

import java.lang.reflect.Type;

/**
 * Converts MilaRoDto to and from JSON text so it can be stored in a single text column.
 */
public final class MilaRoConverter {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    
    public MilaRoConverter() {
    }
    
    public final com.bralator.melmeno.pet.dto.MilaRoDto fromJson(
    java.lang.String json) {
        // A NULL column reaches here as null and maps back to a null profile without calling Gson.
        if (json == null) {
            return null;
        }
        Type type = new MilaRoTypeToken().getType();
        return gson.fromJson(json, type);
    }
    
    public final java.lang.String toJson(
    com.bralator.melmeno.pet.dto.MilaRoDto milaRoDetails) {
        // Gson writes a null profile as the text null rather than returning null, and fromJson
        // reads that back as null.
        return gson.toJson(milaRoDetails);
    }
}
