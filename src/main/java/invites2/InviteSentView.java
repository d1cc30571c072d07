/*
 * Declares the invite-sent screen's contract: one LiveData of ShowListCommand values and a call
 * that restores state from a Bundle.
 */
package invites2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface InviteSentView extends BaseView {
    LiveData<ViewCommand.ShowListCommand> observeCommands();

    void restoreState(Bundle bundle);
}
