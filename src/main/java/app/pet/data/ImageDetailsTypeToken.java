package app.pet.data;

// Carries the generic type of ImageDetailsDto for Gson.
public final class ImageDetailsTypeToken extends com.google.gson.reflect.TypeToken<com.bralator.melmeno.backend.dto.ImageDetailsDto> {
    /**
     * Gson reads the DTO type from the superclass type argument, so only an instance of this
     * subclass carries it.
     */
    ImageDetailsTypeToken() {
    }
}
