/*
 * Keeps a pet post draft in MutableLiveData (flow type, body text, fallback pet name, author image
 * URL and picture list) and turns it into one-shot view commands, posted on EventLiveData streams
 * that are created lazily on first access. submitPost seeds the draft. onViewCreated fills in
 * defaults and pushes the header, text, picture and save-button state. addPhoto, onPictureRemoved
 * and setPetName change the draft and re-check the save button. The flow type decides whether the
 * header shows the signed-in user or the pet, and clearDraft packs the text and pictures into a
 * RalbeViaPost.
 */
package com.bralator.melmeno.missing_pet.create_post;

import android.content.Context;
import android.net.Uri;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthManager;
import app.core.EventLiveData;
import app.ralbevia.model.RalbeViaPost;
import app.ralbevia.model.TelroNiaPostViewModel;
import app.telronia.flow.PetPostType;
import app.user.UserRepository;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Lazy;
import transform.DefaultTransformation;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each public observe or get accessor returns one private stream typed as LiveData; pair an
 * accessor with its stream by the getter it calls, not by its name.
 */
public final class WhatHappenedViewModelImpl extends BaseViewModel implements TelroNiaPostViewModel {
    private final MelmenoApplication application;
    private final AuthManager authManager;
    private final UserRepository userRepository;
    /**
     * Receives the petName argument of submitPost and is shown in lost-flow headers, with "Pet"
     * used while it is null.
     */
    private final MutableLiveData<String> fallbackPetName;
    /**
     * Avatar URL that updateHeader uses whenever the flow type is not one of the three found
     * types.
     */
    private final MutableLiveData<String> authorImageUrl;
    /**
     * Holds the body text: submitPost's text argument and setPetName write it, and
     * updateSaveEnabled requires it to be non-empty.
     */
    private final MutableLiveData<String> petName;
    /**
     * Null until submitPost or onViewCreated sets a list; addPhoto and onPictureRemoved then
     * change that list in place without calling setValue.
     */
    private final MutableLiveData<List<RalbeViaPostPictureItem>> pictureItems;
    /**
     * PetPostType from submitPost; it is null until then, and most header checks treat null like a
     * found flow.
     */
    private final MutableLiveData<PetPostType> flowContext;
    /**
     * Each stream below is created by its factory's invoke on the first getValue of its Lazy, so a
     * stream that is never read is never allocated.
     */
    private final Lazy<EventLiveData<ViewCommand.ImageLoadCommand>> avatarImageCommands;
    private final Lazy<EventLiveData<ViewCommand.SetProgressCommand>> avatarIconCommands;
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> headerTextCommands;
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> timestampCommands;
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> bodyHintCommands;
    private final Lazy<EventLiveData<ViewCommand.SetEnabledCommand>> submitEnabledCommands;
    private final Lazy<EventLiveData<Uri>> removedUriCommands;
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> photoVisibilityCommands;
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> emptyStateVisibilityCommands;
    private final Lazy<EventLiveData<ViewCommand.DismissAll>> dismissAllCommands;
    private final Lazy<EventLiveData<RalbeViaPostPictureItem>> selectedPictureCommands;
    private final Lazy<EventLiveData<RalbeViaPost>> submitPostCommands;
    private final Lazy<EventLiveData<ViewCommand.ShowTextCommand>> petNameCommands;
    private final Lazy<EventLiveData<List<RalbeViaPostPictureItem>>> pictureItemsCommands;
    private final Lazy<EventLiveData<ViewCommand.ResIdCommand>> headerVisibilityCommands;
    private final Lazy<EventLiveData<ViewCommand.ViewIdRef>> menuCommands;

