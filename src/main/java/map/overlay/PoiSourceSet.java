/*
 * Splits one POI list into eight per-category GeoSources, one for each named PoiCategory, so each
 * can back its own map source. The list constructor runs PoiSourceFactory once per category over
 * the same list. POIs whose names map to UNKNOWN go into none of the eight. The set is immutable,
 * and all eight sources are non-null.
 */
package map.overlay;

import com.bralator.melmeno.poi.data.PoiForMap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PoiSourceSet {

    @NotNull
    private final GeoSource retailers;

    @NotNull
    private final GeoSource petHazards;

    @NotNull
    private final GeoSource dogParks;

    @NotNull
    private final GeoSource petStores;

    @NotNull
    private final GeoSource petHospitals;

    @NotNull
    private final GeoSource vets;

    @NotNull
    private final GeoSource groomers;

    @NotNull
    private final GeoSource shelters;

    /**
     * Parameters are positional and share one type, so swapping two still compiles but files
     * features under the wrong source. The order is retailers, hazards, dog parks, stores,
     * hospitals, vets, groomers, shelters.
     */
    public PoiSourceSet(@NotNull GeoSource retailers, @NotNull GeoSource petHazards, @NotNull GeoSource dogParks,
                        @NotNull GeoSource petStores, @NotNull GeoSource petHospitals, @NotNull GeoSource vets,
                        @NotNull GeoSource groomers, @NotNull GeoSource shelters) {
        Intrinsics.checkNotNullParameter(retailers, "retailers");
        Intrinsics.checkNotNullParameter(petHazards, "petHazards");
        Intrinsics.checkNotNullParameter(dogParks, "dogParks");
        Intrinsics.checkNotNullParameter(petStores, "petStores");
        Intrinsics.checkNotNullParameter(petHospitals, "petHospitals");
        Intrinsics.checkNotNullParameter(vets, "vets");
        Intrinsics.checkNotNullParameter(groomers, "groomers");
        Intrinsics.checkNotNullParameter(shelters, "shelters");
        this.retailers = retailers;
        this.petHazards = petHazards;
        this.dogParks = dogParks;
        this.petStores = petStores;
        this.petHospitals = petHospitals;
        this.vets = vets;
        this.groomers = groomers;
        this.shelters = shelters;
    }

    @NotNull
    public final GeoSource getShelters() {
        return this.shelters;
    }

    @NotNull
    public final GeoSource getGroomers() {
        return this.groomers;
    }

    @NotNull
    public final GeoSource getVets() {
        return this.vets;
    }

    @NotNull
    public final GeoSource getRetailers() {
        return this.retailers;
    }

    @NotNull
    public final GeoSource getDogParks() {
        return this.dogParks;
    }

    @NotNull
    public final GeoSource getPetHazards() {
        return this.petHazards;
    }

    @NotNull
    public final GeoSource getPetHospitals() {
        return this.petHospitals;
    }

    @NotNull
    public final GeoSource getPetStores() {
        return this.petStores;
    }

    /**
     * The list is scanned eight times, once per category, and each pass keeps only its own POIs. A
     * POI lands in at most one source because its name maps to exactly one category. Example: two
     * "Dog Parks" POIs and one "Veterinarians" POI give dogParks two features, vets one, and empty
     * collections for the other six.
     */
    public PoiSourceSet(@NotNull List<PoiForMap> pois) {

        this(
                PoiSourceFactory.createSource(PoiCategory.MELMENO_RETAILER, pois),
                PoiSourceFactory.createSource(PoiCategory.PET_HAZARD, pois),
                PoiSourceFactory.createSource(PoiCategory.DOG_PARK, pois),
                PoiSourceFactory.createSource(PoiCategory.PET_STORE, pois),
                PoiSourceFactory.createSource(PoiCategory.PET_HOSPITAL, pois),
                PoiSourceFactory.createSource(PoiCategory.VET, pois),
                PoiSourceFactory.createSource(PoiCategory.GROOMER, pois),
                PoiSourceFactory.createSource(PoiCategory.SHELTER, pois)
        );
    }
}
