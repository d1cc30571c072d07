package app.ralbevia.model;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import base.BaseView;
import app.feed2.AddPictureListener;
import app.telronia.flow.PetPostType;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

/**
 * Contract for the view model backing the lost pet post form.
 */
public interface TelroNiaPostViewModel extends BaseView, AddPictureListener {
    /**
     * Each observe method exposes one kind of view state or command as LiveData for the screen to
     * react to.
     */
    LiveData<RalbeViaPostPictureItem> observePictureItem();

    /**
     * Sends a post built from the chosen type, landmark, time, description and picture list.
     */
    void submitPost(PetPostType type, String landmark, String time, String description, List<RalbeViaPostPictureItem> pictureItems);

    LiveData<ViewCommand.ResIdCommand> observeNavigateCommand();

    LiveData<ViewCommand.VisibilityCommand> observeLoadingCommand();

    LiveData<ViewCommand.EnabledCommand> observeDialogCommand();

    void loadPostById(String postId);

    LiveData<ViewCommand.ErrorCommand> observeErrorCommand();

    LiveData<ViewCommand.IntentCommand> observeMapCommand();

    LiveData<RalbeViaPost> observeUiState();

    /**
     * position is an index into the picture list the form holds.
     */
    void removePictureAt(int position);

    LiveData<ViewCommand.EnabledCommand> observeDatePickerCommand();

    LiveData<ViewCommand.DismissCommand> observeCloseCommand();

    LiveData<List<RalbeViaPostPictureItem>> observePictureItems();

    LiveData<ViewCommand.IntentCommand> observeShareCommand();

    LiveData<ViewCommand.PermissionCommand> observePermissionCommand();

    LiveData<ViewCommand.SnackbarCommand> observeSnackbarCommand();

    void reset();

    LiveData<ViewCommand.IntentCommand> observeCameraCommand();

    LiveData<Uri> observePhotoUri();

    void onPhotoPicked(Uri uri);

    void onAddPhotoClicked();

    LiveData<ViewCommand.EnabledCommand> observeTimePickerCommand();
}
