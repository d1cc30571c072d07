/*
 * Declares Retrofit calls for the current user's account and for blocking other users, all in the
 * Kotlin suspend form with bodies wrapped in Response. Most routes sit under /user/api, while
 * blocking lives under /communication/api/v1. Several paths are shared by two verbs, such as GET
 * and POST on pro shipping, or GET and PUT on userInfo, so the HTTP method alone selects the
 * operation.
 */
package app.network.api2;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto;
import com.bralator.melmeno.auth.dto.PasswordChangeDto;
import com.bralator.melmeno.auth.dto.PhoneDto;
import com.bralator.melmeno.auth.dto.UserDto;
import com.bralator.melmeno.auth.dto.UserInfoDto;
import com.bralator.melmeno.auth.dto.UserProfileInfoDto;
import com.bralator.melmeno.auth.dto.UserUpdateDto;
import com.bralator.melmeno.auth.dto.VerifiedPhoneDto;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.blocked_users.BlockUserResponseDto;
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto;
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmFacebookDataDto;
import com.bralator.melmeno.premium.SubscriptionDetailsDto;
import com.bralator.melmeno.social.dto.LocationDto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Retrofit API for calls regarding the users api.
 */
public interface UserApi {
    @DELETE("/user/api/user/auth/facebook")
    @Headers("Accept: application/json")
    Object deleteFacebookAuth(Continuation<? super Response<UserInfoDto>> continuation);

    /**
     * Reads the address that saveProShipping POSTs to this same path.
     */
    @GET("/user/api/user/pro/shipping")
    @Headers("Accept: application/json")
    Object getProShipping(Continuation<? super Response<ShippingAddressDto>> continuation);

    @Headers("Accept: application/json")
    @POST("/user/api/user/auth/facebook")
    Object linkFacebookAuth(@Body FacebookAuthenticationDto request, Continuation<? super Response<UserInfoDto>> continuation);

    /**
     * Sends no request body, and the Unit response leaves only the status code to show success.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/pro/order")
    Object createProOrder(Continuation<? super Response<Unit>> continuation);

    /**
     * Second step after requestPhoneCode: the received code goes in a VerifiedPhoneDto, and the
     * reply is the updated UserInfoDto.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/phone/verify-code")
    Object verifyPhoneCode(@Body VerifiedPhoneDto request, Continuation<? super Response<UserInfoDto>> continuation);

    /**
     * The same path accepts PUT in updateUserInfo; this GET only reads it.
     */
    @GET("/user/api/user/userInfo")
    @Headers("Accept: application/json")
    Object getUserInfo(Continuation<? super Response<UserInfoDto>> continuation);

    @Headers("Accept: application/json")
    @POST("/user/api/user/facebook/confirmation")
    Object confirmFacebookData(@Body ConfirmFacebookDataDto request, Continuation<? super Response<UserInfoDto>> continuation);

    /**
     * Countries arrive as Strings inside a ListOfDtos wrapper rather than a bare list.
     */
    @GET("/user/api/user/pro/shipping/country")
    @Headers("Accept: application/json")
    Object getProShippingCountries(Continuation<? super Response<ListOfDtos<String>>> continuation);

    /**
     * Retrofit URL-encodes userId into the path, so id 42 gives DELETE
     * /communication/api/v1/block/42, and a slash in the id becomes %2F. A null id throws
     * IllegalArgumentException before any request is sent.
     */
    @DELETE("/communication/api/v1/block/{userId}")
    @Headers("Accept: application/json")
    Object unblockUser(@Path("userId") String userId, Continuation<? super Response<BlockUserResponseDto>> continuation);

    /**
     * Has a Unit response; the code is then submitted through verifyPhoneCode.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/phone/request-code")
    Object requestPhoneCode(@Body PhoneDto request, Continuation<? super Response<Unit>> continuation);

    /**
     * Uses PUT rather than POST and returns the UserInfoDto after the change.
     */
    @Headers("Accept: application/json")
    @PUT("/user/api/user/password")
    Object changePassword(@Body PasswordChangeDto passwordChangeDto, Continuation<? super Response<UserInfoDto>> continuation);

    @Headers("Accept: application/json")
    @POST("/user/api/user/homeLocation")
    Object setHomeLocation(@Body LocationDto locationDto, Continuation<? super Response<UserInfoDto>> continuation);

    /**
     * A GET on the collection path; blockUser and unblockUser append the user id as one more
     * segment.
     */
    @GET("/communication/api/v1/block")
    @Headers("Accept: application/json")
    Object getBlockedUsers(Continuation<? super Response<ListOfDtos<SmallUser>>> continuation);

    /**
     * Returns the stored ShippingAddressDto, which can differ from the one sent.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/pro/shipping")
    Object saveProShipping(@Body ShippingAddressDto shippingAddressDto, Continuation<? super Response<ShippingAddressDto>> continuation);

    /**
     * Uses the v2 users route and fills the userId segment the same way as the block calls.
     */
    @GET("/user/api/v2/users/{userId}")
    @Headers("Accept: application/json")
    Object getUserProfile(@Path("userId") String userId, Continuation<? super Response<UserProfileInfoDto>> continuation);

    /**
     * Returns a UserDto, unlike the profile updates that return UserInfoDto.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/premium")
    Object updatePremium(@Body SubscriptionDetailsDto subscriptionDetailsDto, Continuation<? super Response<UserDto>> continuation);

    /**
     * POST creates the block, and DELETE on the same path in unblockUser removes it. Both return
     * BlockUserResponseDto.
     */
    @Headers("Accept: application/json")
    @POST("/communication/api/v1/block/{userId}")
    Object blockUser(@Path("userId") String userId, Continuation<? super Response<BlockUserResponseDto>> continuation);

    /**
     * A PUT with no body; the Unit response leaves only the status to check.
     */
    @Headers("Accept: application/json")
    @PUT("/user/api/v2/users/requestRemove")
    Object requestAccountRemoval(Continuation<? super Response<Unit>> continuation);

    /**
     * Writes a UserUpdateDto to the path that getUserInfo reads and returns the resulting
     * UserInfoDto.
     */
    @Headers("Accept: application/json")
    @PUT("/user/api/user/userInfo")
    Object updateUserInfo(@Body UserUpdateDto userUpdateDto, Continuation<? super Response<UserInfoDto>> continuation);
}
