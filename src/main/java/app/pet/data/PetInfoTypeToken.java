package app.pet.data;

// Carries the generic type of PetInfoDetailsDto for Gson.
public final class PetInfoTypeToken extends com.google.gson.reflect.TypeToken<com.bralator.melmeno.pet.dto.PetInfoDetailsDto> {
    /**
     * Gson reads the DTO type from the superclass type argument, so only an instance of this
     * subclass carries it.
     */
    PetInfoTypeToken() {
    }
}
