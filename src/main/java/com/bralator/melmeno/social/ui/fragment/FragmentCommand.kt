/*
 * Defines the closed set of command values that fragments exchange, where each subtype stands for
 * one screen, action, event or navigation target. Every subtype is either a singleton object with
 * no payload or a class whose constructor fields carry what the receiver needs, such as pet, post,
 * user, invite or location DTOs. FragmentCommand is sealed, so a `when` over it can be exhaustive,
 * and adding a subtype makes every exhaustive `when` fail to compile until it handles the new
 * case. Nested sealed families group related commands so that one `is` check can match the whole
 * family. None of the classes is a data class, so class instances compare by identity, while each
 * object is a single shared instance.
 */
package com.bralator.melmeno.social.ui.fragment

import android.net.Uri
import org.altbeacon.beacon.Beacon

import com.bralator.common.models.SmallPet
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.invites.dto.InviteWarningScreenDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto
import com.bralator.melmeno.missing_pet.unlost_report.data.ContactDto
import com.bralator.melmeno.notification.data.model.shared.BadgeDetailsDto
import com.bralator.melmeno.notification.data.model.shared.UnlostPetFoundDetailsDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.models.PetInfo
import app.actions2.ActionSet
import app.tag.type.PetTagType
import app.beacon3.BeaconRecord
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.telronia.flow.PetPostType
import pairing.error.PairingError
import app.ralbevia.model.RalbeViaPost
import app.ralbevia.model.RalbeViaPost as RalbeViaPostData
import app.auth.AllowedDomain
import app.auth.StringList
import tortevan.PetDeviceInfo
import telraro.TagPairingData
import app.nameplate3.Nameplate
import app.nordatro.PetIdentifierType
import navigation.IntroductionStep
import app.premium.PremiumEntrySource
import app.chat2.Conversation
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation

import java.util.ArrayList

/**
 * Holds no state of its own, because every payload lives on a subtype. Code holding a plain
 * FragmentCommand must narrow it with `is` or a `when` branch before it can read any field.
 */
sealed class FragmentCommand {

    /**
     * The rank number is declared on the parent, so code can read `value` after a single `is
     * RankedCommand` check and compare ranks without a `when`. Members are declared Top, Low, Mid,
     * but sorting by value gives LowRanked 33, then MidRanked 66, then TopRanked 99.
     */
    sealed class RankedCommand(val value: Int) : FragmentCommand() {
        object TopRanked : RankedCommand(value = 99)

        object LowRanked : RankedCommand(value = 33)

        object MidRanked : RankedCommand(value = 66)
    }
    /**
     * ActionSetEvent, ShowActionSet and ShowActionSheet carry the same ActionSet payload, but they
     * are separate subtypes, so a branch written for one of them never catches the others.
     */
    class ActionSetCommand(val actionSet: ActionSet) : FragmentCommand()

    class ContextCommand(val context: PetTagType) : FragmentCommand()
    class PetCommand(val pet: PetDetailsDto) : FragmentCommand()
    /**
     * Both sources default to null, so AddPetTarget() carries neither. A receiver has to cope with
     * a beacon only, a QR code only, both, or none.
     */
    class AddPetTarget(
        val beacon : BeaconRecord? = null,
        val qrCode: QrCodeDto? = null
    ) : FragmentCommand()

    /**
     * A bare Int with no range enforced here, so negative or out-of-range indexes are accepted as
     * given.
     */
    class IndexCommand(val index: Int) : FragmentCommand()
    object DismissAction: FragmentCommand()
    object HomeScreen: FragmentCommand()

    object FeedScreen: FragmentCommand()

    object ProfileScreen : FragmentCommand()

    /**
     * TextCommand and OptionalTextCommand have the same shape and the same null default. They
     * match only their own type, so a branch for one ignores the other.
     */
    class TextCommand(val text: String? = null) : FragmentCommand()
    class LabelCommand(private val label: String?) : FragmentCommand()
    class OptionalTextCommand(val text: String? = null) : FragmentCommand()
    class LongCommand(val value: Long) : FragmentCommand()
    object SettingsScreen : FragmentCommand()
    object NotificationsScreen: FragmentCommand()

    /**
     * changeLog starts as null and has a private setter, so only code inside this class can assign
     * it, and every reader has to handle the null case.
     */
    class ChangeLogCommand protected constructor() : FragmentCommand() {
        var changeLog: ChangeLogDto? = null
            private set
    }
    object MapScreen: FragmentCommand()
    object ShopScreen: FragmentCommand()
    /**
     * The items come before the pet here. ExportRecords takes the same two values in that order,
     * but ExportItemsEvent puts the pet first, so arguments copied positionally between them will
     * not compile.
     */
    class ExportCommand(
        val itemsToExport: List<String>,
        val petDetails: PetDetailsDto
    ) : FragmentCommand()

    class PetNameCommand(private val petName: String) : FragmentCommand()
    class AppleDataCommand(val data: ConfirmAppleDataDto): FragmentCommand()

    object LoginScreen: FragmentCommand()

    /**
     * The country code and the number travel as two separate strings. Nothing here joins, trims or
     * checks them, and both are non-null.
     */
    class PhoneNumberSubmitted(val countryCode: String, val phoneNumber: String) : FragmentCommand()

    /**
     * userId and userName may be null while user is not nullable. UserTarget has the same shape,
     * so a receiver must be able to handle missing id or name strings alongside a present DTO.
     */
    class UserDetailsCommand(
        val userId: String?,
        val userName: String?,
        val user: UserDetailsDto
    ) : FragmentCommand()

    object BackTarget : FragmentCommand()
    object RegistrationScreen: FragmentCommand()

    /**
     * Has the same shape as OpenPremiumFeature. The PetFeature comes first and the PetScreen entry
     * point second.
     */
    class OpenSubScreen(val offerType: PetFeature, val entryPoint: PetScreen) : FragmentCommand()
    object PetListScreen : FragmentCommand()
    object AddPetScreen : FragmentCommand()
    object FriendsScreen : FragmentCommand()
    object SearchScreen : FragmentCommand()

    // Exposes the two constructor values in swapped order.
    class ReversedPairCommand(private val firstValue: String?, private val secondValue: String?) : FragmentCommand() {
        /**
         * A worked example: for ReversedPairCommand("a", "b"), first returns "b" and second
         * returns "a". Both getters read the stored values on each call instead of keeping copies.
         */
        val first: String?
            get() = secondValue
        val second: String?
            get() = firstValue
    }

    class ImageCommand(val image: ImageDetailsDto) : FragmentCommand()
    class PhoneNumberCommand(val phoneNumber: String) : FragmentCommand()
    class PostCommand(val post: PostDetailsDto) : FragmentCommand()
    object CameraScreen: FragmentCommand()
    /**
     * Has the same pet-plus-record shape as EditRecord and MedicalEvent, but each is its own
     * subtype with its own field names.
     */
    class PetMedicalRecordCommand(val pet: PetDetailsDto, val medicalRecord: MedicalRecordDto) : FragmentCommand()

