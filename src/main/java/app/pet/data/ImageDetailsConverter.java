/*
 * Converts an ImageDetailsDto to JSON text with Gson and back, returning null for a null JSON
 * string without calling Gson.
 */
package app.pet.data;

import java.lang.reflect.Type;

public final class ImageDetailsConverter {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    
    public ImageDetailsConverter() {
    }
    
    public final com.bralator.melmeno.backend.dto.ImageDetailsDto fromJson(
    java.lang.String json) {
        if (json == null) {
            return null;
        }
        // The type token gives Gson the target class to build.
        Type type = new ImageDetailsTypeToken().getType();
        return gson.fromJson(json, type);
    }
    
    public final java.lang.String toJson(
    com.bralator.melmeno.backend.dto.ImageDetailsDto image) {
        return gson.toJson(image);
    }
}
