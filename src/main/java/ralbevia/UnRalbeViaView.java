/*
 * Declares a view contract with two void actions and three LiveData streams, one of which emits
 * the same UnRalbeViaDetails type that showPetDetails accepts.
 */
package ralbevia;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface UnRalbeViaView extends BaseView {
	LiveData<ViewCommand.ResIdCommand> observeCloseCommand();
	void showPetDetails(UnRalbeViaDetails unlostPetDetails);
	LiveData<UnRalbeViaDetails> observePetDetails();
	LiveData<ViewCommand.ShowListCommand> observeOpenCommand();
	void onContactClicked();
}