    class PetDetailsCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    /**
     * Every subtype declares its own petDetails and the parent has none. After `is
     * PetActionCommand`, code must narrow to one subtype before it can read the pet. The first
     * seven members name the parent as FragmentCommand.PetActionCommand and the last two as
     * PetActionCommand. Inside this scope both forms refer to the same class.
     */
    sealed class PetActionCommand : FragmentCommand() {
        class PetOverviewAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetShareAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetTagAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetMedicalAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetWalkAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetQrAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetInviteAction(val petDetails: PetDetailsDto) : FragmentCommand.PetActionCommand()
        class PetLostReportAction(val petDetails: PetDetailsDto) : PetActionCommand()
        class PetSettingsAction(val petDetails: PetDetailsDto) : PetActionCommand()
    }

    /**
     * The index is paired with the id of the post being edited. EditPostEvent and EditPostTarget
     * carry an Int request code beside a post id instead.
     */
    class EditPostCommand(
        val index: Int,
        val editPostId: String
    ) : FragmentCommand()

    class PostDetailsCommand(val postDetailsDto: PostDetailsDto) : FragmentCommand()

    object ConfirmAction : FragmentCommand()

    class PostPreviewCommand(val postDetailsDto: PostDetailsDto) : FragmentCommand()

    class RalbeViaDataCommand(val data: RalbeViaPost): FragmentCommand()

    object GalleryScreen: FragmentCommand()

    object WalksScreen : FragmentCommand()
    object MessagesScreen : FragmentCommand()

    object InvitesScreen : FragmentCommand()

    class PetSelectCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    /**
     * The domain comes first and the scopes second. Configured uses the same order, while
     * MethodScopeEvent takes scope before method, so positional arguments differ between them.
     */
    class AuthMethodCommand(
        val method: AllowedDomain,
        val scopes: StringList
    ) : FragmentCommand()

    /**
     * Carries the device info as one object. OpenTagDetails wraps the same PetDeviceInfo type
     * under the name details.
     */
    class PetDeviceCommand(
        val data: PetDeviceInfo
    ) : FragmentCommand()

    object ReportsScreen : FragmentCommand()

    class ReportCommand(val reportId: String) : FragmentCommand()

    /**
     * All three fields default to null, so PostSelectCommand() carries nothing. The receiver must
     * decide which of id, text or post to use when several are set.
     */
    class PostSelectCommand(
        val postId: String? = null,
        val text: String? = null,
        val post: PostDetailsDto? = null
    ) : FragmentCommand()

    object HashtagsScreen : FragmentCommand()
    object LostPetsScreen : FragmentCommand()

    /**
     * The list is stored as the caller's own ArrayList reference, so later changes to that list
     * show through this command. index is not checked against the list size. For example, index 5
     * with a three-item list is accepted.
     */
    class ImagesCommand(
        val imagesUrls: ArrayList<String>,
        val index: Int
    ) : FragmentCommand()

    object FoundPetsScreen : FragmentCommand()

    class HashtagCommand(val hashtag: String) : FragmentCommand()
    class IdCommand(val id: Long) : FragmentCommand()
    /**
     * CountCommand() carries 9. Any other Int, including 0 or a negative number, is stored
     * unchanged.
     */
    class CountCommand(val count: Int = 9) : FragmentCommand()

    /**
     * Both fields are nullable but have no defaults, so every call must pass them explicitly, even
     * as null. InviteDestination has the same shape, while InviteAction makes both non-null.
     */
    class InviteCommand(
        val inviteId: String?,
        val invite: InviteDetailsDto?
    ) : FragmentCommand()

    class ContactSelected(
        val label: String?,
        val contact: String
    ) : FragmentCommand()

    class StartInvite(
        val petDetails: PetDetailsDto,
        val inviteType: InviteType
    ) : FragmentCommand()

    class PetSummaryCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    /**
     * key defaults to null but comes before the required petName and petId. A call that skips key
     * must therefore name the later arguments, as in PetReferenceCommand(petName = n, petId = i).
     */
    class PetReferenceCommand(
        val key: String? = null,
        val petName: String,
        val petId: String,
        val timestamp: Long? = null
    ) : FragmentCommand()

    class DayCommand(val day: String) : FragmentCommand()

    /**
     * NavigateBack() carries no QR code. A receiver that needs one must handle the null default.
     */
    class NavigateBack(val qrCode: QrCodeDto? = null): FragmentCommand()
    class PetRefreshCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    /**
     * With every default, RalbeViaPostTarget() carries no post and enabled is false. postId and
     * post are independent, so nothing here keeps them referring to the same post.
     */
    class RalbeViaPostTarget(
        val postId: String = "",
        val post: PostDetailsDto? = null,
        val enabled : Boolean = false
    ) : FragmentCommand()

    /**
     * Both values are required Strings, so swapping the id and the description compiles without
     * complaint.
     */
    class RalbeViaPostEditCommand(
        val ralbeViaPostId: String,
        val postDescription: String
    ) : FragmentCommand()

    object TagsScreen : FragmentCommand()
    object QrCodesScreen : FragmentCommand()

    /**
     * All members are objects, so a handler can match them with `==` or `is`, and `is
     * TagActionCommand` catches all six.
     */
    sealed class TagActionCommand : FragmentCommand() {
        object TagSetupAction : FragmentCommand.TagActionCommand()
        object TagSearchAction: FragmentCommand.TagActionCommand()
        object TagRingAction: FragmentCommand.TagActionCommand()
        object TagBatteryAction : FragmentCommand.TagActionCommand()
        object TagFirmwareAction : FragmentCommand.TagActionCommand()
        object TagInfoAction: FragmentCommand.TagActionCommand()
    }
    object AccountScreen : FragmentCommand()
    object PrivacyScreen: FragmentCommand()

    class PetInfoCommand(val petInfo: PetInfo) : FragmentCommand()

    /**
     * Latitude, longitude and name appear in the same order as in LocationEvent. LocationTarget
     * instead adds an address string and an index.
     */
    class CoordinatesCommand(
        val latitude: Double,
        val longitude: Double,
        val name: String
    ) : FragmentCommand()

    class PetProfileCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    class PetDetailsScreen(val petDetails: PetDetailsDto) : FragmentCommand()
    class PetEditCommand(val petDetails: PetDetailsDto) : FragmentCommand()

    class PetRemoveCommand(private val petDetails: PetDetailsDto) : FragmentCommand()

    class MedicalRecordCommand(val medicalRecord: MedicalRecordDto) : FragmentCommand()

    class PetViewCommand(val pet: PetDetailsDto) : FragmentCommand()

    /**
     * The conversation defaults to null, so OpenConversationAction() carries none. DirectMessages
     * has the same optional field.
     */
    class OpenConversationAction(val conversation: Conversation? =null) : FragmentCommand()


    /**
     * Steps with a non-zero value are, in ascending order: StartStep 5, PetSelectionStep 10,
     * PetDescriptionStep 15, TelroNiaTarget 20, LocationStep 25, PostDetailsStep 50,
     * PicturesStep 75, PostDataStep 100. The remaining members all share 0, so comparing on value
     * cannot tell them apart.
     */
    sealed class TelroNiaTargets(val value : Int = 0) : FragmentCommand()  {

