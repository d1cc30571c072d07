/*
 * Extends SocialViewModel with two LiveData streams, both of UserInfoDto, for the screen to
 * observe.
 */
package signup;

import androidx.lifecycle.LiveData;

import app.social.ui.SocialViewModel;

import com.bralator.melmeno.auth.dto.UserInfoDto;

public interface UserInfoView extends SocialViewModel {
	LiveData<UserInfoDto> observeUserInfo();
	LiveData<UserInfoDto> observeCurrentUser();
}
