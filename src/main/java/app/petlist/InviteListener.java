/*
 * Callback through which the invite banner reports which invite type was tapped.
 */
package app.petlist;

import com.bralator.melmeno.util.InviteType;

public interface InviteListener {
    void onInviteTypeSelected(InviteType type);
}
