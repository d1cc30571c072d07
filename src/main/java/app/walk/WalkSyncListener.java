/*
 * Receives sync progress: start, per-pet sync, uploaded batches with their locations, upload
 * failures, removals, cancellation, reset and finish.
 */
package app.walk;

import java.util.List;

import app.walk.model.WalkLocalDto;
import app.walk.model.WalkLocation;

public interface WalkSyncListener {
    void onPetSynced(String str);
    void onSessionRemoved(String str);
    void onSyncCancelled();
    void onSyncReset();
    void onSyncStarted();
    void onUploadFailed(String str);
    void onBatchUploaded(WalkLocalDto walkLocalDto, List<WalkLocation> list);
    void onWalkFinished();
}
