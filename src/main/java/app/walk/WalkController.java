/*
 * Contract for the walk tracker. It also receives FitnessCallback results. It accepts separate
 * listeners for session saves, completion, step events, metrics, sync and state. It offers
 * operations to start, resume, end, discard and sync walks, plus queries keyed by a string.
 */
package app.walk;

import android.location.Location;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.bralator.melmeno.models.PetInfo;

public interface WalkController extends FitnessCallback {

    void addRecord(PetInfo petInfo);
    void resumeUnfinishedWalk(GoogleSignInAccount googleSignInAccount);
    void setRecordListener(WalkSessionListener walkSessionListener);
    void setWalkListener(WalkCompleteListener walkCompleteListener);
    void setEventListener(WalkEventListener walkEventListener);
    void setMetricsListener(WalkMetricsListener walkMetricsListener);
    void clearSession(String str);
    void deleteSession(String str);
    void discardWalk(String str);
    void recordLocation(Location location);
    void startSync(PetInfo petInfo, GoogleSignInAccount googleSignInAccount, boolean z);

    WalkCompleteListener getStepListener();

    boolean isActive();
    boolean isPending(String str);
    boolean isTracked(String str);

    void endWalk(String str);
    void setSyncListener(WalkSyncListener walkSyncListener);
    void setStateListener(WalkDataListener walkDataListener);
    void startWalk();
}
