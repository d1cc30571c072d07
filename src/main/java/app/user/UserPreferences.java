/*
 * Persists the signed-in user's profile in a private SharedPreferences file named "user" and keeps
 * an in-memory copy. The constructor rebuilds that copy from the stored keys through loadUser.
 * saveUser writes every field and then replaces the copy, and clearSession wipes both. Nested
 * objects are flattened into separate keys: the image into id and url, the home location into two
 * floats and an address, the subscription into six keys, and enums into names or ordinals. Two
 * prompt flags live in the same file.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralator.melmeno.auth.dto.AuthenticationDto;
import com.bralator.melmeno.auth.dto.AuthenticationType;
import com.bralator.melmeno.auth.dto.MelmenoAccountType;
import com.bralator.melmeno.auth.dto.SubscriptionDto;
import com.bralator.melmeno.auth.dto.UserInfoDto;
import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.mobile.dto.PlatformType;
import com.bralator.melmeno.social.dto.LocationDto;

import app.feed3.FeedTab;
import kotlin.text.StringsKt;

public final class UserPreferences {

    private final SharedPreferences prefs;
    /**
     * Cached user: null when no userId is stored or after clearSession. getCurrentUser returns it
     * without reading the file again.
     */
    private UserInfoDto currentUser;

    public UserPreferences(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        currentUser = loadUser();
    }


    public UserInfoDto getCurrentUser() {
        return currentUser;
    }


    /**
     * All writes are staged on one editor and applied together. apply updates the in-memory
     * preferences at once and writes to disk in the background. getAuthentication and
     * getAccountType are dereferenced without a check, so both must be non-null.
     */
    public void saveUser(UserInfoDto userInfoDto) {

        final SharedPreferences.Editor editor = prefs.edit();

        editor.putString("userId", userInfoDto.getUserId());
        editor.putString("firstName", userInfoDto.getFirstName());
        editor.putString("middleName", userInfoDto.getMiddleName());
        editor.putString("lastName", userInfoDto.getLastName());
        editor.putString("email", userInfoDto.getEmail());
        editor.putString("phoneNumber", userInfoDto.getPhoneNumber());
        editor.putString("countryCode", userInfoDto.getCountryCode());
        // putString with null removes the key, so a null entry screen is read back by loadUser as
        // its default, FEED.
        editor.putString("userDefaultTab", userInfoDto.getEntryScreen() != null ? userInfoDto.getEntryScreen().name() : null);

        if (userInfoDto.getImage() != null) {
            editor.putString("imageId", userInfoDto.getImage().getId());
            editor.putString("imageUrl", userInfoDto.getImage().getUrl());
        } else {
            // Null removes both keys, so loadUser finds no imageId and builds no image.
            editor.putString("imageId", null);
            editor.putString("imageUrl", null);
        }

        editor.putString("badgeUrl", userInfoDto.getBadgeUrl());

        if (userInfoDto.getLocation() != null) {
            // Coordinates are narrowed from double to float before storing.
            editor.putFloat("userHomeLocationLat", (float) userInfoDto.getLocation().getDetails().getLatitude());
            editor.putFloat("userHomeLocationLng", (float) userInfoDto.getLocation().getDetails().getLongitude());
            editor.putString("userHomeLocationAddress", userInfoDto.getLocation().getName());
        } else {
            // Zero marks "no location": hasHomeLocation treats a zero on either axis as absent.
            editor.putFloat("userHomeLocationLat", 0);
            editor.putFloat("userHomeLocationLng", 0);
            editor.putString("userHomeLocationAddress", null);
        }

        editor.putString("authenticationType", userInfoDto.getAuthenticationType() != null ? userInfoDto.getAuthenticationType().name() : null);

        editor.putBoolean("facebookAccess", userInfoDto.getAuthentication().getFacebookAccess());
        editor.putBoolean("emailAccess", userInfoDto.getAuthentication().getEmailAccess());
        // The enum is stored by ordinal. Reordering or inserting MelmenoAccountType constants
        // changes what existing stored values mean.
        editor.putInt("accountType", userInfoDto.getAccountType().ordinal());
        editor.putBoolean("trialEligible", userInfoDto.getTrialEligible());
        editor.putBoolean("showPremiumOffer", userInfoDto.getShowPremiumOffer());
        editor.putBoolean("showRateApp", userInfoDto.getShowRateApp());

        // When the subscription is null, the subscription keys keep whatever values they already
        // held, so loadSubscription can still return them.
        if (userInfoDto.getSubscription() != null) {
            editor.putInt("subscriptionPlatformType", userInfoDto.getSubscription().getType().ordinal());
            editor.putLong("subscriptionExpireDate", userInfoDto.getSubscription().getExpireDate());
            // These key names, spelling included, must match the ones read in loadSubscription.
            editor.putBoolean("batreryReplacementAvailable", userInfoDto.getSubscription().getFreeBatteriesAvailable());
            editor.putString("subsciptionBatteryPromoCode", userInfoDto.getSubscription().getPromoCode());
            editor.putString("subscriptionType", userInfoDto.getSubscription().getSubscriptionType());
            editor.putString("subscriptionLength", userInfoDto.getSubscription().getSubscriptionLength());
        }

        editor.apply();

        currentUser = userInfoDto;
    }

    /**
     * editor.clear removes every key in the file, including both prompt flags, so the
     * is...PromptShown methods return their default true again afterwards.
     */
    public void clearSession() {
        currentUser = null;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Stores false; isPrivilegeListPromptShown returns true until this runs and false afterwards.
     */
    public void markPrivilegeListPromptShown() {
        prefs.edit().putBoolean("askToAddToPrivilegeListShown", false).apply();
    }

    public boolean isPrivilegeListPromptShown() {
        return prefs.getBoolean("askToAddToPrivilegeListShown", true);
    }

    /**
     * Stores false; isBackgroundLocationPromptShown returns true until this runs and false
     * afterwards.
     */
    public void markBackgroundLocationPromptShown() {
        prefs.edit().putBoolean("askForBackgroundLocationShown", false).apply();
    }

    public boolean isBackgroundLocationPromptShown() {
        return prefs.getBoolean("askForBackgroundLocationShown", true);
    }

    /**
     * A stored userId marks a saved user; without it null is returned and no other key is read.
     */
    private UserInfoDto loadUser() {

        UserInfoDto user = null;

        final String userId = prefs.getString("userId", null);

        if (userId != null) {

            final ImageDetailsDto image;

            final String imageId = prefs.getString("imageId", null);

            if (imageId != null) {
                final String imageUrl = prefs.getString("imageUrl", null);
                // A stored image id without a url yields an empty url instead of null.
                image = new ImageDetailsDto(imageId, imageUrl == null ? "" : imageUrl);
            } else {
                image = null;
            }

            final LocationDto location;

            if (hasHomeLocation()) {
                location = loadHomeLocation();
            } else {
                location = null;
            }

            final String storedFirstName = prefs.getString("firstName", null);
            // A missing tab defaults to FEED; a stored name that is no FeedTab constant makes
            // valueOf throw out of this method.
            final String storedTab = prefs.getString("userDefaultTab", "FEED");

            final AuthenticationType aType;

            // A missing type becomes valueOf(""), which throws IllegalArgumentException, as does
            // any unknown name. The catch then builds the same user with a null authentication
            // type and returns early.
            try {
                final String storedType = prefs.getString("authenticationType", null);
                aType = AuthenticationType.valueOf(storedType != null ? storedType : "");
            } catch (IllegalArgumentException e) {
                final AuthenticationType defaultType = null;
                user = new UserInfoDto(
                        userId,
                        storedFirstName == null ? "" : storedFirstName,
                        prefs.getString("middleName", null),
                        prefs.getString("lastName", null),
                        prefs.getString("email", null),
                        prefs.getString("phoneNumber", null),
                        prefs.getString("countryCode", null),
                        image,
                        prefs.getString("badgeUrl", null),
                        location,
                        defaultType,
                        FeedTab.valueOf(storedTab != null ? storedTab : "FEED"),
                        new AuthenticationDto(
                                prefs.getBoolean("facebookAccess", false),
                                prefs.getBoolean("emailAccess", false)
                        ),
                        MelmenoAccountType.values()[prefs.getInt("accountType", 0)],
                        prefs.getBoolean("trialEligible", false),
                        prefs.getBoolean("showPremiumOffer", true), loadSubscription(),
                        prefs.getBoolean("showRateApp", false));

                return user;
            }

            // Field order and defaults match the catch branch, and only the authentication type
            // differs, so a change to one constructor call must be made to both. The account type
            // comes from its stored ordinal, with 0 when absent; an ordinal past the current
            // constants throws ArrayIndexOutOfBoundsException.
            user = new UserInfoDto(
                    userId,
                    storedFirstName == null ? "" : storedFirstName,
                    prefs.getString("middleName", null),
                    prefs.getString("lastName", null),
                    prefs.getString("email", null),
                    prefs.getString("phoneNumber", null),
                    prefs.getString("countryCode", null),
                    image,
                    prefs.getString("badgeUrl", null),
                    location,
                    aType,
                    FeedTab.valueOf(storedTab != null ? storedTab : "FEED"),
                    new AuthenticationDto(
                            prefs.getBoolean("facebookAccess", false),
                            prefs.getBoolean("emailAccess", false)

                    ),
                    MelmenoAccountType.values()[prefs.getInt("accountType", 0)],
                    prefs.getBoolean("trialEligible", false),
                    prefs.getBoolean("showPremiumOffer", true),
                    loadSubscription(),
                    prefs.getBoolean("showRateApp", false));
        }

        return user;
    }

    /**
     * Only latitude, longitude and address are restored; the other three detail values are zero
     * because saveUser does not store them.
     */
    private LocationDto loadHomeLocation() {
        LocationDetailsDto details = new LocationDetailsDto(prefs.getFloat("userHomeLocationLat", 0),
                prefs.getFloat("userHomeLocationLng", 0), 0, 0, 0);

        String address = prefs.getString("userHomeLocationAddress", "");

        return new LocationDto(details, address != null ? address : "");
    }

    /**
     * hasLatitude and hasLongitude are true when the stored value is zero, meaning missing. A
     * location counts only when both coordinates are non-zero and the address is non-blank; for
     * example, lat 52.1 with lng 0 gives false.
     */
    private boolean hasHomeLocation() {


        final boolean hasLatitude = prefs.getFloat("userHomeLocationLat", 0) == 0;
        final boolean hasLongitude = prefs.getFloat("userHomeLocationLng", 0) == 0;

        if (hasLatitude || hasLongitude) {
            return false;
        } else {
            final String address = prefs.getString("userHomeLocationAddress", "");
            return address != null && !StringsKt.isBlank(address);
        }
    }

    /**
     * The platform type comes from its stored ordinal, default 0. Null strings from storage are
     * turned into empty strings.
     */
    private SubscriptionDto loadSubscription() {

        final PlatformType platformType = PlatformType.values()[prefs.getInt("subscriptionPlatformType", 0)];
        final long expireDate = prefs.getLong("subscriptionExpireDate", 0);
        final boolean batreryReplacementAvailable = prefs.getBoolean("batreryReplacementAvailable", false);
        final String subsciptionBatteryPromoCode = prefs.getString("subsciptionBatteryPromoCode", null);
        final String storedSubscriptionType = prefs.getString("subscriptionType", "");
        final String subscriptionType = storedSubscriptionType == null ? "" : storedSubscriptionType;
        final String storedSubscriptionLength = prefs.getString("subscriptionLength", "");
        final String subscriptionLength = storedSubscriptionLength == null ? "" : storedSubscriptionLength;


        // The expire date alone decides presence: 0, which is also the default for a missing key,
        // gives null however the other keys are set.
        return expireDate != 0 ? new SubscriptionDto(platformType, expireDate, batreryReplacementAvailable, subsciptionBatteryPromoCode, subscriptionType, subscriptionLength) : null;
    }

}
