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
    LiveData<RalbeViaPostPictureItem> getSelectedPicture();

    /**
     * Starts the form from the chosen type, the text, the pet's name, the author's image and the
     * picture list.
     */
    void submitPost(PetPostType type, String text, String petName, String authorImageUrl, List<RalbeViaPostPictureItem> pictureItems);

    void setPetName(String text);

    /** Shows the form's state on a newly created view. */
    void onViewCreated();

    LiveData<ViewCommand.ResIdCommand> observeNavigateCommand();

    LiveData<ViewCommand.ShowTextCommand> observeLoadingCommand();

    LiveData<ViewCommand.SetEnabledCommand> observeDialogCommand();

    LiveData<ViewCommand.ShowListCommand> observeErrorCommand();

    LiveData<ViewCommand.ImageLoadCommand> observeMapCommand();

    LiveData<ViewCommand.SetProgressCommand> observeToastCommand();

    LiveData<RalbeViaPost> observeUiState();

    /**
     * itemId is the id of the add-photo menu item chosen.
     */
    void removePictureAt(int itemId);

    LiveData<ViewCommand.ShowTextCommand> observeDatePickerCommand();

    LiveData<ViewCommand.ShowTextCommand> observeCloseCommand();

    LiveData<List<RalbeViaPostPictureItem>> getPictureItems();

    LiveData<ViewCommand.ResIdCommand> observeShareCommand();

    LiveData<ViewCommand.DismissAll> observePermissionCommand();

    LiveData<ViewCommand.ResIdCommand> observeSnackbarCommand();

    void clearDraft();

    LiveData<Uri> observePhotoUri();

    void addPhoto(Uri uri);

    void takePhoto();

    LiveData<ViewCommand.ViewIdRef> observeTimePickerCommand();
}