    public WhatHappenedViewModelImpl(MelmenoApplication application, AuthManager authManager, UserRepository userRepository) {
        super();
        this.application = application;
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.fallbackPetName = new MutableLiveData();
        this.authorImageUrl = new MutableLiveData();
        this.petName = new MutableLiveData();
        this.pictureItems = new MutableLiveData();
        this.flowContext = new MutableLiveData();
        // LazyKt.lazy without a mode is synchronized, so a concurrent first access still yields
        // one shared stream.
        this.avatarImageCommands = LazyKt.lazy(AvatarCommandFactory.INSTANCE);
        this.avatarIconCommands = LazyKt.lazy(AvatarIconFactory.INSTANCE);
        this.headerTextCommands = LazyKt.lazy(AuthorTextFactory.INSTANCE);
        this.timestampCommands = LazyKt.lazy(TimestampTextFactory.INSTANCE);
        this.bodyHintCommands = LazyKt.lazy(BodyHintFactory.INSTANCE);
        this.submitEnabledCommands = LazyKt.lazy(SubmitEnabledFactory.INSTANCE);
        this.removedUriCommands = LazyKt.lazy(RemovedUriFactory.INSTANCE);
        this.photoVisibilityCommands = LazyKt.lazy(PhotoVisibilityFactory.INSTANCE);
        this.emptyStateVisibilityCommands = LazyKt.lazy(EmptyStateVisibilityFactory.INSTANCE);
        this.dismissAllCommands = LazyKt.lazy(ExtraCommandFactory.INSTANCE);
        this.selectedPictureCommands = LazyKt.lazy(PictureItemFactory.INSTANCE);
        this.submitPostCommands = LazyKt.lazy(PostSubmitFactory.INSTANCE);
        this.petNameCommands = LazyKt.lazy(DescriptionTextFactory.INSTANCE);
        this.pictureItemsCommands = LazyKt.lazy(PictureListFactory.INSTANCE);
        this.headerVisibilityCommands = LazyKt.lazy(HeaderVisibilityFactory.INSTANCE);
        this.menuCommands = LazyKt.lazy(MenuCommandFactory.INSTANCE);
    }

