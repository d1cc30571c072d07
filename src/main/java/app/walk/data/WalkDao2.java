package app.walk.data;

import app.walk.model.WalkLocalDto;
import app.walk.model.WalkLocation;

import java.util.List;

/** Room access to the walks and walk_locations tables (WalkDaoImpl2). */
public interface WalkDao2 {
    long insertWalk(WalkLocalDto walk);

    void insertLocations(WalkLocation... locations);

    List<WalkLocalDto> getUnfinishedWalks();

    void deleteWalk(WalkLocalDto walk);

    void deleteAllWalks();

    void deleteWalkById(String walkId);

    void deleteLocationsForWalk(String walkId);

    List<WalkLocalDto> getUnuploadedWalks(String petId);

    void updateWalks(WalkLocalDto... walks);

    List<WalkLocalDto> getUploadedWalks(String petId);

    WalkLocation getLatestLocation(String walkId);

    List<WalkLocation> getLocations(String walkId);

    /** Clears the stored walks when the user signs out. */
    default void deleteAll() {
        deleteAllWalks();
    }
}
