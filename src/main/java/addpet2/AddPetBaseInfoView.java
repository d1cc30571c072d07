package addpet2;

import app.core.ApiResult;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface AddPetBaseInfoView extends BaseView {
    void setPetName(String name);
    /**
     * Receives the chosen photo Uri together with a success flag.
     */
    void onPhotoSelected(Uri uri, boolean isSuccess);
    LiveData<String> observeTitle();
    LiveData<ViewCommand.SetEnabledCommand> observeNavigation();

    /** Messages to show (a failed upload's ShowMessage). */
    LiveData<ViewCommand> observeMessages();

    /** Failed requests. */
    LiveData<ApiResult.Failure> observeFailures();

    /** true while the photo uploads. */
    LiveData<Boolean> observeLoading();
}
