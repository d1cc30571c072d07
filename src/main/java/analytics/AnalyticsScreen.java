/*
 * Fixed catalogue of app screens, each paired with a readable label. Callers pick a constant and
 * read getScreenName, which returns only the label, so editing a label changes the text callers
 * receive while renaming a constant leaves that text unchanged. Constants and their order are
 * fixed at compile time, and the entries list is built once from them.
 */
package analytics;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AnalyticsScreen {
   /**
    * Identifiers and labels follow no single pattern: ENGRAVING_INTRODUCTION reads "Buy
    * Nameplate", POST_LIKED_LIST reads "Who Liked Post" and REGISTER_TAG_STORE_SELECTION reads
    * "Where tag was bought", so search by label when matching a recorded name back to a constant.
    */
   ADD_PET_START("Start adding pet"),
   ADD_POST("Create Post"),
   ADD_POST_LOCATION_ADDED("Location Added to Post"),
   ADD_POST_PET("Add Pet to Post"),
   APP_ERROR("App Error"),
   CAMERA("Camera"),
   CHANGE_RESET_PASSWORD_COMPLETION("Change/Reset Password Completion"),
   CHOOSE_LOCATION("Choose Location"),
   CREDITS_FRAMEWORKS("Credits / Frameworks"),
   ENGRAVING_ADDRESS_MANUAL("Engraving Adding Address Manualy"),
   ENGRAVING_ADDRESS_MAP("Engraving Choose Address (Map)"),
   ENGRAVING_CHECKOUT("Engraving Checkout"),
   ENGRAVING_CONFIRMATION("Engraving Confirmation before Checkout"),
   ENGRAVING_CREDIT_CARD_DETAILS("Engraving Credit Card Details"),
   ENGRAVING_EDIT_NAMEPLATE("Engraving Adding Text"),
   ENGRAVING_INTRODUCTION("Buy Nameplate"),
   ENGRAVING_SCAN_CARD("Engraving Scan Card"),
   ENGRAVING_SELECT_NAMEPLATE("Engraving Pattern Selection"),
   ENGRAVING_SELECT_PAYMENT("Engraving Select Payment"),
   ENGRAVING_SURVERY("Engraving Survey"),
   ENGRAVING_THANK_YOU("Engraving Thank You"),
   FEED("Feed"),
   FIRMWARE_UPDATE("Firmware Update"),
   FIRMWARE_UPDATE_SUCCESS("Firmware Update Success"),
   FIRMWARE_UPDATE_VERSION_CHANGES("Firmware Update Version changes"),
   HASHTAGS_POSTS("Hashtag Posts"),
   HOME("Home"),
   INFO_ABOUT_GUARDIANS("Info About Guardians"),
   LIST_OF_USERS("List of Users"),
   LOST_MAP_INTRODUCTION("Lost / Map Introduction"),
   LOST_POST_ADD_DESCRIPTION("Lost Post Add Decription"),
   LOST_POST_CONTACT_INFO("Lost Post Contact Info"),
   LOST_POST_INTRODUCTION("Lost / Map Introduction"),
   LOST_POST_LAST_LOCATION("Lost Post Last Location"),
   LOST_POST_PET_SELECTION("Lost Post Pet Selection"),
   LOST_POST_REVIEW("Lost Post Review"),
   LOST_POST_SURVEY("Lost Post Survey"),
   LOST_POST_SURVEY_NOT_SAFE_MORE_INFO("Lost Post Survey More Info"),
   LOST_POST_SURVEY_NOT_SAFE_QUESTIONS("Lost Post Survey Questions"),
   LOST_POST_SURVEY_SAFE("Lost Survey Happy End"),
   LOST_POST_SURVEY_TAG_OFFER("Lost Post Survey Tag Offer"),
   LOST_POST_SURVEY_THANK_YOU("Lost Post Survey Thank You"),
   LOST_POST_TYPE("Lost Post Type"),
   MAIN_TUTORIAL("Main Tutorial Container"),
   NOTIFICATIONS_LIST("Notifications list"),
   ONBOARDING_FIRST_SCREEN("Main Tutorial 1st screen"),
   ONBOARDING_SECOND_SCREEN("Main Tutorial 2nd screen"),
   ONBOARDING_THIRD_SCREEN("Main Tutorial 3rd screen"),
   PASSWORD_CHANGE("Enter New Password"),
   PERMISSIONS("App Permissions"),
   PET_ABOUT_ADDITIONAL_REQ("About/Additional Requirements"),
   PET_ADD_BASIC_INFO("Add Basic Info About Pet"),
   PET_ADD_BY_SHARE_CODE("Add Pet by Share Code"),
   PET_ADD_BY_SHARE_CODE_COMPLETED("Add Pet by Share Code Completion"),
   PET_BIRTHDAY_SELECTION("Pet Birthday Selection"),
   PET_BREED_SELECTION("Breed Selection"),
   PET_COLOR_SELECTION("Pet Color Selection"),
   PET_FULL_ADDED("Added Full Pet"),
   PET_GENDER_SELECTION("Pet Gender Selection"),
   PET_MAP("Pet Map"),
   PET_PROFILE("Pet Profile"),
   PET_SIZE("Pet Size Picker"),
   PET_SUMMARY_ADDED("Pet Added Summary"),
   PET_TYPE_SELECTION("Pet Type Selection"),
   PET_WEIGHT_SELECTION("Pet Weight Selection"),
   PETS_NEARBY("Pets Nearby"),
   POI_FILTER("Filter POIs"),
   POPUPS("Popups"),
   POST_DETAILS("Post Details"),
   POST_LIKED_LIST("Who Liked Post"),
   REGISTER_TAG("Tag Registration"),
   REGISTER_TAG_COMPLETED("Tag Registration Completion"),
   REGISTER_TAG_STORE_SELECTION("Where tag was bought"),
   RESET_PASSWORD_CHANGED("Reset Password Confirmation"),
   RESET_PASSWORD_REQUEST_CODE("Reset Password Request Code"),
   SEARCH("Search"),
   SETTINGS("Settings"),
   SIGN_IN_UP("Sign In/Up"),
   TAKE_PICK_PHOTO("Taking/Adding Photo"),
   UNLOST_PET_BLUETOOTH_SEARCHING("Unlost Pet Searching"),
   UNLOST_PET_COMPLETED("Unlost Pet Completion"),
   UNLOST_PET_CONTACT_INFO("Unlost Pet Contact Info"),
   UNLOST_PET_DETAILS("Unlost Pet Details"),
   UNLOST_PET_INTRO("Introduction to Unlost Pet"),
   UNLOST_PET_OWNER_INFO("Unlost Pet Owner Info"),
   UNLOST_PET_PERMISSIONS("Unlost Pet Permissions"),
   USER_PROFILE("User Profile"),
   USER_PROFILE_EDIT("Edit User Profile"),
   VERIFY_PHONE_CODE("Verify Phone Number (Enter Code)"),
   VERIFY_PHONE_NUMBER("Verify Phone Number (Enter phone)"),
   VERIFY_PHONE_NUMBER_COUNTRY("Phone Verification Choose Country"),
   WALK_DIARY_LIST("Walks list"),
   WALK_DIARY_DETAILS("Walk Details"),
   WALK_SUMMARY("Walk Summary"),
   WALK_TUTORIAL("Walk Tutorial"),
   WALK_SHARE("Walk Share"),
   WELCOME("Welcome"),
   ZENDESK_ARTICLE("Help Desk Article"),
   ZENDESK_ARTICLES("List of Sections in Help Desk"),
   ZENDESK_CREATE_TICKET("Creating Help Desk Ticket"),
   ZENDESK_CREATE_TICKET_CHOOSE_TOPIC("Help Desk Contact Support Topic"),
   ZENDESK_CREATE_TICKET_COMPLETED("Help Desk Contact Support Completed"),
   ZENDESK_SECTIONS("Help Desk Main Screen"),
   /**
    * These three come after the alphabetical run above rather than within it; because ordinals and
    * entries follow declaration order, DISCOVER, SEARCH_TAB and FOLLOWINGS_SCREEN hold the last
    * three positions, and inserting a constant anywhere earlier shifts the ordinal of every
    * constant after it.
    */
   DISCOVER("Discover Screen"),
   SEARCH_TAB("Search Screen"),
   FOLLOWINGS_SCREEN("Following Screen");

   /**
    * Set once in the constructor and never changed; every constant declares a non-null literal for
    * it.
    */
   private final String screenName;
   /**
    * Built once when the class initialises, from values(), so it lists every constant in
    * declaration order; values() returns a new array on each call, while getEntries returns this
    * one list every time.
    */
   private static final EnumEntries<AnalyticsScreen> entries = EnumEntriesKt.enumEntries(values());

   AnalyticsScreen(String screenName) {
      this.screenName = screenName;
   }

   /**
    * Example: HOME.getScreenName() returns "Home" and CHOOSE_LOCATION returns "Choose Location".
    */
   public final String getScreenName() {
      return this.screenName;
   }

   /**
    * Returns the shared read-only list built at class load rather than building a new one.
    */
   public static EnumEntries<AnalyticsScreen> getEntries() {
      return entries;
   }
}
