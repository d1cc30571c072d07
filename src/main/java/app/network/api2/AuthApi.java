/*
 * Declares the authentication calls as Retrofit methods, each a JSON POST. Every method except
 * refreshToken uses the Kotlin suspend form, with a Continuation parameter and an Object return.
 * refreshToken returns an RxJava 2 Single instead. Bodies are wrapped in Response, so HTTP error
 * statuses reach the caller as values, not exceptions.
 */
package app.network.api2;

import com.bralator.melmeno.auth.dto.CodeAndPasswordDto;
import com.bralator.melmeno.auth.dto.EmailDto;
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto;
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto;
import com.bralator.melmeno.auth.dto.LocalSignUpDto;
import com.bralator.melmeno.auth.dto.RefreshTokenSubmitDto;
import com.bralator.melmeno.auth.dto.UserDto;
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import io.reactivex.Single;

/**
 * Retrofit API to authenticate a user.
 */
public interface AuthApi {

    /**
     * Each path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/auth/v2/sign-up")
    Object signUp(@Body LocalSignUpDto request, Continuation<? super Response<UserDto>> continuation);

    /**
     * The Unit body carries nothing, so success can be judged only from the status code.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/password/request-reset")
    Object requestPasswordReset(@Body EmailDto request, Continuation<? super Response<Unit>> continuation);

    @Headers("Accept: application/json")
    @POST("/user/api/auth/v2/sign-in")
    Object signIn(@Body LocalLoginAuthenticationDto request, Continuation<? super Response<UserDto>> continuation);

    /**
     * Needs an RxJava 2 call adapter factory on the Retrofit instance, or the first call fails
     * with IllegalArgumentException. The request is sent only when the Single is subscribed.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/auth/v2/refresh")
    Single<Response<UserDto>> refreshToken(@Body RefreshTokenSubmitDto refreshTokenSubmitDto);

    /**
     * Posts to the firebase auth route rather than a v2 path, yet returns a UserDto like the
     * sign-in calls.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/auth/firebase")
    Object confirmAppleData(@Body ConfirmAppleDataDto request, Continuation<? super Response<UserDto>> continuation);

    /**
     * Carries the code and the new password together in one body; like requestPasswordReset, its
     * reply has no usable body.
     */
    @Headers("Accept: application/json")
    @POST("/user/api/user/password/reset-with-code")
    Object resetPasswordWithCode(@Body CodeAndPasswordDto request, Continuation<? super Response<Unit>> continuation);

    @Headers("Accept: application/json")
    @POST("/user/api/auth/v2/facebook")
    Object signInWithFacebook(@Body FacebookAuthenticationDto request, Continuation<? super Response<UserDto>> continuation);
}