        object PetSelectionStep : TelroNiaTargets(value = 10)
        object StartStep : TelroNiaTargets(value = 5)

        /**
         * Only contextType is required. PostDetailsStep(type) is valid, with all three texts null
         * and flag false. text1 to text3 share one type, so swapping them positionally compiles
         * silently, and named arguments keep them apart.
         */
        class PostDetailsStep(
            val contextType: PetPostType,
            val text1: String? = null,
            val text2: String? = null,
            val text3: String? = null,
            val flag: Boolean = false
        ) : TelroNiaTargets(value = 50)

        object ReportIntro : TelroNiaTargets(value = 0)
        object ReportHelp: TelroNiaTargets(value = 0)
        object ReportSuccess : TelroNiaTargets(value = 0)
        object ReportShare : TelroNiaTargets(value = 0)
        object ReportFinish : TelroNiaTargets(value = 0)
        object ReportMap: TelroNiaTargets(value = 0)
        object ReportContact : TelroNiaTargets(value = 0)
        object ReportReward : TelroNiaTargets(value = 0)
        object PetDescriptionStep : TelroNiaTargets(value = 15)
        object ReportPreview : TelroNiaTargets(value = 0)
        object ReportTips : TelroNiaTargets(value = 0)
        object ReportStatus : TelroNiaTargets(value = 0)

        /**
         * FoundPetTarget and TelroNiaTarget carry the same UnRalbeViaDetails under the same field
         * name. Only their step values differ, 0 against 20, so the step number tells them apart
         * when the type is not checked.
         */
        class FoundPetTarget(val foundPetDetails: UnRalbeViaDetails) : TelroNiaTargets(value = 0)

        /**
         * text is nullable but has no default, so callers must pass it, even as null, before the
         * context type.
         */
        class PostTextTarget(val text: String?, val contextType: PetPostType) : TelroNiaTargets(value = 0)

        class TelroNiaTarget(val foundPetDetails: UnRalbeViaDetails) :
            TelroNiaTargets(value = 20)

        /**
         * flowContext is required but comes after two defaulted fields. A call such as
         * LocationStep(flowContext = t) must name it, or else supply all three values
         * positionally.
         */
        class LocationStep(
            val text: String? = null,
            val location: LocationDetailsDto? = null,
            val flowContext: PetPostType
        ) : TelroNiaTargets(value = 25)

        /**
         * pictures sits between text1 and text2, unlike PostDetailsStep where the texts are
         * consecutive. Arguments copied positionally from one constructor will not line up with
         * the other, and named arguments avoid this.
         */
        class PicturesStep(
            val contextType: PetPostType,
            val text1: String? = null,
            val pictures: ArrayList<RalbeViaPostPictureItem>? = null,
            val text2: String? = null,
            val text3: String? = null
        ) : TelroNiaTargets(value = 75)

        /**
         * RalbeViaPostData is an import alias of app.ralbevia.model.RalbeViaPost. This step
         * therefore takes the same type as PostPreview's postData, and only the step value
         * differs, 100 here against PostPreview's 0.
         */
        class PostDataStep(
            val postData: RalbeViaPostData,
            val contextType: PetPostType
        ) : TelroNiaTargets(value = 100)
    
        /**
         * From here on, members omit the argument and take the constructor default of 0, while the
         * Report objects above pass 0 explicitly. Changing the default would move only these
         * members.
         */
        object Dismiss : TelroNiaTargets()
        object Feed : TelroNiaTargets()
        object FoundPetForm : TelroNiaTargets()
        /**
         * Only type is required, so FoundPetPost(type) is valid with owner, pictures, petName and
         * imageUrl all null.
         */
        class FoundPetPost(val type: PetPostType, val owner: String? = null, val pictures: ArrayList<RalbeViaPostPictureItem>? = null, val petName: String? = null, val imageUrl: String? = null) : TelroNiaTargets()
        object Guest : TelroNiaTargets()
        object LocationPermission : TelroNiaTargets()
        object MapRefresh : TelroNiaTargets()
        object NameplateUnlinked : TelroNiaTargets()
        object PairingAction : TelroNiaTargets()
        /**
         * feedItemId is nullable with no default, so it must always be passed, even as null.
         */
        class PetFound(val feedItemId: String?, val type: PetPostType) : TelroNiaTargets()
        /**
         * type is required but comes last, after two defaulted fields. Calls that skip petName or
         * location must name type.
         */
        class PetPost(val petName: String? = null, val location: LocationDetailsDto? = null, val type: PetPostType) : TelroNiaTargets()
        /**
         * compensation defaults to false, and the three strings default to null, so
         * PetPostDetails(type) describes a post with no details filled in.
         */
        class PetPostDetails(val type: PetPostType, val petName: String? = null, val address: String? = null, val landmark: String? = null, val compensation: Boolean = false) : TelroNiaTargets()
        object PetTypeSelection : TelroNiaTargets()
        object PickLocation : TelroNiaTargets()
        class PostPreview(val postData: RalbeViaPost, val type: PetPostType) : TelroNiaTargets()
        object Progress : TelroNiaTargets()
        object RalbeViaForm : TelroNiaTargets()
        object SelectLocation : TelroNiaTargets()
        object Start : TelroNiaTargets()
        class UnlostReport(val details: UnRalbeViaDetails) : TelroNiaTargets()
    }

    object HelpScreen : FragmentCommand()

    class BadgeCommand(val badgeDetailsDto: BadgeDetailsDto) : FragmentCommand()
    object BadgesScreen : FragmentCommand()

    /**
     * value is private to this class, and every subtype passes 0, matching the default. Handlers
     * can tell these members apart only by their type.
     */
    sealed class PairingAction(private val value: Int = 0) : FragmentCommand() {
        class PermissionDeniedAction(val petName: String) : PairingAction(0)

        /**
         * Both fields are Strings, so a positional call with the address and the pet id swapped
         * still compiles.
         */
        class BeaconSelectedAction(
            val beaconAddress: String,
            val petId: String
        ) : PairingAction(0)

        object NoneAction : PairingAction(0)

        object ScanAction : PairingAction(0)

        object BackAction : PairingAction(0)

        class ImageAction(val data: TagPairingData) : PairingAction(0)

        class PetNamedAction(
            val petName: String,
            val petPicture: String
        ) : PairingAction(0)

        /**
         * index and count are separate Ints and no relation between them is enforced here. For
         * example, index 3 with count 2 is accepted.
         */
        class PairingStartAction(
            val petDetails: PetDetailsDto,
            val index: Int,
            val count: Int
        ) : PairingAction(0)

        class ConnectionErrorAction(val error: PairingError) : PairingAction(0)

        object RetryAction : PairingAction(0)
    }

    class BeaconTimeoutAction(val value: Long) : FragmentCommand()

    object NavigateToSuccess : FragmentCommand()

    class PoiCommand(val poiForMap: PoiForMap) : FragmentCommand()

    class PetInfoDetailCommand(val petInfo: PetInfo) : FragmentCommand()