    // Found-pet flows show the signed-in user as author, lost-pet flows show the pet.
    private final void updateHeader() {
        String textValue;
        // Logged-in users get a URL avatar and a header naming the user or the pet; guests get a
        // fixed drawable and a guest label.
        if (this.authManager.isLoggedIn()) {
            PetPostType imagePostType = this.flowContext.getValue();
            // Found flows use the signed-in user's image, and every other value, null included,
            // takes authorImageUrl; the two checks below instead treat null as a found flow.
            String imageUrl = (imagePostType == PetPostType.RAPORT || imagePostType == PetPostType.FOUND_PET_POST || imagePostType == PetPostType.EDIT_FOUND_PET_POST) ? this.userRepository.getUserImageUrl() : this.authorImageUrl.getValue();
            // A null URL posts no avatar command at all.
            if (imageUrl != null) {
                EventLiveData<ViewCommand.ImageLoadCommand> avatarImageCommands = getAvatarImageCommands();
                int avatarSize = R.dimen.common_post_avatar_size;
                // Avatar size is passed as a dimension resource id, not as pixels.
                avatarImageCommands.postValue(new ViewCommand.ImageLoadCommand(imageUrl, 0, avatarSize, 0.0f, 0.0f, 0.0f, new DefaultTransformation(), 0));
            }
            PetPostType headerPostType = this.flowContext.getValue();
            int headerResId;
            // Null or a found type picks the author template, the two lost types pick the
            // pet-is-lost template, and any other PetPostType throws NoWhenBranchMatchedException.
            if (headerPostType == null || headerPostType == PetPostType.RAPORT || headerPostType == PetPostType.FOUND_PET_POST || headerPostType == PetPostType.EDIT_FOUND_PET_POST) {
                headerResId = R.string.FOUND_PET_POST_LOGGED_IN_AUTHOR;
            } else if (headerPostType == PetPostType.LOST_PET_POST || headerPostType == PetPostType.EDIT_LOST_PET_POST) {
                headerResId = R.string.FEED_POST_HEADER_PET_IS_LOST;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            PetPostType namePostType = this.flowContext.getValue();
            if (namePostType == null || namePostType == PetPostType.RAPORT || namePostType == PetPostType.FOUND_PET_POST || namePostType == PetPostType.EDIT_FOUND_PET_POST) {
                textValue = this.userRepository.getUserFullName();
            } else if (namePostType == PetPostType.LOST_PET_POST || namePostType == PetPostType.EDIT_LOST_PET_POST) {
                String storedPetName = this.fallbackPetName.getValue();
                // Example: a lost flow with no fallback name gives textValue "Pet", which is
                // formatted in as "<b>Pet</b>".
                textValue = storedPetName == null ? "Pet" : storedPetName;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            EventLiveData<ViewCommand.ShowTextCommand> headerTextCommands = getHeaderTextCommands();
            // The name is wrapped in <b> tags before formatting, so the posted header text carries
            // HTML markup.
            String headerText = this.application.getString(headerResId, "<b>" + textValue + "</b>");
            headerTextCommands.postValue(new ViewCommand.ShowTextCommand(headerText));
        } else {
            // Guests get the bundled avatar drawable through a SetProgressCommand, and the author
            // template filled with the bolded guest label.
            getAvatarIconCommands().postValue(new ViewCommand.SetProgressCommand(R.drawable.ic_melmeno_avatar));
            Context context = this.application;
            String guestHeaderText = context.getString(R.string.FOUND_PET_POST_LOGGED_IN_AUTHOR, "<b>" + context.getString(R.string.FOUND_PET_POST_NOT_LOGGED_IN_AUTHOR) + "</b>");
            getHeaderTextCommands().postValue(new ViewCommand.ShowTextCommand(guestHeaderText));
        }
        // The info line defaults to the just-now text. Only logged-in lost flows replace it with
        // the owner template, whose two arguments are the user's full name and that same just-now
        // text.
        String infoText = this.application.getString(R.string.COMMON_JUST_NOW);
        if (this.authManager.isLoggedIn()) {
            PetPostType infoPostType = this.flowContext.getValue();
            if (infoPostType != null && infoPostType != PetPostType.RAPORT && infoPostType != PetPostType.FOUND_PET_POST && infoPostType != PetPostType.EDIT_FOUND_PET_POST) {
                if (infoPostType == PetPostType.LOST_PET_POST || infoPostType == PetPostType.EDIT_LOST_PET_POST) {
                    String ownerInfoText = this.application.getString(R.string.POST_HEADER_INFO_OWNER, this.userRepository.getUserFullName(), infoText);
                    infoText = ownerInfoText;
                } else {
                    // Any PetPostType outside the found and lost groups throws here as well.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // Posted on every call, logged in or not.
        getTimestampCommands().postValue(new ViewCommand.ShowTextCommand(infoText));
    }

    // Saving needs at least one picture and a non-empty text.
    private final void updateSaveEnabled() {
        // Example: two pictures and the text "Rex" post enabled=true, while two pictures with ""
        // or a null list post false. A value is posted on every call, even when it has not
        // changed.
        EventLiveData<ViewCommand.SetEnabledCommand> submitEnabledCommands = getSubmitEnabledCommands();
        boolean textEmpty = true;
        boolean enabled = false;
        // A null or empty picture list short-circuits to disabled without reading the text.
        if (!(this.pictureItems.getValue() == null || this.pictureItems.getValue().isEmpty())) {
            String text = this.petName.getValue();
            if (text != null && text.length() != 0) {
                textEmpty = false;
            }
            if (!textEmpty) {
                enabled = true;
            }
        }
        submitEnabledCommands.postValue(new ViewCommand.SetEnabledCommand(enabled));
    }

    private final boolean isRalbeViaPost() {
        // True only for the two lost flow types; a null flow type gives false.
        return this.flowContext.getValue() == PetPostType.LOST_PET_POST || this.flowContext.getValue() == PetPostType.EDIT_LOST_PET_POST;
    }

    @Override
    public void openPicturePicker() {
        // Posts the add-photo menu resource id; takePhoto posts the same command.
        getMenuCommands().postValue(new ViewCommand.ViewIdRef(R.menu.add_photo_menu, null));
    }

    @Override
    public void submitPost(PetPostType flowContext, String text, String petName, String authorImageUrl, List<RalbeViaPostPictureItem> list) {
        // Uses setValue, which MutableLiveData requires on the main thread. Nothing is posted
        // here, so the view only updates once onViewCreated or a later change runs.
        this.flowContext.setValue(flowContext);
        // The text argument becomes petName, and the petName argument becomes fallbackPetName.
        this.petName.setValue(text);
        this.fallbackPetName.setValue(petName);
        this.authorImageUrl.setValue(authorImageUrl);
        // toMutableList copies the caller's list, so later in-place adds and removes leave it
        // untouched; a null list stays null until onViewCreated replaces it.
        this.pictureItems.setValue(list != null ? CollectionsKt.toMutableList(list) : null);
    }

    @Override
    public void setPetName(String text) {
        // Stores the new body text, then re-posts the save-button state from it.
        this.petName.setValue(text);
        updateSaveEnabled();
    }

    @Override
    public void removePictureAt(int itemId) {
        // itemId is a menu item id: selectPhoto and takePhoto navigate to their screens, and any
        // other id does nothing.
        if (itemId != R.id.selectPhoto) {
            if (itemId == R.id.takePhoto) {
                navigate(FragmentCommand.TakePhoto.INSTANCE);
                return;
            }
            return;
        }
        navigate(FragmentCommand.SelectPhoto.INSTANCE);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Ensures a non-null list so that later addPhoto calls have something to append to.
        if (this.pictureItems.getValue() == null) {
            this.pictureItems.setValue(new ArrayList<>());
        }
        // The header row shows only for lost flows.
        getHeaderVisibilityCommands().postValue(new ViewCommand.ResIdCommand(isRalbeViaPost() ? View.VISIBLE : View.GONE));
        updateHeader();
        String text = this.petName.getValue();
        // A null text posts nothing.
        if (text != null) {
            getPetNameCommands().postValue(new ViewCommand.ShowTextCommand(text));
        }
        List<RalbeViaPostPictureItem> pictures = this.pictureItems.getValue();
        // With pictures already present, the photo-visibility stream gets GONE, the empty-state
        // stream gets VISIBLE, the with-photo hint is set, and the whole list is posted for
        // display.
        if (pictures != null && !pictures.isEmpty()) {
            getPhotoVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.GONE));
            getEmptyStateVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
            getBodyHintCommands().postValue(new ViewCommand.ShowListCommand(R.string.MISSING_PET_POST_BODY_HINT_WITH_PHOTO, null));
            getPictureItemsCommands().postValue(this.pictureItems.getValue());
        }
        // Posted last, after the list is guaranteed non-null.
        updateSaveEnabled();
    }

    @Override
    public void clearDraft() {
        List<RalbeViaPostPictureItem> pictures = this.pictureItems.getValue();
        // Draft state stays unchanged; the current text and picture list go into a RalbeViaPost on
        // the stream returned by observeUiState, and nothing is posted while the list is null.
        if (pictures != null) {
            getSubmitPostCommands().postValue(new RalbeViaPost(null, this.petName.getValue(), pictures, null, null, null, null, null, null, null, false, null, null));
        }
    }

    @Override
    public void addPhoto(Uri uri) {
        // The visibility and hint commands go out only for the first picture, because the check
        // runs before the new item is added.
        if (this.pictureItems.getValue() == null || this.pictureItems.getValue().isEmpty()) {
            getPhotoVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.GONE));
            getEmptyStateVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
            getBodyHintCommands().postValue(new ViewCommand.ShowListCommand(R.string.MISSING_PET_POST_BODY_HINT_WITH_PHOTO, null));
        }
        // New items carry the uri, with null and false in the other two fields.
        RalbeViaPostPictureItem ralbeViaPostPictureItem = new RalbeViaPostPictureItem(uri, null, false);
        List<RalbeViaPostPictureItem> pictures = this.pictureItems.getValue();
        // With a null list (submitPost given null and onViewCreated not yet run), the item is not
        // stored but is still posted as the selected picture.
        if (pictures != null) {
            pictures.add(ralbeViaPostPictureItem);
        }
        getSelectedPictureCommands().postValue(ralbeViaPostPictureItem);
        updateSaveEnabled();
    }

    @Override
    public void takePhoto() {
        getMenuCommands().postValue(new ViewCommand.ViewIdRef(R.menu.add_photo_menu, null));
    }

    @Override
    public void onPictureRemoved(Uri uri) {
        Object match;
        List<RalbeViaPostPictureItem> pictures = this.pictureItems.getValue();
        if (pictures != null) {
            // Search from the end for the last picture with this uri.
            ListIterator<RalbeViaPostPictureItem> listIterator = pictures.listIterator(pictures.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    match = listIterator.previous();
                    // Intrinsics.areEqual treats two nulls as equal, so a null uri matches an item
                    // whose uri is null.
                    if (Intrinsics.areEqual(((RalbeViaPostPictureItem) match).getUri(), uri)) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
        } else {
            match = null;
        }
        RalbeViaPostPictureItem ralbeViaPostPictureItem = (RalbeViaPostPictureItem) match;
        if (ralbeViaPostPictureItem != null) {
            List<RalbeViaPostPictureItem> currentPictures = this.pictureItems.getValue();
            if (currentPictures != null) {
                currentPictures.remove(ralbeViaPostPictureItem);
            }
        }
        // Posted even when no item matched or the list is null.
        getRemovedUriCommands().postValue(uri);
        // The visibility, save-state and hint commands flip back only when the list ends up empty
        // or null. While pictures remain, the picture condition for saving still holds, so the
        // save state is not re-posted.
        if (this.pictureItems.getValue() == null || this.pictureItems.getValue().isEmpty()) {
            getPhotoVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
            getEmptyStateVisibilityCommands().postValue(new ViewCommand.ResIdCommand(View.GONE));
            updateSaveEnabled();
            getBodyHintCommands().postValue(new ViewCommand.ShowListCommand(R.string.MISSING_PET_POST_BODY_HINT_WITHOUT_PHOTO, null));
        }
    }

    private final EventLiveData<List<RalbeViaPostPictureItem>> getPictureItemsCommands() {
        // Each getter forces its Lazy, creating the stream on the first call and returning that
        // same instance on every later call.
        return this.pictureItemsCommands.getValue();
    }

    private final EventLiveData<RalbeViaPostPictureItem> getSelectedPictureCommands() {
        return this.selectedPictureCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getPhotoVisibilityCommands() {
        return this.photoVisibilityCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getHeaderVisibilityCommands() {
        return this.headerVisibilityCommands.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getSubmitEnabledCommands() {
        return this.submitEnabledCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getEmptyStateVisibilityCommands() {
        return this.emptyStateVisibilityCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getAvatarImageCommands() {
        return this.avatarImageCommands.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getAvatarIconCommands() {
        return this.avatarIconCommands.getValue();
    }

    private final EventLiveData<RalbeViaPost> getSubmitPostCommands() {
        return this.submitPostCommands.getValue();
    }

    private final EventLiveData<Uri> getRemovedUriCommands() {
        return this.removedUriCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getTimestampCommands() {
        return this.timestampCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getHeaderTextCommands() {
        return this.headerTextCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getPetNameCommands() {
        return this.petNameCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getBodyHintCommands() {
        return this.bodyHintCommands.getValue();
    }

    private final EventLiveData<ViewCommand.ViewIdRef> getMenuCommands() {
        return this.menuCommands.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getDismissAllCommands() {
        return this.dismissAllCommands.getValue();
    }

    @Override
    public LiveData<RalbeViaPostPictureItem> getSelectedPicture() {
        // Typed as LiveData, whose setValue and postValue are protected, so callers of this type
        // can observe the stream but not post to it.
        return getSelectedPictureCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeErrorCommand() {
        // Returns the body-hint stream, which carries the with-photo and without-photo hint texts.
        return getBodyHintCommands();
    }

    @Override
    public LiveData<ViewCommand.SetProgressCommand> observeToastCommand() {
        // Returns the avatar-icon stream that guests receive in updateHeader.
        return getAvatarIconCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeNavigateCommand() {
        // Returns the header-visibility stream, which onViewCreated posts VISIBLE only for lost
        // flows.
        return getHeaderVisibilityCommands();
    }

    @Override
    public LiveData<ViewCommand.SetEnabledCommand> observeDialogCommand() {
        // Returns the save-button state that updateSaveEnabled posts.
        return getSubmitEnabledCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> observeLoadingCommand() {
        // Returns the stream onViewCreated posts the stored body text on.
        return getPetNameCommands();
    }

    @Override
    public LiveData<RalbeViaPost> observeUiState() {
        // Returns the stream clearDraft posts the assembled RalbeViaPost on.
        return getSubmitPostCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeSnackbarCommand() {
        return getPhotoVisibilityCommands();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> observePermissionCommand() {
        // Returns the DismissAll stream built by ExtraCommandFactory.
        return getDismissAllCommands();
    }

    @Override
    public LiveData<List<RalbeViaPostPictureItem>> getPictureItems() {
        return getPictureItemsCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> observeDatePickerCommand() {
        // Returns the info-line stream, holding either the just-now text or the owner template.
        return getTimestampCommands();
    }

    @Override
    public LiveData<ViewCommand.ViewIdRef> observeTimePickerCommand() {
        // Returns the add-photo menu stream shared by openPicturePicker and takePhoto.
        return getMenuCommands();
    }

    @Override
    public LiveData<ViewCommand.ImageLoadCommand> observeMapCommand() {
        // Returns the avatar image-load stream, which is only posted for logged-in users with a
        // non-null URL.
        return getAvatarImageCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> observeCloseCommand() {
        // Returns the header-text stream for both logged-in users and guests.
        return getHeaderTextCommands();
    }

    @Override
    public LiveData<Uri> observePhotoUri() {
        // Returns the removed-URI stream, posted on every onPictureRemoved call.
        return getRemovedUriCommands();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> observeShareCommand() {
        return getEmptyStateVisibilityCommands();
    }
}
