/*
 * Turns a POI category's display name into a PoiCategory constant by exact string match.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PoiCategoryMapper {

    @NotNull
    public static final PoiCategory fromName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        // Matching is exact and case-sensitive: "Dog Parks" maps to DOG_PARK, while "dog parks" or
        // "Dog Park" fall through to UNKNOWN. "Pet Store" only matches in the singular form
        // written here.
        switch(name){
            case "Melmeno Retailers" -> {
                return PoiCategory.MELMENO_RETAILER;
            }
            case "Pet Hazards" -> {
                return PoiCategory.PET_HAZARD;
            }
            case "Dog Parks" -> {
                return PoiCategory.DOG_PARK;
            }
            case "Pet Store" -> {
                return PoiCategory.PET_STORE;
            }
            case "Pet Hospitals" -> {
                return PoiCategory.PET_HOSPITAL;
            }
            case "Veterinarians" -> {
                return PoiCategory.VET;
            }
            case "Groomers" -> {
                return PoiCategory.GROOMER;
            }
            case "Animal Shelters" -> {
                return PoiCategory.SHELTER;
            }
            // Unrecognised names never throw; they yield UNKNOWN.
            default -> {
                return PoiCategory.UNKNOWN;
            }
        }

    }
}
