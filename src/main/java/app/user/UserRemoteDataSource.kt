/*
 * Exposes user-account backend endpoints as suspend functions that return ApiResult. Every method
 * follows one path: it switches to an injected dispatcher, resolves the UserApi from its Lazy
 * holder, and runs the single endpoint call inside backendRequestHandler.call, which produces the
 * returned ApiResult. The methods share no mutable state beyond the injected dependencies, so they
 * can be called in any order. Some methods run on the io dispatcher and others on the computation
 * dispatcher.
 */
package app.user

import api.BackendRequestHandler
import app.core2.CoroutineDispatchers
import app.core.ApiResult
import app.network.api2.UserApi
import com.bralator.common.models.SmallUser
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.auth.dto.PhoneDto
import com.bralator.melmeno.auth.dto.UserDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.auth.dto.UserProfileInfoDto
import com.bralator.melmeno.auth.dto.UserUpdateDto
import com.bralator.melmeno.auth.dto.VerifiedPhoneDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.blocked_users.BlockUserResponseDto
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmFacebookDataDto
import com.bralator.melmeno.premium.SubscriptionDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import kotlinx.coroutines.withContext
import dagger.Lazy

/**
 * Because UserApi is held in a Dagger Lazy, it is created on the first get(), which happens on the
 * first request. Later get() calls return that same instance.
 */
class UserRemoteDataSource(
	private val userRestService : Lazy<UserApi>,
	private val dispatchers : CoroutineDispatchers,
	private val backendRequestHandler : BackendRequestHandler,
) {
	/**
	 * The result carries no payload, so success or failure is only visible through the ApiResult
	 * variant that backendRequestHandler builds.
	 */
	suspend fun accountRemovalRequest() : ApiResult<Unit> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().requestAccountRemoval() }
		}
	}

	suspend fun blockUser(userId : String) : ApiResult<BlockUserResponseDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().blockUser(userId) }
		}
	}

	suspend fun confirmFacebookData(confirmFacebookDataDto : ConfirmFacebookDataDto) : ApiResult<UserInfoDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().confirmFacebookData(confirmFacebookDataDto) }
		}
	}

	/**
	 * This forwards to the updatePremium endpoint and returns the user as the backend reports it
	 * after the subscription details are applied.
	 */
	suspend fun confirmSubscriptionPurchase(subscriptionDetailsDto : SubscriptionDetailsDto) : ApiResult<UserDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().updatePremium(subscriptionDetailsDto) }
		}
	}

	suspend fun connectWithFacebook(facebookAuthenticationDto : FacebookAuthenticationDto) : ApiResult<UserInfoDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().linkFacebookAuth(facebookAuthenticationDto) }
		}
	}

	/**
	 * No argument is sent, so the endpoint works on whichever account the request is made for. The
	 * updated user info comes back.
	 */
	suspend fun disconnectFromFacebook() : ApiResult<UserInfoDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().deleteFacebookAuth() }
		}
	}

	suspend fun getBlockedUsers() : ApiResult<ListOfDtos<SmallUser>> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().getBlockedUsers() }
		}
	}

	/**
	 * This forwards to getProShippingCountries, and each entry in the returned list is a plain
	 * string.
	 */
	suspend fun getDalmeLorReplacementAvailableShippingCountryList() : ApiResult<ListOfDtos<String>> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().getProShippingCountries() }
		}
	}

	suspend fun getDalmeLorReplacementShippingAddress() : ApiResult<ShippingAddressDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().getProShipping() }
		}
	}

	/**
	 * Unlike the blocking and shipping calls, this call and the other profile and phone calls
	 * below run on dispatchers.computation, not dispatchers.io.
	 */
	suspend fun getUser() : ApiResult<UserInfoDto> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().getUserInfo() }
		}
	}

	suspend fun getUserProfile(userId : String) : ApiResult<UserProfileInfoDto> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().getUserProfile(userId) }
		}
	}

	/**
	 * This sends no body to createProOrder. Any shipping data the order needs must already be
	 * stored, for example through setDalmeLorReplacementShippingAddress.
	 */
	suspend fun makeDalmeLorReplacementOrder() : ApiResult<Unit> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().createProOrder() }
		}
	}

	/**
	 * The call returns only success or failure. The code sent here is checked later through
	 * verifyPhoneCode, which returns the updated user info.
	 */
	suspend fun requestPhoneCode(phoneDto : PhoneDto) : ApiResult<Unit> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().requestPhoneCode(phoneDto) }
		}
	}

	/**
	 * The backend echoes back the saved address as a ShippingAddressDto.
	 */
	suspend fun setDalmeLorReplacementShippingAddress(shippingAddressDto : ShippingAddressDto) : ApiResult<ShippingAddressDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().saveProShipping(shippingAddressDto) }
		}
	}

	/**
	 * This mirrors blockUser, taking the same userId and returning the same response type.
	 */
	suspend fun unBlockUser(userId : String) : ApiResult<BlockUserResponseDto> {
		return withContext(dispatchers.io) {
			backendRequestHandler.call { userRestService.get().unblockUser(userId) }
		}
	}

	suspend fun updateHomeLocation(location : LocationDto) : ApiResult<UserInfoDto> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().setHomeLocation(location) }
		}
	}

	/**
	 * This runs on the computation dispatcher and returns the user info as the backend holds it
	 * after the update.
	 */
	suspend fun updateUser(userUpdateDto : UserUpdateDto) : ApiResult<UserInfoDto> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().updateUserInfo(userUpdateDto) }
		}
	}

	suspend fun verifyPhoneCode(verifiedPhoneDto : VerifiedPhoneDto) : ApiResult<UserInfoDto> {
		return withContext(dispatchers.computation) {
			backendRequestHandler.call { userRestService.get().verifyPhoneCode(verifiedPhoneDto) }
		}
	}
}
