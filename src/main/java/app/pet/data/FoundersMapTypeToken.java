/*
 * Gson type token for a map from string keys to UnlostPetFounderDetails values, used to read that
 * map back from JSON text.
 */
package app.pet.data;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.pet.data.UnlostPetFounderDetails;

import java.util.Map;

public final class FoundersMapTypeToken extends TypeToken<Map<String, ? extends UnlostPetFounderDetails>> {
    FoundersMapTypeToken() {}
}
