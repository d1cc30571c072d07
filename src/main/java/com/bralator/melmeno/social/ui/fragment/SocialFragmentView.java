/*
 * Declares the contract for a profile-editing screen. The screen calls the void methods on user
 * actions, text input, image picks and activity results. It subscribes to the observe methods,
 * each of which returns LiveData of a ViewCommand subtype that the screen applies to its views.
 */
package com.bralator.melmeno.social.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.dialog.PendingAction;

/**
 * Actions and LiveData streams of the edit profile screen.
 */
public interface SocialFragmentView {
    void changePhoto();
    
    void changePassword();
    
    void saveChanges();
    
    void loadProfile();
    
    LiveData<ViewCommand.SetCountCommand> observeErrorRes();
    
    /**
     * Several streams share one command type; ShowListCommand serves four of them. The stream a
     * command arrives on, not its type, tells which field or control it is for.
     */
    LiveData<ViewCommand.ShowListCommand> observeEmailEmptyError();
    
    LiveData<ViewCommand.ShowListCommand> observeFacebookButtonText();
    
    LiveData<ViewCommand.ShowListCommand> observeNameError();
    
    LiveData<ViewCommand.ShowPopupCommand> observeDisconnectPopup();
    
    LiveData<ViewCommand.ImageLoadCommand> observeAvatar();
    
    LiveData<ViewCommand.ResIdCommand> observeFacebookAccessVisibility();
    
    LiveData<ViewCommand.ResIdCommand> observeEmailAccessVisibility();
    
    void changePhoneNumber();
    
    void uploadImage(Uri imageUri);
    
    LiveData<ViewCommand.NavigateCommand> observeNavigation();
    
    LiveData<ViewCommand.ShowTextCommand> observeEmail();
    
    LiveData<ViewCommand.ShowMessageCommand> observeErrorMessage();
    
    LiveData<ViewCommand.ShowTextCommand> observeFullName();
    
    LiveData<ViewCommand.ShowTextCommand> observePhone();
    
    LiveData<ViewCommand.NavigateBack> observeSuccess();
    
    LiveData<ViewCommand.SetTitleResCommand> observeTitleRes();
    
    LiveData<ViewCommand.ShowPopupCommand> observeSetPasswordPopup();
    
    LiveData<ViewCommand.ShowListCommand> observeEmailInvalidError();
    
    LiveData<ViewCommand.ScrollToTop> observeLoadFinished();

    void navigateBack();
    
    void setName(String name);
    
    void onFacebookClicked();

    /**
     * Takes the PendingAction of the confirmed popup.
     */
    void onActionConfirmed(PendingAction action);

    void setPassword();

    void setEmail(String email);

    LiveData<ViewCommand.HideKeyboard> observeLoadState();

    /**
     * Receives requestCode, resultCode and the Intent unchanged, so the screen can forward its own
     * onActivityResult call here; as in the platform callback, data may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
