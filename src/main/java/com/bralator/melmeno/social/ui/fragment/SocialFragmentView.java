package com.bralator.melmeno.social.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.dialog.PendingAction;

/**
 * Actions and LiveData streams of the social feed screens.
 */
public interface SocialFragmentView {
    void refreshFeed();
    
    void hideKeyboard();
    
    void dismissDialog();
    
    void clearInputFocus();
    
    /**
     * Each observe method is tied to one ViewCommand type here, and implementations must emit
     * exactly that type on that stream.
     */
    LiveData<ViewCommand.SetCountCommand> observeScrollToPosition();
    
    LiveData<ViewCommand.ShowListCommand> observeShowSnackbar();
    
    LiveData<ViewCommand.ShowListCommand> observeShowDialog();
    
    LiveData<ViewCommand.ShowListCommand> observeShowAlert();
    
    LiveData<ViewCommand.ShowPopupCommand> observeOpenProfile();
    
    LiveData<ViewCommand.ImageLoadCommand> observeOpenLink();
    
    LiveData<ViewCommand.ResIdCommand> observeOpenCamera();
    
    LiveData<ViewCommand.ResIdCommand> observeOpenGallery();
    
    void openCamera();
    
    void uploadImage(Uri imageUri);
    
    LiveData<ViewCommand.NavigateCommand> observeShowError();
    
    LiveData<ViewCommand.ShowTextCommand> observeUpdateTitle();
    
    LiveData<ViewCommand.ShowMessageCommand> observeFinish();
    
    LiveData<ViewCommand.ShowTextCommand> observeShowMessage();
    
    LiveData<ViewCommand.ShowTextCommand> observeShowLoading();
    
    LiveData<ViewCommand.NavigateBack> observeNavigateToPost();
    
    LiveData<ViewCommand.SetTitleResCommand> observeNavigateToProfile();
    
    LiveData<ViewCommand.ShowPopupCommand> observeNavigateToLogin();
    
    LiveData<ViewCommand.ShowListCommand> observeShowRateDialog();
    
    LiveData<ViewCommand.ScrollToTop> observeNavigateBack();

    void loadNextPage();
    
    void showToast(String message);
    
    void onBackPressed();

    /**
     * Share takes a PendingAction, while openUrl takes a plain string.
     */
    void openShareSheet(PendingAction shareAction);

    void retryLoad();

    void openUrl(String url);

    LiveData<ViewCommand.HideKeyboard> observeLoadState();

    /**
     * Same parameters as the Activity result callback, so the host can forward its result
     * unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