    /**
     * flag defaults to false, so PetSearchTarget(info) carries the unflagged case.
     */
    class PetSearchTarget(val petInfo: PetInfo, val flag : Boolean = false) : FragmentCommand()

    object PoiMapScreen : FragmentCommand()
    object ChangeLogScreen : FragmentCommand()
    object PremiumScreen : FragmentCommand()
    object OffersScreen: FragmentCommand()

    object PairingScreen : FragmentCommand()
    /**
     * petList is a read-only List and may be empty. NoTargets carries only the device context,
     * without a list.
     */
    class MainTarget(val deviceContext: PetTagType, val petList: List<PetDetailsDto>) :
        FragmentCommand()

    object DevicesScreen : FragmentCommand()

    object MedicalRecordsScreen : FragmentCommand()
    object ContactsScreen : FragmentCommand()
    object EmailChangeScreen: FragmentCommand()

    class PetIdCommand(val petId: String) : FragmentCommand()
    object PhoneChangeScreen: FragmentCommand()

    object PasswordChangeScreen: FragmentCommand()

    class PoiDetailCommand(val poiForMap: PoiForMap) : FragmentCommand()

    /**
     * PostFlagEvent and PostFlagEventB share this shape and the false default. PostFlagTarget has
     * no default and requires its Boolean.
     */
    class PostFlagCommand(
        val postDetailsDto: PostDetailsDto,
        val flag: Boolean = false
    ) : FragmentCommand()

    class PostIdPairCommand(
        val postId: String,
        val extra: String?
    ) : FragmentCommand()

    class PreparedPostCommand(val preparedPost: PreparedPost) : FragmentCommand()

    class PremiumEntryCommand(val entryPoint: PremiumEntrySource) : FragmentCommand()

    class PetTextCommand(
        val petDetails: PetDetailsDto,
        private val text: String? = null
    ) : FragmentCommand()

    /**
     * nameplate defaults to null and is a MelmenoQrCodeDto. NameplateDetails carries a QrCodeDto
     * instead, so the two cannot share one field type.
     */
    class PairingNameplateHost(
        val pet: PetDetailsDto,
        val nameplate: MelmenoQrCodeDto? = null
    ) : FragmentCommand()

    class NameplateList(val petDetails: PetDetailsDto) : FragmentCommand()

    object NameplatesScreen: FragmentCommand()

    /**
     * NameplateEvent has the same three fields. petId and petName are both Strings, so a
     * positional swap between them compiles.
     */
    class PetNameplateCommand(
        val nameplate: MelmenoQrCodeDto,
        val petId: String,
        val petName: String
    ) : FragmentCommand()

    class NameplateDetails(
        val pet: PetDetailsDto,
        val nameplate: QrCodeDto
    ) : FragmentCommand()

    object NordaTroScreen : FragmentCommand()
    object TutorialScreen : FragmentCommand()

    class ShowSafetyNumberScanner(val type: PetIdentifierType) : FragmentCommand()

    object IntroductionScreen : FragmentCommand()

    /**
     * The id is carried beside the full pet DTO. Nothing here checks that the id matches the DTO.
     */
    class PetEntryCommand(
        val petId: String,
        val petDetails: PetDetailsDto,
        val text: String?
    ) : FragmentCommand()

    object TermsScreen : FragmentCommand()
    class ContactCommand(val contactDto: ContactDto) : FragmentCommand()

    object AboutScreen : FragmentCommand()

    class EmailCommand(val email: String) : FragmentCommand()

    class ContactTextCommand(val contact: String) : FragmentCommand()

    object FeedbackScreen: FragmentCommand()
    class ContentTypeCommand(val contentType: String) : FragmentCommand()
    class LocationCommand(val location: LocationDto? = null) : FragmentCommand()
    object StoresScreen: FragmentCommand()
    class SelectStore(val melmenoQrId: String) : FragmentCommand()

    /**
     * Every field defaults to null, so ShowPetNordaTroFlow() carries nothing. ShowPetNordaTro
     * repeats this shape as a separate type.
     */
    class ShowPetNordaTroFlow(
        val petDetails: PetDetailsDto? = null,
        val smallPet: SmallPet? = null,
        val text: String? = null
    ) : FragmentCommand()

    object DiscountsScreen : FragmentCommand()
    object RatingScreen : FragmentCommand()

    /**
     * Two unnamed Int positions travel with the content URI, and neither is checked here.
     */
    class UriIndexCommand(
        val first: Int,
        val second: Int,
        val contentUri: Uri
    ) : FragmentCommand()

    class AltaFenCommand(val altaFenDto: AltaFenDto) : FragmentCommand()

    /**
     * Sealed down through NameplateCommand, so `is ScreenCommand` also matches NameplateUpdate,
     * NameplateIntro and NameplateDone.
     */
    sealed class ScreenCommand : FragmentCommand() {
        class SearchTextCommand(val text: String? = null) : FragmentCommand.ScreenCommand()
        class TextActionCommand(val text: String? = null) : ScreenCommand()
        class TextDialogCommand(val text: String? = null) : ScreenCommand()
        object IntroPage : FragmentCommand.ScreenCommand()
        object OverviewPage: FragmentCommand.ScreenCommand()
        object DetailsPage : FragmentCommand.ScreenCommand()
        object SummaryPage : FragmentCommand.ScreenCommand()
        object HelpPage: FragmentCommand.ScreenCommand()
        object SuccessPage : FragmentCommand.ScreenCommand()

        object ErrorPage : FragmentCommand.ScreenCommand()
        class UrlScreenCommand(val url: String) : FragmentCommand.ScreenCommand()

        sealed class NameplateCommand : FragmentCommand.ScreenCommand() {
            /**
             * Nameplate here resolves to the imported app.nameplate3.Nameplate, because no nested
             * type of that name is visible in this scope. All three fields default to null.
             */
            class NameplateUpdate(
                val first: String? = null,
                val second: String? = null,
                val nameplate: Nameplate? = null
            ) : FragmentCommand.ScreenCommand.NameplateCommand()

            object NameplateIntro : FragmentCommand.ScreenCommand.NameplateCommand()
            object NameplateDone : FragmentCommand.ScreenCommand.NameplateCommand()
        }
    }

    object LanguageScreen : FragmentCommand()
    object PermissionsScreen : FragmentCommand()
    object LocationSettingsScreen : FragmentCommand()
    class OfferCommand(val offerDetailsDto: OfferDetailsDto) : FragmentCommand()
    class DiscountCodeCommand(val generatedData: GenerateDiscountCodeDto) : FragmentCommand()
    object RateStoreDestination : FragmentCommand()
    object BluetoothSettingsScreen : FragmentCommand()
    object CancelAction : FragmentCommand()
    object InviteSuccessScreen : FragmentCommand()
    object WalkSummaryScreen : FragmentCommand()
    class UriCommand(val uri: Uri) : FragmentCommand()
    class TutorialCommand(val tutorialType: IntroductionStep) : FragmentCommand()
    class UnlostPetCommand(private val unLostDetails: UnlostPetFoundDetailsDto) : FragmentCommand()
    class PetNameTextCommand(private val petName: String) : FragmentCommand()
    object WebViewScreen: FragmentCommand()
    class UserNameCommand(
        val userId: String,
        val userName: String
    ) : FragmentCommand()

