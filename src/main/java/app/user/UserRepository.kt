/*
 * Sits between a local user cache and a remote user API, and also builds the fixed lists behind
 * the premium offer and settings screens. Getters read the cached user from userLocalDataSource on
 * every call, so they reflect whatever was last saved, and none of them reach the network. Suspend
 * methods call userRemoteDataSource. Refresh, update, phone verification and home location write a
 * successful result back with saveUser so later getters see it; the other remote calls leave the
 * cache alone. Offer and settings builders return new lists of resource ids, and the subscription
 * section depends on the cached account type and plan.
 */
package app.user

import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.event.FeatureStore
import app.feed3.FeedTab
import app.feed3.SubscriptionPlan
import app.location2.DimensionUtils
import app.pet.enums.PetFeature
import settingitems.ActionSettingItem
import settingitems.SettingHeaderItem as SectionSettingItem
import settingitems.SettingAction
import settingitems.SettingItem
import settingitems.ToggleSettingItem

import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.auth.dto.MelmenoAccountType
import com.bralator.melmeno.auth.dto.PhoneDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.auth.dto.UserUpdateDto
import com.bralator.melmeno.auth.dto.VerifiedPhoneDto
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmFacebookDataDto
import com.bralator.melmeno.premium.PremiumOfferListItem
import com.bralator.melmeno.premium.PremiumOfferListItemType
import com.bralator.melmeno.premium.SubscriptionDetailsDto
import com.bralator.melmeno.social.dto.LocationDto

import kotlinx.coroutines.withContext

/**
 * premiumFeatureManager is used only by isPremiumFeatureEnabled and clearSession. dispatchers
 * supplies the computation dispatcher that some suspend methods switch to; the rest run on the
 * caller's context.
 */