    object SupportScreen : FragmentCommand()
    class PetIdSelectCommand(val petId: String) : FragmentCommand()


    /**
     * walk and locations both start as null and have private setters, so only code inside this
     * class can assign them. TreeEvent carries the same two values as required non-null fields.
     */
    class WalkCommand protected constructor() : FragmentCommand() {
        var walk: WalkLocalDto? = null
            private set

        var locations: List<WalkLocation>? = null
            private set
    }

    class InviteWarningCommand(val warningScreenDto: InviteWarningScreenDto) : FragmentCommand()
    class UrlCommand(val url: String) : FragmentCommand()

    object StartScreen : FragmentCommand()

    object AccountRemoval : FragmentCommand()
    class ActionSetEvent(val actionSet: ActionSet) : FragmentCommand()
    object AddEmail : FragmentCommand()
    object AddFirstPetTarget : FragmentCommand()
    object AddPet : FragmentCommand()
    object AddPetType : FragmentCommand()
    object AddPhone : FragmentCommand()
    class AddPostProgress(val post: PostDetailsDto) : FragmentCommand()
    class AddRecord(val pet: PetDetailsDto) : FragmentCommand()
    class AltaFen(val altaFenDto: AltaFenDto) : FragmentCommand()
    object AltaFenTarget : FragmentCommand()
    object AppSettings : FragmentCommand()
    class AppleConfirmation(val confirmAppleDataDto: ConfirmAppleDataDto) : FragmentCommand()
    class BadgeDestination(val badge: BadgeDetailsDto) : FragmentCommand()
    object BlockedUsers : FragmentCommand()
    object BreedsSaved : FragmentCommand()
    class CalendarScreen(val details: PetDetailsDto) : FragmentCommand()
    class Call(val phone: String) : FragmentCommand()
    class CallEvent(val phone: String) : FragmentCommand()
    object CaptureImage : FragmentCommand()
    object CapturePhoto : FragmentCommand()
    object CaretakingAlerts : FragmentCommand()
    object ChoosePlan : FragmentCommand()
    object ClearEvent : FragmentCommand()
    object ScanEvent : FragmentCommand()
    object ShowEvent : FragmentCommand()
    object ExitEvent : FragmentCommand()
    object ClickEvent : FragmentCommand()
    object Close : FragmentCommand()
    object CloseWithResult : FragmentCommand()
    object CommandEvent : FragmentCommand()
    object CompleteSignUp : FragmentCommand()
    class ConfigureQrCode(val id: String) : FragmentCommand()
    class Configured(val method: AllowedDomain, val scopes: StringList) : FragmentCommand()
    class ConfirmExternalServiceData(val data: ConfirmAppleDataDto) : FragmentCommand()
    object ConfirmExternalServiceDataWithData : FragmentCommand()
    object ConfirmExternalServiceDefault : FragmentCommand()
    object ConfirmPhone : FragmentCommand()
    class ContactDtoTarget(val contact: ContactDto) : FragmentCommand()
    object ContactPicker : FragmentCommand()
    class ContactTarget(val contact: ContactDto) : FragmentCommand()
    object ContactsPermissionGranted : FragmentCommand()
    object ContentEvent : FragmentCommand()
    /**
     * Holds its count-like value as a String, unlike CountCommand, which holds an Int.
     */
    class CountEvent(val value: String) : FragmentCommand()
    object CreateConversation : FragmentCommand()
    class CreateSuccessStory(val postId: String, val petName: String, val petPicture: String) : FragmentCommand()
    object DalmeLorReplacementAction : FragmentCommand()
    class DayEvent(val day: String) : FragmentCommand()
    object Default : FragmentCommand()
    object Devices : FragmentCommand()
    class DirectMessages(val conversation: Conversation? = null) : FragmentCommand()
    class DiscountEvent(val offer: OfferDetailsDto) : FragmentCommand()
    class DiseasesScreen(val currentPetDetails: PetDetailsDto) : FragmentCommand()
    /**
     * Each subtype declares its own details field and the parent declares none. Reading the pet
     * after `is EditActions` therefore needs a narrowing to a specific subtype.
     */
    sealed class EditActions : FragmentCommand() {
        class BackScreen(val details: PetDetailsDto) : EditActions()
        class ClearFormScreen(val details: PetDetailsDto) : EditActions()
        class ConfirmDialogScreen(val details: PetDetailsDto) : EditActions()
        class DismissKeyboardScreen(val details: PetDetailsDto) : EditActions()
        class FinishScreen(val details: PetDetailsDto) : EditActions()
        class HideLoadingScreen(val details: PetDetailsDto) : EditActions()
        class OpenPhotoPickerScreen(val details: PetDetailsDto) : EditActions()
        class ResetFormScreen(val details: PetDetailsDto) : EditActions()
        class SaveScreen(val details: PetDetailsDto) : EditActions()
    }
    object EditAddress : FragmentCommand()
    class EditPetDetails(val details: PetDetailsDto) : FragmentCommand()
    class EditPostEvent(val requestCode: Int, val postId: String) : FragmentCommand()
    class EditPostTarget(val requestCode: Int, val postId: String) : FragmentCommand()
    object EditProfile : FragmentCommand()
    class EditRecord(val pet: PetDetailsDto, val record: MedicalRecordDto) : FragmentCommand()
    class EmailSubmitted(val email: String) : FragmentCommand()
    object EmptyAction : FragmentCommand()
    object EmptyState : FragmentCommand()
    /**
     * Step is sealed inside Engraving, so `is Engraving` matches ConfirmData, FillData and
     * PickPattern. This Engraving is a different type from UrlEvent.Engraving.
     */
    sealed class Engraving : FragmentCommand() {
        sealed class Step : Engraving() {
            object ConfirmData : Step()
            object FillData : Step()
            object PickPattern : Step()
        }
    }
    class ErrorMessageEvent(val discountCode: String) : FragmentCommand()
    class ExportItemsEvent(val petDetails: PetDetailsDto, val documents: List<String>) : FragmentCommand()
    class ExportRecords(val itemsToExport: List<String>, val pet: PetDetailsDto) : FragmentCommand()
    object FinishEvent : FragmentCommand()
    class FirmwareUpdateAction(val value: String) : FragmentCommand()
    object ForgotPassword : FragmentCommand()
    object GarsaRenAction : FragmentCommand()
    object GarsaRenDestination : FragmentCommand()
    object GarsaRenTarget : FragmentCommand()
    class HashtagEvent(val hashTag: String) : FragmentCommand()
    class HashtagTarget(val hashtag: String) : FragmentCommand()
    object Home : FragmentCommand()
    object HomeDestination : FragmentCommand()
    object HomeEvent : FragmentCommand()
    class IdEvent(val id: Long) : FragmentCommand()
    object IgnoredAction : FragmentCommand()
    class ImageEvent(val image: ImageDetailsDto) : FragmentCommand()
    class ImagesEvent(val imagesUrls: ArrayList<String>, val position: Int) : FragmentCommand()
    class ImagesTarget(val images: ArrayList<String>, val position: Int, val latitude: Double, val longitude: Double, val address: String) : FragmentCommand()
    class IndexTarget(val index: Int, val requestCode: Int, val postId: String) : FragmentCommand()
    object Initial : FragmentCommand()
    object Intro : FragmentCommand()
    class InviteAction(val inviteId: String, val invite: InviteDetailsDto) : FragmentCommand()
    class InviteDestination(val inviteId: String?, val invite: InviteDetailsDto?) : FragmentCommand()
    object Language : FragmentCommand()
    object LeftButtonTarget : FragmentCommand()
    object LoadEvent : FragmentCommand()
    object Loading : FragmentCommand()
    class LocationDtoEvent(val locationDto: LocationDto) : FragmentCommand()
    class LocationEvent(val latitude: Double, val longitude: Double, val name: String) : FragmentCommand()
    class LocationHistoryTarget(val petId: String, val petName: String, val reportId: String, val petImageUrl: String) : FragmentCommand()
    class LocationTarget(val latitude: Double, val longitude: Double, val address: String, val index: Int) : FragmentCommand()
    object Login : FragmentCommand()
    /**
     * Sealed, so `is MainTab` matches all six tab objects. The Tab object further down holds
     * similar names but is not a common parent of its nested objects.
     */
    sealed class MainTab : FragmentCommand() {
        object DiscoverTab : MainTab()
        object FeedTab : MainTab()
        object MyPetsTab : MainTab()
        object NotificationsTab : MainTab()
        object SearchTab : MainTab()
        object SettingsTab : MainTab()
    }
    object ManageNotifications : FragmentCommand()
    object ManageNotificationsAction : FragmentCommand()
    class MedicalEvent(val petDetails: PetDetailsDto, val record: MedicalRecordDto) : FragmentCommand()
    class MedicalRecordEvent(val record: MedicalRecordDto) : FragmentCommand()
    class MedicalSummaryScreen(val pet: PetDetailsDto) : FragmentCommand()
    class MessageEvent(val discountCode: String = "") : FragmentCommand()
    class MethodScopeEvent(val scope: StringList, val method: AllowedDomain) : FragmentCommand()
    class Move(val position: Int) : FragmentCommand()
    object MyPets : FragmentCommand()
    class NameplateEvent(val nameplate: MelmenoQrCodeDto, val petId: String, val petName: String) : FragmentCommand()
    object NavigateToStart : FragmentCommand()
    /**
     * Open is a class with an empty constructor, so every Open() is a new instance and two of them
     * are never `==`. Match it with `is`, unlike ShopNavigation.Open, which is an object.
     */
    sealed class Navigation : FragmentCommand() {
        class Open() : Navigation()
    }
    class NewBadgeAction(val badge: BadgeDetailsDto) : FragmentCommand()
    class NoTargets(val deviceContext: PetTagType) : FragmentCommand()
    object Notifications : FragmentCommand()
    class OfferDetailsDestination(val offer: OfferDetailsDto) : FragmentCommand()
    object OpenCamera : FragmentCommand()
    class OpenCameraScanner(val type: PetIdentifierType) : FragmentCommand()
    object OpenConversation : FragmentCommand()
    object OpenConversationDetails : FragmentCommand()
    object OpenConversationImages : FragmentCommand()
    object OpenConversationInfo : FragmentCommand()
    class OpenDay(val id: String) : FragmentCommand()
    object OpenEndSearch : FragmentCommand()
    object OpenEvent : FragmentCommand()
    class OpenExternal(val value: String) : FragmentCommand()
    class OpenGallery(val mimeType: String) : FragmentCommand()
    class OpenHelpArticle(val articleId: Long) : FragmentCommand()
    object OpenNewMessage : FragmentCommand()
    object OpenNotSafeSurvey : FragmentCommand()
    class OpenOffer(val offerDetails: OfferDetailsDto) : FragmentCommand()
    object OpenPetAddedScreen : FragmentCommand()
    class OpenPetDetails(val petDetails: PetDetailsDto) : FragmentCommand()
    class OpenPetProfile(val petId: String) : FragmentCommand()
    class OpenPetProfileAction(val petId: String) : FragmentCommand()
    class OpenPetSettings(val petDetails: PetDetailsDto) : FragmentCommand()
    class OpenPostAction(val petId: String, val postId: String) : FragmentCommand()
    class OpenPostMessage(val postId: String, val message: String) : FragmentCommand()
    class OpenPremium(val entryPoint: PremiumEntrySource) : FragmentCommand()
    class OpenPremiumEntry(val entryPoint: PremiumEntrySource) : FragmentCommand()
    class OpenPremiumFeature(val offerType: PetFeature, val entryPoint: PetScreen) : FragmentCommand()
    class OpenRecordDetails(val recordDto: MedicalRecordDto) : FragmentCommand()
    class OpenRecordList(val pet: PetDetailsDto) : FragmentCommand()
    class OpenReport(val reportId: String) : FragmentCommand()
    object OpenSafeFragment : FragmentCommand()
    class OpenTagDetails(val details: PetDeviceInfo) : FragmentCommand()
    object OpenThankYou : FragmentCommand()
    class OpenUrl(val url: String) : FragmentCommand()
    object OpenUserDescription : FragmentCommand()
    class OpenUserProfile(val userId: String, val username: String) : FragmentCommand()
    class OpenUserProfileAction(val userId: String, val userName: String) : FragmentCommand()
    object PET_DETAILS : FragmentCommand()
    class PairEvent(val discountCode: String, val petName: String) : FragmentCommand()
    /**
     * Carries the raw AltBeacon Beacon, together with both a pet id and the full pet DTO.
     */
    class PairTagWithPet(val petId: String, val pet: PetDetailsDto, val beacon: Beacon) : FragmentCommand()
    class RalbeViaPosterTarget(val melmenoQr: String, val activationTime: String) : FragmentCommand()
    /**
     * The fully qualified name is the same ChangeLogDto type that is imported at the top.
     */
    class ChangeLogTarget(val changeLog: com.bralator.melmeno.config.dto.ChangeLogDto) : FragmentCommand()
    object PasswordChanged : FragmentCommand()
    object Payments : FragmentCommand()
    object PeldaVelForm : FragmentCommand()
    object PeldaVelSuccess : FragmentCommand()
    object PermissionsCenter : FragmentCommand()
    class PetContactEvent(val petId: String, val pet: PetDetailsDto, val deviceId: String?) : FragmentCommand()
    /**
     * The secondary constructor fills petName with null. PetDetails(dto) equals PetDetails(null,
     * dto), while PetDetails("x") leaves petDetails null. Either field can therefore be missing.
     */
    class PetDetails(val petName: String?, val petDetails: PetDetailsDto? = null) : FragmentCommand() {
        constructor(petDetails: PetDetailsDto) : this(null, petDetails)
    }
    class PetDetailsEventT(val petDetails: PetDetailsDto) : FragmentCommand()
    class PetDetailsEventZ(val pet: PetDetailsDto) : FragmentCommand()
    class PetDetailsTarget(val petDetails: PetDetailsDto) : FragmentCommand()
    class PetEvent(val petDetails: PetDetailsDto) : FragmentCommand()
    class PetId(val petId: String) : FragmentCommand()
    class PetIdEvent(val petId: String) : FragmentCommand()
    class PetIdEventB(val petId: String) : FragmentCommand()
    class PetIdTarget(val petId: String) : FragmentCommand()
    class PetInfoEvent(val petInfo: PetInfo) : FragmentCommand()
    class PetInfoTarget(val petInfo: PetInfo) : FragmentCommand()
    class PetInviteEvent(val invite: InviteDetailsDto) : FragmentCommand()
    object PetMapTarget : FragmentCommand()
    class PetMarkedSafeTarget(val petName: String) : FragmentCommand()
    object PetNotConnected : FragmentCommand()
    object PetNotSafeEvent : FragmentCommand()
    class PetProfileDestination(val id: String) : FragmentCommand()
    object PhoneVerification : FragmentCommand()
    object PickCommand : FragmentCommand()
    object PickEvent : FragmentCommand()
    object PickFile : FragmentCommand()
    object PickPhoto : FragmentCommand()
    object PlanChooser : FragmentCommand()
    class PostDestination(val postId: String, val commentId: String?) : FragmentCommand()
    class PostDetailsDtoEvent(val post: PostDetailsDto) : FragmentCommand()
    class PostDetailsEvent(val post: PostDetailsDto) : FragmentCommand()
    class PostDraftEvent(val profileName: String? = null, val profilePhoto: String? = null, val postDetails: PostDetailsDto? = null) : FragmentCommand()
    class PostEvent(val post: PostDetailsDto) : FragmentCommand()
    class PostFlagEvent(val postDetails: PostDetailsDto, val flag: Boolean = false) : FragmentCommand()
    class PostFlagEventB(val postDetailsDto: PostDetailsDto, val flag: Boolean = false) : FragmentCommand()
    class PostFlagTarget(val post: PostDetailsDto, val required: Boolean) : FragmentCommand()
    object PosterReady : FragmentCommand()
    class Premium(val entryPoint: PremiumEntrySource) : FragmentCommand()
    /**
     * payload is typed Any?, so receivers must check and cast it before use, and null is allowed.
     */
    class PremiumAction(val source: PremiumEntrySource, val payload: Any?) : FragmentCommand()
    class PremiumOfferDestination(val entryPoint: PremiumEntrySource) : FragmentCommand()
    object PremiumTarget : FragmentCommand()
    class PreparedPostEvent(val preparedPost: PreparedPost) : FragmentCommand()
    class QrCodeScreen(val petDetails: PetDetailsDto) : FragmentCommand()
    class RalbeViaFoundTarget(val reportId: String?, val petName: String?, val petId: String?, val timestamp: Long?) : FragmentCommand()
    object RalbeViaReportTarget : FragmentCommand()
    class RalbeViaSearchIdTarget(val post: PostDetailsDto) : FragmentCommand()
    class RalbeViaSearchTarget(val post: PostDetailsDto) : FragmentCommand()
    object RateApp : FragmentCommand()
    object Register : FragmentCommand()
    object RegisterPhone : FragmentCommand()
    object Reload : FragmentCommand()
    object Report : FragmentCommand()
    class ReportIdEvent(val reportId: String) : FragmentCommand()
    object RequestImage : FragmentCommand()
    object RequireLogin : FragmentCommand()
    object ResetEvent : FragmentCommand()
    object ResetPassword : FragmentCommand()
    object ResetPasswordCodeSent : FragmentCommand()
    object RetryLoad : FragmentCommand()
    object ReturnToLogin : FragmentCommand()
    object ScanQrCode : FragmentCommand()
    /**
     * Each member carries a string resource id readable on the parent, so code can set a title
     * from any Screen without a `when`.
     */
    sealed class Screen(val titleResId: Int) : FragmentCommand() {
        object Start : Screen(com.bralator.melmeno.R.string.ACCOUNT_REMOVAL_TITLE_START)
        object Middle : Screen(com.bralator.melmeno.R.string.ACCOUNT_REMOVAL_TITLE_FEEDBACK)
        object End : Screen(com.bralator.melmeno.R.string.ACCOUNT_REMOVAL_TITLE_CONFIRM)
    }
    object Security : FragmentCommand()
    object SelectPhoto : FragmentCommand()
    object SelectionEvent : FragmentCommand()
    object SettingsDestination : FragmentCommand()
    object ShareApp : FragmentCommand()
    object ShareCommand : FragmentCommand()
    object ShareEvent : FragmentCommand()
    /**
     * android.net.Uri here is the same type as the imported Uri. UriEvent carries the same three
     * values.
     */
    class ShareFlyer(val titleRes: Int, val messageRes: Int, val fileUri: android.net.Uri) : FragmentCommand()
    class ShareProfile(val userId: String, val name: String) : FragmentCommand()
    class ShareWalk(val details: AltaFenDto) : FragmentCommand()
    /**
     * Every subtype declares its own pet field, so `is SheetEvent` alone does not expose the pet.
     */
    sealed class SheetEvent : FragmentCommand() {
        class ActivityEvent(val pet: PetDetailsDto) : SheetEvent()
        class BehaviorEvent(val pet: PetDetailsDto) : SheetEvent()
        class BirthdateEvent(val pet: PetDetailsDto) : SheetEvent()
        class BreedsEvent(val pet: PetDetailsDto) : SheetEvent()
        class ColorEvent(val pet: PetDetailsDto) : SheetEvent()
        class GenderEvent(val pet: PetDetailsDto) : SheetEvent()
        class SizeEvent(val pet: PetDetailsDto) : SheetEvent()
        class StayEvent(val pet: PetDetailsDto) : SheetEvent()
        class WeightEvent(val pet: PetDetailsDto) : SheetEvent()
    }
    /**
     * Sealed down through Nameplate, so `is Shop` also matches NameplateProduct. Battery,
     * RegularQr and Tag each carry a nullable discount that has no default.
     */
    sealed class Shop : FragmentCommand() {
        class Battery(val discount: String?) : Shop()
        object BillingAddress : Shop()
        object Cart : Shop()
        object Checkout : Shop()
        object CreditCard : Shop()
        object Empty : Shop()
        class EngravingPayment(val orderId: String) : Shop()
        sealed class Nameplate : Shop() {
            /**
             * The qualified app.nameplate3.Nameplate is needed because, inside Shop, the bare name
             * Nameplate refers to Shop.Nameplate.
             */
            class NameplateProduct(val petName: String?, val discount: String?, val nameplate: app.nameplate3.Nameplate?) : Nameplate()
        }
        object PaymentMethod : Shop()
        class RegularQr(val discount: String?) : Shop()
        object ShippingAddress : Shop()
        class Tag(val discount: String?) : Shop()
    }
    object ShopAction : FragmentCommand()
    sealed class ShopNavigation : FragmentCommand() {
        object Open : ShopNavigation()
    }
    /**
     * Sealed down through ProductTarget, so `is ShopTarget` matches NameplateTarget.
     */
    sealed class ShopTarget : FragmentCommand() {
        sealed class ProductTarget : ShopTarget() {
            object NameplateTarget : ProductTarget()
        }
    }
    object Shopping : FragmentCommand()
    class ShowActionSet(val actionSet: ActionSet) : FragmentCommand()
    class ShowActionSheet(val actionSet: ActionSet) : FragmentCommand()
    object ShowActions : FragmentCommand()
    class ShowActiveWalk(val pet: PetInfo) : FragmentCommand()
    class ShowAltaFen(val altaFenDto: AltaFenDto) : FragmentCommand()
    class ShowAppleData(val appleDataDto: ConfirmAppleDataDto) : FragmentCommand()
    class ShowArticle(val articleId: Long) : FragmentCommand()
    class ShowCalendar(val timestamp: Long) : FragmentCommand()
    object ShowDatePicker : FragmentCommand()
    object ShowDetail : FragmentCommand()
    class ShowDiscountCode(val data: GenerateDiscountCodeDto) : FragmentCommand()
    object ShowFragmentAction : FragmentCommand()
    object ShowHelpCenter : FragmentCommand()
    class ShowInviteDetails(val inviteId: String, val details: InviteDetailsDto?) : FragmentCommand()
    class ShowLocationPicker(val location: LocationDto?) : FragmentCommand()
    class ShowPaywall(val entryPoint: PremiumEntrySource) : FragmentCommand()
    class ShowPetDetails(val pet: PetDetailsDto) : FragmentCommand()
    class ShowPetNordaTro(val petDetails: PetDetailsDto? = null, val smallPet: SmallPet? = null, val text: String? = null) : FragmentCommand()
    object ShowPetSummary : FragmentCommand()
    object ShowPhoneEntry : FragmentCommand()
    class ShowPremium(val source: PremiumEntrySource) : FragmentCommand()
    object ShowProgress : FragmentCommand()
    class ShowRalbeViaPoster(val petId: String, val petName: String) : FragmentCommand()
    object ShowSafeSuccessTarget : FragmentCommand()
    object ShowScanner : FragmentCommand()
    object ShowSettings : FragmentCommand()
    object ShowTagSelfCheckDetails : FragmentCommand()
    class ShowToast(val message: String) : FragmentCommand()
    class ShowToastWithTitle(val message: String) : FragmentCommand()
    class SiteEvent(val siteName: String) : FragmentCommand()
    class Sms(val phone: String) : FragmentCommand()
    class SpecialCareScreen(val pet: PetDetailsDto) : FragmentCommand()
    class SpecialOfferAction(val offer: OfferDetailsDto) : FragmentCommand()
    object SpecialOfferTarget : FragmentCommand()
    object Subscription : FragmentCommand()
    object Success : FragmentCommand()
    object SuggestionEvent : FragmentCommand()
    object SummaryScreen : FragmentCommand()
    object SupportDestination : FragmentCommand()
    /**
     * The nested objects extend FragmentCommand directly, not Tab, so `is Tab` matches only the
     * Tab object itself. Each of Tab.Discover and its siblings needs its own branch.
     */
    object Tab : FragmentCommand() {
        object Discover : FragmentCommand()
        object Feed : FragmentCommand()
        object MyPets : FragmentCommand()
        object Notifications : FragmentCommand()
        object Search : FragmentCommand()
        object Settings : FragmentCommand()
    }
    object TagRegistered : FragmentCommand()
    object TagSelfCheck : FragmentCommand()
    object TakePhoto : FragmentCommand()
    class TakePicture(val uri: Uri) : FragmentCommand()
    class TelroNiaFlowTarget(val reportId: String) : FragmentCommand()
    class TelroNiaPostTarget(val post: PostDetailsDto) : FragmentCommand()
    object TelvoNiaReadyToRegister : FragmentCommand()
    class TelvoNiaScreen(val pet: PetDetailsDto) : FragmentCommand()
    class TextEvent(val discountCode: String) : FragmentCommand()
    /**
     * A class with an empty constructor, so every Transition() is a distinct instance and must be
     * matched with `is`.
     */
    class Transition() : FragmentCommand()
    class TreeEvent(val walk: WalkLocalDto, val locations: List<WalkLocation>) : FragmentCommand()
    class TutorialAction(val step: IntroductionStep) : FragmentCommand()
    class TutorialDestination(val type: IntroductionStep?) : FragmentCommand()
    class UnLostReportAction(val petId: String) : FragmentCommand()
    object UnfollowEvent : FragmentCommand()
    class UnlostPetFoundDestination(val found: UnlostPetFoundDetailsDto) : FragmentCommand()
    object UnmuteAction : FragmentCommand()
    class UpdateFavorite(val petInfo: PetInfo, val isFavorite: Boolean) : FragmentCommand()
    class UpfReportDestination(val reportId: String) : FragmentCommand()
    /**
     * messageResId is a read-only alias that returns the same number as messageRes.
     */
    class UriEvent(val titleRes: Int, val messageRes: Int, val uri: Uri) : FragmentCommand() {
        val messageResId: Int get() = messageRes
    }
    class UriTarget(val uri: Uri) : FragmentCommand()
    /**
     * BuyNameplate and Engraving are nested here for naming only and extend FragmentCommand, not
     * UrlEvent. `is UrlEvent` does not match them, and this Engraving is separate from
     * FragmentCommand.Engraving.
     */
    class UrlEvent(val url: String) : FragmentCommand() {
        sealed class BuyNameplate : FragmentCommand() {
            object EditStep : BuyNameplate()
            object PurchaseStep : BuyNameplate()
        }
        sealed class Engraving : FragmentCommand() {
            /**
             * Inside this scope, the name NameplateEvent refers to this empty class and not to the
             * top-level FragmentCommand.NameplateEvent, which carries fields. Each
             * NameplateEvent() is a new instance.
             */
            class NameplateEvent() : Engraving()
        }
    }
    class UrlEventB(val url: String) : FragmentCommand()
    class UrlTarget(val url: String) : FragmentCommand()
    /**
     * action and message may be null, while user is always required.
     */
    class UserEvent(val action: String?, val message: String?, val user: UserDetailsDto) : FragmentCommand()
    class UserNameEvent(val userId: String, val username: String) : FragmentCommand()
    class UserNameTarget(val userId: String, val userName: String) : FragmentCommand()
    class UserProfile(val userId: String, val userName: String) : FragmentCommand()
    class UserProfileDestination(val userId: String, val userName: String) : FragmentCommand()
    class UserTarget(val userId: String?, val username: String?, val userDetails: UserDetailsDto) : FragmentCommand()
    class WalkEvent(val altaFenDto: AltaFenDto) : FragmentCommand()
    class WarningScreen(val warningScreen: InviteWarningScreenDto) : FragmentCommand()
    class WebPage(val url: String) : FragmentCommand()
    object Welcome : FragmentCommand()
}