class UserRepository(
    private val userLocalDataSource: UserPreferences,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val premiumFeatureManager: FeatureStore,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Replaces the cached user that every getter in this class reads from.
     */
    fun setUserInfo(userInfoDto: UserInfoDto) = userLocalDataSource.saveUser(userInfoDto)
    /**
     * Null when there is no cached user, no subscription, or no promo code on it.
     */
    fun getPromoCode(): String? = userLocalDataSource.getCurrentUser()?.subscription?.promoCode
    fun getUserEmail(): String? {
        return userLocalDataSource.getCurrentUser()?.email
    }

    /**
     * Returns an empty string rather than null when no user is cached, so callers cannot tell "no
     * user" from the result's type.
     */
    fun getUserId(): String {
        return userLocalDataSource.getCurrentUser()?.userId.orEmpty()
    }

    fun getUserFullName(): String {
        return userLocalDataSource.getCurrentUser()?.fullName.orEmpty()
    }

    fun getUserFullPhoneNumber(): String? {
        return userLocalDataSource.getCurrentUser()?.fullPhoneNumber
    }

    /**
     * With no cached user the left side is null, so this returns false for every id passed in.
     */
    fun isCurrentUser(userId: String): Boolean {
        return userLocalDataSource.getCurrentUser()?.userId == userId
    }

    fun getUserImageUrl(): String? {
        return userLocalDataSource.getCurrentUser()?.image?.url
    }

    /**
     * Only TRIAL matches here, while hasPremiumAccess below also counts TRIAL as premium; with no
     * cached user both return false.
     */
    fun isTrialAccount() =
        userLocalDataSource.getCurrentUser()?.accountType == MelmenoAccountType.TRIAL

    fun hasPremiumAccess(): Boolean {
        val accountType = userLocalDataSource.getCurrentUser()?.accountType
        return accountType == MelmenoAccountType.PREMIUM || accountType == MelmenoAccountType.TRIAL
    }

    /**
     * The match is exact and case-sensitive. "YEARLY" gives Yearly, while "yearly", any other
     * string, a null subscription or no cached user all give NoSubscription.
     */
    fun getSubscriptionType(): SubscriptionPlan {
        val subscriptionLength = when (userLocalDataSource.getCurrentUser()?.subscription?.subscriptionLength) {
            "YEARLY" -> SubscriptionPlan.Yearly
            "MONTHLY" -> SubscriptionPlan.Monthly
            else -> SubscriptionPlan.NoSubscription
        }

        return subscriptionLength
    }

    /**
     * Sets the field on whatever object getCurrentUser returns and does not call saveUser
     * afterwards. When no user is cached, nothing happens.
     */
    fun setEntryScreen(startedTab: FeedTab) {
        userLocalDataSource.getCurrentUser()?.entryScreen = startedTab
    }

    /**
     * Falls back to FeedTab.FEED when there is no cached user or its entryScreen is null.
     */
    fun getEntryScreen(): FeedTab {
        return userLocalDataSource.getCurrentUser()?.entryScreen ?: FeedTab.FEED
    }

    /**
     * Asks the feature store only and ignores the cached account type, so it can differ from
     * hasPremiumAccess.
     */
    fun isPremiumFeatureEnabled() = premiumFeatureManager.isCoreEnabled()

    /**
     * On Success the fetched user is saved locally before the same result object is returned. Any
     * other result is passed back unchanged and leaves the cache as it was. There is no
     * withContext here, so the call runs on the caller's dispatcher.
     */
    suspend fun refreshUser(): ApiResult<UserInfoDto> {
        val freshUser = userRemoteDataSource.getUser()
        return when (freshUser) {
            is ApiResult.Success -> {
                userLocalDataSource.saveUser(freshUser.data)
                freshUser
            }
            else -> freshUser
        }
    }

    /**
     * Runs on the computation dispatcher. The server's returned user, not the outgoing update, is
     * what gets cached, and only on Success.
     */
    suspend fun updateUser(userData: UserUpdateDto): ApiResult<UserInfoDto> {
        return withContext(dispatchers.computation()) {
            val updatedUser = userRemoteDataSource.updateUser(userData)
            when (updatedUser) {
                is ApiResult.Success -> {
                    userLocalDataSource.saveUser(updatedUser.data)
                    updatedUser
                }
                else -> updatedUser
            }
        }
    }

    /**
     * Cache-first: the network is hit only when no user is cached. In that case refreshUser runs
     * inside this computation context and also saves the result. A cached user is wrapped in
     * Success without any freshness check.
     */
    suspend fun getUser() = withContext(dispatchers.computation()) {
        val preferencesUser = userLocalDataSource.getCurrentUser()
        if (preferencesUser != null) {
            ApiResult.Success(preferencesUser)
        } else {
            refreshUser()
        }
    }

    /**
     * Returns the remote profile without caching it, even when userId is the current user's.
     */
    suspend fun fetchUserProfileInfo(userId: String) = userRemoteDataSource.getUserProfile(userId)

    suspend fun requestPhoneCode(numbersDto: PhoneDto) = withContext(dispatchers.computation()) {
        userRemoteDataSource.requestPhoneCode(numbersDto)
    }

    /**
     * Same save-on-success pattern as updateUser. The result is returned whether or not it
     * succeeded.
     */
    suspend fun verifyPhoneCode(verifyPhoneDto: VerifiedPhoneDto): ApiResult<UserInfoDto> {
        return withContext(dispatchers.computation()) {
            val result = userRemoteDataSource.verifyPhoneCode(verifyPhoneDto)
            if (result is ApiResult.Success) {
                userLocalDataSource.saveUser(result.data)
            }
            result
        }
    }

    /**
     * The cached user is not refreshed here, so hasPremiumAccess and getSubscriptionType keep the
     * old values until refreshUser or another saving call runs.
     */
    suspend fun subscribe(paymentDetails: SubscriptionDetailsDto) = userRemoteDataSource.confirmSubscriptionPurchase(paymentDetails)

    /**
     * The empty else branch means a failure leaves the cached location untouched. The result is
     * returned in both cases.
     */
    suspend fun updateHomeLocation(geopointDto: LocationDto) = withContext(dispatchers.computation()) {
        val result = userRemoteDataSource.updateHomeLocation(geopointDto)
        when (result) {
            is ApiResult.Success -> userLocalDataSource.saveUser(result.data)
            else -> {}
        }
        result
    }

    /**
     * Reads only the cached copy. It is null when no user is cached or the user has no location.
     */
    suspend fun getUserHomeLocation() = withContext(dispatchers.computation()) {
        userLocalDataSource.getCurrentUser()?.location
    }

    /**
     * This and the following remote calls down to confirmFacebookData return the data source's
     * result unchanged, without switching dispatcher or writing to the cache.
     */
    suspend fun blockUser(userId: String) = userRemoteDataSource.blockUser(userId)

    suspend fun unblockUser(userId: String) = userRemoteDataSource.unBlockUser(userId)

    suspend fun fetchUser() = userRemoteDataSource.disconnectFromFacebook()

    suspend fun updateShippingAddress(shippingAddress: ShippingAddressDto) =
        userRemoteDataSource.setDalmeLorReplacementShippingAddress(shippingAddress)

    suspend fun fetchSmallUsers() = userRemoteDataSource.getBlockedUsers()

    suspend fun loginWithFacebook(request: FacebookAuthenticationDto) = userRemoteDataSource.connectWithFacebook(request)

    suspend fun fetchShippingAddress() =
        userRemoteDataSource.getDalmeLorReplacementShippingAddress()

    suspend fun fetchUserIds() =
        userRemoteDataSource.getDalmeLorReplacementAvailableShippingCountryList()

    suspend fun requestAccountDeletion() =
        userRemoteDataSource.makeDalmeLorReplacementOrder()

    suspend fun requestAccountRemoval() = userRemoteDataSource.accountRemovalRequest()

    suspend fun confirmFacebookData(requestData: ConfirmFacebookDataDto) =
        userRemoteDataSource.confirmFacebookData(requestData)

    /**
     * BLUETOOTH_TAG yields a header plus six items and MELMENO_QR a header plus five. Every other
     * feature goes to the generic builder, which may drop the row for the feature being offered.
     */
    fun getPremiumOfferItems(offerType: PetFeature): List<PremiumOfferListItem> {
        return when (offerType) {
            PetFeature.BLUETOOTH_TAG -> getBluetoothOfferItems()
            PetFeature.MELMENO_QR -> getMelmenoQrOfferItems()
            else -> buildGenericOfferItems(offerType)
        }
    }

    /**
     * In each row the feature's name resource goes in subtitleResId and its description in title,
     * which is the same layout the other offer builders use. The header here also carries a
     * subtitle, unlike buildOfferHeader's.
     */
    fun getRegularOfferItems(): List<PremiumOfferListItem> = listOf(
        PremiumOfferListItem(
            type = PremiumOfferListItemType.HEADER,
            subtitleResId = R.string.REGULAR_OFFER_SECONDARY_HEADER,
            title = R.string.REGULAR_OFFER_SECONDARY_FOOTNOTE
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_DESCRIPTION,
            iconResId = R.drawable.ic_message_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_DESCRIPTION,
            iconResId = R.drawable.ic_calendar_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_DESCRIPTION,
            iconResId = R.drawable.ic_share_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_DESCRIPTION,
            iconResId = R.drawable.ic_flier_lock_2
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_BODY,
            iconResId = R.drawable.ic_medical_lock
        )
    )

    /**
     * Sections are appended in a fixed order: general, subscription, support, share, legal. The
     * version row comes last, with its text built at call time from DimensionUtils rather than
     * from a resource.
     */
    fun getSettingsItems(): List<SettingItem> {
        return buildList {
            addAll(getRegularSettingsGeneral())
            addAll(getSubscriptionItems())
            addAll(getSupportItems())
            addAll(getShareItems())
            addAll(getLegalItems())

            add(
                ActionSettingItem(
                    title = "${DimensionUtils.appName()} ver. ${DimensionUtils.versionName()} (Build: ${DimensionUtils.buildNumber()})",
                    action = SettingAction.AppVersion
                )
            )
        }
    }

    /**
     * Returns null for the two device features. For SCAN_HISTORY, PRINTABLE_LOST_PET_POST,
     * SHARING_PET and PET_DOCUMENTS it returns a single item with the extended description. Any
     * other feature, SMS_ALERTS among them, still gets an item, but with null subtitle, title and
     * icon.
     */
    fun getOfferItemForContext(contextType: PetFeature): PremiumOfferListItem? {
        if (contextType == PetFeature.BLUETOOTH_TAG || contextType == PetFeature.MELMENO_QR) return null

        return PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = when (contextType) {
                PetFeature.SCAN_HISTORY -> R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_TITLE
                PetFeature.PRINTABLE_LOST_PET_POST -> R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_TITLE
                PetFeature.SHARING_PET -> R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_TITLE
                PetFeature.PET_DOCUMENTS -> R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_TITLE
                else -> null
            },
            title = when (contextType) {
                PetFeature.SCAN_HISTORY -> R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_EXTENDED_DESCRIPTION
                PetFeature.PRINTABLE_LOST_PET_POST -> R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_EXTENDED_DESCRIPTION
                PetFeature.SHARING_PET -> R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_EXTENDED_DESCRIPTION
                PetFeature.PET_DOCUMENTS -> R.string.SUBSCRIPTION_OFFER_FEATURE_EXTENDED_MEDICAL_PROFILE_DESCRIPTION
                else -> null
            },
            iconResId = when (contextType) {
                PetFeature.SCAN_HISTORY -> R.drawable.ic_calendar_lock_16
                PetFeature.PRINTABLE_LOST_PET_POST -> R.drawable.ic_flier_lock_2
                PetFeature.SHARING_PET -> R.drawable.ic_share_lock_16
                PetFeature.PET_DOCUMENTS -> R.drawable.ic_medical_lock
                else -> null
            }
        )
    }

    fun clearLocalUser() {
        userLocalDataSource.markBackgroundLocationPromptShown()
    }

    fun hasLocalUser(): Boolean = userLocalDataSource.isPrivilegeListPromptShown()

    fun isLocalUserStale(): Boolean = userLocalDataSource.isBackgroundLocationPromptShown()

    /**
     * Only a null check. No cached user gives false, the same as a user without the field.
     */
    fun hasEmail(): Boolean = userLocalDataSource.getCurrentUser()?.email != null

    /**
     * Same null-only check as hasEmail, applied to phoneNumber rather than fullPhoneNumber.
     */
    fun hasPhoneNumber(): Boolean = userLocalDataSource.getCurrentUser()?.phoneNumber != null

    /**
     * The comparison with true makes a missing user or subscription count as false.
     */
    fun hasFreeBatteries() =
        userLocalDataSource.getCurrentUser()?.subscription?.freeBatteriesAvailable == true

    fun hasPromoCode(): Boolean = userLocalDataSource.getCurrentUser()?.subscription?.promoCode != null

    fun resetLocalState() = userLocalDataSource.markPrivilegeListPromptShown()

    /**
     * Clears both the local session and the premium feature store, so isPremiumFeatureEnabled and
     * the cached-user getters reset together.
     */
    fun clearSession() {
        userLocalDataSource.clearSession()
        premiumFeatureManager.clear()
    }

    /**
     * Header first, then six rows that are all explicitly enabled.
     */
    private fun getRegularSettingsGeneral(): List<SettingItem> = listOf(
        SectionSettingItem(R.string.SETTINGS_SECTION_GENERAL),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_MANAGE_NOTIFICATIONS,
            actionEnabled = true,
            action = SettingAction.ManageNotifications
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_MANAGE_PERMISSIONS,
            actionEnabled = true,
            action = SettingAction.ManagePermissions
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_BLOCKED_USERS,
            actionEnabled = true,
            action = SettingAction.BlockedUsers
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_SHOP,
            actionEnabled = true,
            action = SettingAction.Shop
        ),
        ToggleSettingItem(titleResId = R.string.SETTINGS_CARETAKING_ALERTS_TITLE, actionEnabled = true, action = SettingAction.CaretakingAlerts),
        ToggleSettingItem(titleResId = R.string.MELMENO_PRO_TAG_MONITORING_TITLE, actionEnabled = true, action = SettingAction.TagSelfCheck)
    )

    /**
     * Example: a TRIAL user with no subscriptionLength has premium access but NoSubscription. That
     * user gets title SETTINGS_CURRENT_PLAN, subtitle PET_PROFILE_SUBSCRIBE, a disabled row with
     * action CurrentPlan, and a manage-subscription row.
     */
    private fun getSubscriptionItems(): List<SettingItem> = buildList {
        add(SectionSettingItem(R.string.SETTINGS_SECTION_SUBSCRIPTION))
        // The when is exhaustive over SubscriptionPlan, so adding a plan there will fail to
        // compile until a subtitle is chosen here.
        val subtitleRes = when (getSubscriptionType()) {
            SubscriptionPlan.Yearly -> R.string.COMMON_SUBSCRIPTION_TYPE_ANNUAL
            SubscriptionPlan.Monthly -> R.string.COMMON_SUBSCRIPTION_TYPE_MONTHLY
            SubscriptionPlan.NoSubscription -> R.string.PET_PROFILE_SUBSCRIBE
        }
        // Title, enabled state and action all follow hasPremiumAccess. A premium row is disabled
        // with CurrentPlan, while a non-premium row is enabled with SubscribePlan.
        add(
            ToggleSettingItem(
                titleResId = if (hasPremiumAccess()) R.string.SETTINGS_CURRENT_PLAN else R.string.SETTINGS_SUBSCRIPTION_SUBSCRIBE,
                subtitleResId = subtitleRes,
                actionEnabled = !hasPremiumAccess(),
                action = if (hasPremiumAccess()) {
                    SettingAction.CurrentPlan
                } else {
                    SettingAction.SubscribePlan
                }
            )
        )
        // The manage-subscription row appears only for PREMIUM or TRIAL accounts. It leaves
        // actionEnabled at ToggleSettingItem's default.
        if (hasPremiumAccess()) {
            add(
                ToggleSettingItem(
                    titleResId = R.string.SETTINGS_MANAGE_SUBSCRIPTION,
                    action = SettingAction.ManageSubscription
                )
            )
        }
        // Restore purchases and subscription about are added for every account type.
        add(
            ToggleSettingItem(
                titleResId = R.string.SETTINGS_SUBSCRIPTION_RESTORE_PURCHASES,
                action = SettingAction.RestorePurchases
            )
        )
        add(
            ToggleSettingItem(
                titleResId = R.string.SETTINGS_SUBSCRIPTION_ABOUT,
                actionEnabled = true,
                action = SettingAction.SubscriptionAbout
            )
        )
    }

    /**
     * Safety check leads the device list here. Scan history, sharing, medical profile, text alerts
     * and printed poster follow.
     */
    private fun getBluetoothOfferItems(): List<PremiumOfferListItem> = listOf(
        buildOfferHeader(PetFeature.BLUETOOTH_TAG),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SAFETY_CHECK_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SAFETY_CHECK_DESCRIPTION,
            iconResId = R.drawable.ic_badge_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_DESCRIPTION,
            iconResId = R.drawable.ic_calendar_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_DESCRIPTION,
            iconResId = R.drawable.ic_share_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_BODY,
            iconResId = R.drawable.ic_medical_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_DESCRIPTION,
            iconResId = R.drawable.ic_message_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_DESCRIPTION,
            iconResId = R.drawable.ic_flier_lock_2
        )
    )

    /**
     * Same rows as the Bluetooth list except safety check, which is absent, so there are five
     * items after the header.
     */
    private fun getMelmenoQrOfferItems(): List<PremiumOfferListItem> = listOf(
        buildOfferHeader(PetFeature.MELMENO_QR),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_DESCRIPTION,
            iconResId = R.drawable.ic_calendar_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_DESCRIPTION,
            iconResId = R.drawable.ic_share_lock_16
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_BODY,
            iconResId = R.drawable.ic_medical_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_DESCRIPTION,
            iconResId = R.drawable.ic_message_lock
        ),
        PremiumOfferListItem(
            type = PremiumOfferListItemType.ITEM,
            subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_TITLE,
            title = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_DESCRIPTION,
            iconResId = R.drawable.ic_flier_lock_2
        )
    )

    /**
     * Builds all six feature rows first, then removes at most one, so the removal indices always
     * refer to the full seven-element list.
     */
    private fun buildGenericOfferItems(contextType: PetFeature): List<PremiumOfferListItem> =
        buildList {
            add(buildOfferHeader(contextType))
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_SHARE_PET_DESCRIPTION,
                    iconResId = R.drawable.ic_share_lock_16
                )
            )
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_MEDICAL_PROFILE_BODY,
                    iconResId = R.drawable.ic_medical_lock
                )
            )
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_TEXT_ALERTS_DESCRIPTION,
                    iconResId = R.drawable.ic_message_lock
                )
            )
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_PRINTED_LPP_DESCRIPTION,
                    iconResId = R.drawable.ic_flier_lock_2
                )
            )
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_SCAN_HISTORY_DESCRIPTION,
                    iconResId = R.drawable.ic_calendar_lock_16
                )
            )
            add(
                PremiumOfferListItem(
                    type = PremiumOfferListItemType.ITEM,
                    subtitleResId = R.string.SUBSCRIPTION_OFFER_FEATURE_SAFETY_CHECK_TITLE,
                    title = R.string.SUBSCRIPTION_OFFER_FEATURE_SAFETY_CHECK_DESCRIPTION,
                    iconResId = R.drawable.ic_badge_lock
                )
            )
            // Example: SMS_ALERTS removes index 3, the text-alerts row, leaving the header and
            // five items. A feature not listed here, such as SAFETY_CHECK if passed, keeps all
            // seven entries. Only one removeAt runs per call, so later indices never shift.
            when (contextType) {
                PetFeature.SCAN_HISTORY ->
                    removeAt(SCAN_HISTORY_INDEX)
                PetFeature.PRINTABLE_LOST_PET_POST ->
                    removeAt(PRINTABLE_LOST_PET_INDEX)
                PetFeature.SHARING_PET ->
                    removeAt(SHARING_PET_INDEX)
                PetFeature.SMS_ALERTS ->
                    removeAt(SMS_ALERTS_INDEX)
                PetFeature.PET_DOCUMENTS ->
                    removeAt(PET_DOCUMENTS_INDEX)
                else -> Unit
            }
        }

    /**
     * The header has no subtitle. Its title is the device footnote for BLUETOOTH_TAG and
     * MELMENO_QR and the regular footnote for every other feature.
     */
    private fun buildOfferHeader(contextType: PetFeature): PremiumOfferListItem {
        return PremiumOfferListItem(
            type = PremiumOfferListItemType.HEADER,
            subtitleResId = null,
            title = when (contextType) {
                PetFeature.BLUETOOTH_TAG, PetFeature.MELMENO_QR -> R.string.CONTEXTUAL_OFFER_DEVICE_GENERIC_FOOTNOTE
                else -> R.string.REGULAR_OFFER_SECONDARY_FOOTNOTE
            }
        )
    }

    /**
     * These rows, like the share and legal ones below, leave actionEnabled at ToggleSettingItem's
     * default instead of setting it to true as the general section does.
     */
    private fun getSupportItems(): List<SettingItem> = listOf(
        SectionSettingItem(R.string.SETTINGS_SECTION_SUPPORT),
        ToggleSettingItem(
            titleResId = R.string.SUPPORT_HELP_TITLE,
            action = SettingAction.SupportHelp
        ),
        ToggleSettingItem(
            titleResId = R.string.CONTACT_SUPPORT,
            action = SettingAction.ContactSupport
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_COMMUNITY_GUIDELINES,
            action = SettingAction.CommunityGuidelines
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT,
            action = SettingAction.RemoveAccount
        )
    )

    /**
     * Header plus two rows; order here is the display order within the share section.
     */
    private fun getShareItems(): List<SettingItem> = listOf(
        SectionSettingItem(R.string.SETTINGS_SECTION_SHARE),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_SECTION_SHARE_MELMENO,
            action = SettingAction.ShareMelmeno
        ),
        ToggleSettingItem(
            titleResId = R.string.RATE_APP,
            action = SettingAction.RateApp
        )
    )

    /**
     * Header plus two rows; this is the last section before the version row added in
     * getSettingsItems.
     */
    private fun getLegalItems(): List<SettingItem> = listOf(
        SectionSettingItem(R.string.SETTINGS_SECTION_LEGAL),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_TERMS_CONDITIONS,
            action = SettingAction.TermsAndConditions
        ),
        ToggleSettingItem(
            titleResId = R.string.SETTINGS_PRIVACY_POLICY,
            action = SettingAction.PrivacyPolicy
        )
    )

    // Positions of each feature's item in the generic offer list (index 0 is the header)
    private companion object {
        // Each value must match the add order in buildGenericOfferItems. Reordering those adds
        // without updating these constants would remove the wrong row, and an index of 7 or above
        // would throw.
        const val SHARING_PET_INDEX = 1
        const val PET_DOCUMENTS_INDEX = 2
        const val SMS_ALERTS_INDEX = 3
        const val PRINTABLE_LOST_PET_INDEX = 4
        const val SCAN_HISTORY_INDEX = 5
    }
}
