/*
 * Receives Firebase Cloud Messaging data messages, reads the "pushType" key and the JSON "melmeno"
 * payload, and turns each message into a system notification, an EventBus event, an app launch or
 * a hand-off to another service. Dagger fills the repositories and the event bus in onCreate,
 * which also registers the service with the process lifecycle. The two lifecycle callbacks keep
 * isMainActivityOpen in step with whether the app is in the foreground, and several branches act
 * only when it is not. onMessageReceived first flags new social activity, then picks a branch by
 * push type; most branches parse PushMelmenoDto, read one field and pass it to a show helper. Each
 * show helper picks a notification id, builds a PendingIntent that opens MainActivity with an
 * action string and extras, and posts under a tag and id pair, so a later push with the same pair
 * replaces the earlier notification.
 */
package com.bralator.melmeno.fcm

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bralator.common.models.SmallPet
import com.bralator.melmeno.R
import com.bralator.melmeno.fcm.data.AmberAlertPushData
import com.bralator.melmeno.fcm.data.PushDataDto
import com.bralator.melmeno.fcm.data.PushRalbeViaFlowDto
import com.bralator.melmeno.fcm.data.PushMelmenoDto
import com.bralator.melmeno.fcm.data.PushSocialActionType
import com.bralator.melmeno.fcm.data.PushSocialDto
import com.bralator.melmeno.fcm.data.PushType
import com.bralator.melmeno.fcm.data.PushUnlostPetDto
import com.bralator.melmeno.invites.dto.InviteStatus
import com.bralator.melmeno.lost.RalbeViaInRangeIntentService
import com.bralator.melmeno.notification.dto.GuardianNotificationDto
import com.bralator.melmeno.notification.dto.InfoNotificationDto
import com.bralator.melmeno.notification.dto.InfoNotificationSubtype
import com.bralator.melmeno.notification.dto.PetParentNotificationDto
import com.bralator.melmeno.notification.dto.PetParentNotificationSubtype
import com.bralator.melmeno.social.events.RateAppEvent
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.zendesk.events.ShowArticleScreenEvent
import app.chat2.Conversation
import app.config.ConfigRepository
import app.core.NotificationBuilders
import app.di.FcmRepository
import app.logging.Logger
import app.pet.data.PetRepository
import app.premium.PremiumDefaults
import app.social2.SocialRepository
import push.founder.FounderDetailsMapperKt
import socialfeed.SocialRefreshEvent
import org.greenrobot.eventbus.EventBus
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import dagger.android.HasServiceInjector
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * A service responsible for reception of FCM messages and its interpretation.
 */
class MelmenoFirebaseMessagingService : FirebaseMessagingService(), HasServiceInjector, LifecycleObserver {
    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    /**
     * Used only in onNewToken, to store each new registration token.
     */
    @Inject
    lateinit var fcmRepository: FcmRepository

    /**
     * Used only for LOST_PET_FOUND, to cache founder details before the notification is posted.
     */
    @Inject
    lateinit var petRepository: PetRepository

    /**
     * refreshSocialState turns on its new-notification indicator for every message that has data.
     */
    @Inject
    lateinit var socialRepository: SocialRepository

    /**
     * Carries in-app events to subscribers: social refresh, beacon refresh, rate-app, premium
     * defaults and the article screen. Only the rate-app event is posted as sticky.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * disable() is called in the PREMIUM_OFFER info path and the PREMIUM_CONFIGURATION path, each
     * time right after an event is posted. Nothing here reads from it.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Despite the name, this is set from the process-wide ON_START and ON_STOP events, so it
     * follows the whole app's visibility rather than MainActivity alone. It starts false.
     * LOST_PET_UPDATE, the PREMIUM_OFFER info subtype and the three PREMIUM_ push types act only
     * while it is false. UNLOST_PET_FOUND posts its refresh only while it is true.
     */
    private var isMainActivityOpen = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isMainActivityOpen = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isMainActivityOpen = false
    }

    override fun onCreate() {
        // Injection runs before super.onCreate and before the observer is added, so the lateinit
        // fields are set before anything else in the service can run.
        AndroidInjection.inject(this)
        // addObserver replays lifecycle events up to the current state. If the app is already
        // visible when the service is created, ON_START arrives at once and the flag becomes true
        // without waiting for the next transition.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // Removing the observer stops the process-wide lifecycle from holding and updating this
        // destroyed service instance.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onMessageReceived(message: RemoteMessage) {
        Logger.debug("`MelmenoFireBaseMessagingService`", "onMessageReceived $message")
        if (message.data.isNotEmpty()) {
            // A new Moshi instance is built per message, and each branch parses the same
            // "melmeno" JSON into PushMelmenoDto. Only the field matching the push type is read.
            val moshi = Moshi.Builder().build()

            val melmeno = message.data["melmeno"]
            val pushType = message.data["pushType"]

            // A missing "pushType" key gives null, which falls into the final else and does
            // nothing after the social refresh. A value matching no PushType constant name throws
            // in valueOf and becomes DEFAULT. The match is case-sensitive, so "social" rather than
            // "SOCIAL" also ends up as DEFAULT.
            val type = try {
                if (pushType != null) {
                    PushType.valueOf(pushType)
                } else {
                    null
                }
            } catch (ex: IllegalArgumentException) {
                PushType.DEFAULT
            }

            // Missing keys become empty strings. Only branches that hand title and body to a
            // builder use them: the pet, amber, guardian and pet-parent paths, plus the fixed-slot
            // pushes such as QRCODE_SCANNED.
            val title = message.data["title"] ?: ""
            val body = message.data["body"] ?: ""

            // This runs before the type is checked. Every message with data, including DEFAULT and
            // unresolved types, sets the social indicator and posts SocialRefreshEvent.
            refreshSocialState()

            when (type) {
                // No payload is read here. In the background MainActivity is launched with null
                // push data; in the foreground nothing happens.
                PushType.LOST_PET_UPDATE -> {
                    if (!isMainActivityOpen) {
                        MainActivity.startWithPush(this, null)
                    }
                }
                // Both types share this path. The type stored in PushDataDto later selects
                // notification id 1002 or 1003 in showPetNotification.
                PushType.NEARBY_LOST_PET, PushType.PET_WAS_LOCATED -> {
                    // As in the later branches, malformed JSON is logged and the message dropped.
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        // The whole parsed payload goes in the first slot and the unlost-pet slot
                        // stays null. showPetNotification requires the first slot.
                        val pushData = PushDataDto(it, null, type)
                        showPetNotification(
                            dto = pushData,
                            title = title,
                            body = body
                        )
                    }
                }
                PushType.LOST_PET_FOUND -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        // Only the ralbeViaFound field matters. A payload without it produces
                        // neither the cache entry nor a notification.
                        val unlostPet = it.ralbeViaFound
                        if (unlostPet != null) {
                            // The pet id serves as the tag id. The founder details are cached
                            // before the notification is posted, so they are already in the
                            // repository when the notification first appears.
                            recordRalbeViaFound(
                                tagId = unlostPet.petId,
                                dto = unlostPet
                            )
                            // This is the reverse of the pet path: the first slot is null and the
                            // unlost-pet slot holds the data. showUnlostPetNotification requires
                            // that slot.
                            val pushData = PushDataDto(null, unlostPet, type)

                            showUnlostPetNotification(
                                dto = pushData
                            )
                        }
                    }
                }
                PushType.UNLOST_PET_FOUND -> {
                    val melmenoData = try {
                        melmeno?.let {
                            moshi.adapter(PushMelmenoDto::class.java).fromJson(it)
                        }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    // Only the report id is used. A missing upfDetails or reportId posts no
                    // notification.
                    melmenoData?.upfDetails?.reportId?.let { reportId ->
                        showUnidentifiedPetNotification(reportId)
                    }
                    // This sits outside the melmenoData chain. It therefore runs even when parsing
                    // failed or no report id was present, as long as the app is in the foreground.
                    if (isMainActivityOpen) {
                        eventBus.post(RefreshBeaconsEvent())
                    }
                }
                PushType.LOST_PET_IN_RANGE -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.ralbeViaInRange
                        if (pushData != null) {
                            // No notification is built here. The tag id is handed to
                            // RalbeViaInRangeIntentService.
                            RalbeViaInRangeIntentService.start(this, pushData.tagId)
                        }
                    }
                }
                PushType.SOCIAL -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.social
                        if (pushData != null) {
                            showSocialNotification(pushData)
                        }
                    }
                }
                PushType.AMBER_ALERT -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.amber
                        if (pushData != null) {
                            // Title and body come from the message keys; the notification id and
                            // post id come from the amber payload.
                            showAmberAlert(title, body, pushData)
                        }
                    }
                }
                PushType.INFO -> {
                    val melmenoData = try {
                        melmeno?.let {
                            Logger.debug("`MelmenoFireBaseMessagingService`", "PUSH INFO melmeno data = " + it)
                            moshi.adapter(PushMelmenoDto::class.java).fromJson(it)
                        }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.info
                        if (pushData != null) {
                            // Six subtypes post directly. PREMIUM_OFFER posts only in the
                            // background. Any other value, INTRODUCTION_WALK and
                            // INTRODUCTION_DIRECT_MESSAGING included, falls into else and shows
                            // nothing here.
                            when (pushData.subtype) {
                                InfoNotificationSubtype.INTRODUCTION_GUARDIAN -> showInfoNotification(pushData)
                                InfoNotificationSubtype.INTRODUCTION_LOCAL_FEED -> showInfoNotification(pushData)
                                InfoNotificationSubtype.INTRODUCTION_BADGE -> showInfoNotification(pushData)
                                InfoNotificationSubtype.BADGE -> showInfoNotification(pushData)
                                InfoNotificationSubtype.PENDING_INVITE -> showInfoNotification(pushData)
                                InfoNotificationSubtype.INTRODUCTION_MAP_UPDATE -> showInfoNotification(pushData)
                                InfoNotificationSubtype.PREMIUM_OFFER -> {
                                    if (!isMainActivityOpen) {
                                        // In the background, PremiumDefaults.INSTANCE is posted
                                        // and the config disabled before the notification is
                                        // shown. In the foreground all three steps are skipped.
                                        eventBus.post(PremiumDefaults.INSTANCE)
                                        configRepository.disable()
                                        showInfoNotification(pushData)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }

                PushType.GUARDIAN -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.guardian
                        if (pushData != null) {
                            showGuardianNotification(pushData, title, body)
                        }
                    }
                }

                PushType.PET_PARENT -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.petParent
                        if (pushData != null) {
                            showPetParentNotification(pushData, title, body)
                        }
                    }
                }

                PushType.THANK_YOU -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.thankYou
                        if (pushData != null) {
                            showThankYouNotification(pushData)
                        }
                    }
                }

                // Push type names that valueOf cannot resolve are mapped here, so they are dropped
                // after the social refresh.
                PushType.DEFAULT -> {
                }
                PushType.ASK_FOR_REVIEW -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.review
                        if (pushData != null) {
                            // postSticky keeps the latest RateAppEvent in EventBus. A subscriber
                            // that registers later still receives it, and a newer RateAppEvent
                            // replaces the kept one.
                            eventBus.postSticky(RateAppEvent(id = pushData.id))
                        }
                    }
                }
                // The check wraps the parsing too, so in the foreground the payload is not even
                // read.
                PushType.PREMIUM_BATTERY -> {
                    if (!isMainActivityOpen) {
                        val melmenoData = try {
                            melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                        } catch (ex: Exception) {
                            Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                            null
                        }
                        melmenoData?.let {
                            val pushData = it.premiumBattery
                            if (pushData != null) {
                                // The tag is the payload id and the numeric id is 0. A repeat push
                                // with the same payload id replaces its notification instead of
                                // adding another.
                                NotificationManagerCompat.from(this)
                                    .notify(
                                        pushData.id,
                                        0,
                                        NotificationBuilders.premiumBatteryNotification(this, pushData)
                                    )
                            }
                        }
                    }
                }
                PushType.PREMIUM_CONFIGURATION -> {
                    if (!isMainActivityOpen) {
                        val melmenoData = try {
                            melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                        } catch (ex: Exception) {
                            Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                            null
                        }

                        melmenoData?.let {
                            val pushData = it.premiumConfiguration
                            if (pushData != null) {
                                // A null zendeskArticle skips both the article event and
                                // disable(), but the notification below is still posted.
                                val zendeskArticle = pushData.zendeskArticle?.toLong()
                                if (zendeskArticle != null) {
                                    eventBus.post(ShowArticleScreenEvent(zendeskArticle))
                                    configRepository.disable()
                                }
                                NotificationManagerCompat.from(this)
                                    .notify(
                                        pushData.id,
                                        0,
                                        NotificationBuilders.premiumConfigurationNotification(this, pushData)
                                    )
                            }
                        }
                    }
                }
                PushType.PREMIUM_TAG_CONTACT -> {
                    if (!isMainActivityOpen) {
                        val melmenoData = try {
                            melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                        } catch (ex: Exception) {
                            Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                            null
                        }
                        melmenoData?.let {
                            val pushData = it.premiumTagContact
                            if (pushData != null) {
                                NotificationManagerCompat.from(this)
                                    .notify(
                                        pushData.id,
                                        0,
                                        NotificationBuilders.premiumTagContactNotification(this, pushData)
                                    )
                            }
                        }
                    }
                }
                // A fixed tag and id mean each new QR-code push replaces the previous one instead
                // of stacking. The intent's action becomes "push_notification_qrCodeNotification",
                // with no pet extra.
                PushType.QRCODE_SCANNED -> {
                    NotificationManagerCompat.from(this).notify(
                        "QrCodeNotification",
                        1337,
                        NotificationBuilders.pushNotification(
                            context = this,
                            title = title,
                            text = body,
                            pendingIntent = createNotificationIntent("qrCodeNotification", null),
                            actionText = null,
                            actionPendingIntent = null,
                            pushType = type,
                        )
                    )
                }
                // Success and failure use different tags and ids, so both can be on screen
                // together; each replaces only an earlier notification of its own kind.
                PushType.EXPORT_SUCCESS -> {
                    NotificationManagerCompat.from(this).notify(
                        "petDocumentsExportSuccess",
                        1338,
                        NotificationBuilders.pushNotification(
                            context = this,
                            title = title,
                            text = body,
                            pendingIntent = createNotificationIntent("petDocumentsExportSuccess", null),
                            actionText = null,
                            actionPendingIntent = null,
                            pushType = type,
                        )
                    )
                }
                PushType.EXPORT_FAILURE -> {
                    NotificationManagerCompat.from(this).notify(
                        "petDocumentsExportFailed",
                        1339,
                        NotificationBuilders.pushNotification(
                            context = this,
                            title = title,
                            text = body,
                            pendingIntent = createNotificationIntent("petDocumentsExportFailed", null),
                            actionText = null,
                            actionPendingIntent = null,
                            pushType = type,
                        )
                    )
                }
                // The tapped notification carries a SmallPet built from petInfo; see
                // createNordaTroIntent. The fixed tag and id keep only the latest of these
                // notifications.
                PushType.PET_SAFETY_NUMBERS -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }

                    melmenoData?.let {
                        val pushData = it.petInfo
                        if (pushData != null) {
                            NotificationManagerCompat.from(this).notify(
                                "PET_SAFETY_NUMBERS",
                                1340,
                                NotificationBuilders.pushNotification(
                                    context = this,
                                    title = title,
                                    text = body,
                                    pendingIntent = createNordaTroIntent(SmallPet(pushData)),
                                    actionText = null,
                                    actionPendingIntent = null,
                                    pushType = type,
                                )
                            )
                        }
                    }
                }

                PushType.NEW_MESSAGE -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let {
                        val pushData = it.conversation
                        if (pushData != null) {
                            // The notification is tagged with the payload id and numeric id 0.
                            // Further pushes with the same id replace that notification, while
                            // other ids get their own.
                            val conversation = Conversation(pushData)
                            NotificationManagerCompat.from(this)
                                .notify(
                                    pushData.id,
                                    0,
                                    NotificationBuilders.chatMessageNotification(
                                        this,
                                        conversation,
                                        createConversationIntent(Conversation(pushData))
                                    )
                                )
                        }
                    }
                }

                PushType.OFFER -> {
                    val melmenoData = try {
                        melmeno?.let { moshi.adapter(PushMelmenoDto::class.java).fromJson(it) }
                    } catch (ex: Exception) {
                        Logger.logFormatted("`MelmenoFireBaseMessagingService`", "Error parsing melmenoData")
                        null
                    }
                    melmenoData?.let { melmenoDto ->
                        val pushData = melmenoDto.offerDetails
                        if (pushData != null) {
                            // The whole parsed payload, not only offerDetails, travels to
                            // MainActivity inside PushDataDto.
                            val pushDtatDto = PushDataDto(melmenoDto, null, type)
                            // The fixed tag "SpecialOffer" with id 0 gives a single offer slot.
                            // This matches the fixed action in createSpecialOfferIntent, whose
                            // extras are replaced by the newest offer.
                            NotificationManagerCompat.from(this)
                                .notify(
                                    "SpecialOffer",
                                    0,
                                    NotificationBuilders.offerNotification(
                                        this,
                                        pushData,
                                        createSpecialOfferIntent(pushDtatDto)
                                    )
                                )
                        }
                    }
                }
                PushType.SUBSCRIPTION_EXPIRED -> {
                    // A fixed tag and id leave at most one expired-subscription notification; the
                    // intent has no extras.
                    NotificationManagerCompat.from(this).notify(
                        "SUBSCRIPTION_EXPIRED",
                        1341,
                        NotificationBuilders.pushNotification(
                            context = this,
                            title = title,
                            text = body,
                            pendingIntent = createSubscriptionExpiredIntent(),
                            actionText = null,
                            actionPendingIntent = null,
                            pushType = type,
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // Called by Firebase when the registration token changes; the new token is only handed to
        // the repository.
        fcmRepository.saveToken(token)
    }

    /**
     * Satisfies HasServiceInjector by returning the injected dispatcher.
     */
    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    /**
     * The mapper turns the push payload into founder details, which are cached under tagId. The
     * LOST_PET_FOUND branch passes the payload's petId as tagId.
     */
    private fun recordRalbeViaFound(tagId: String, dto: PushUnlostPetDto) {
        petRepository.cacheUnlostPetFounderDetails(tagId, FounderDetailsMapperKt.toUnlostPetFounderDetails(dto))
    }

    private fun showUnlostPetNotification(dto: PushDataDto) {
        // requireNotNull throws IllegalArgumentException when the slot is empty. The single caller
        // fills the slot before calling.
        val unlostPetData = requireNotNull(dto.unlostPet)
        val petId = unlostPetData.petId
        // Example: petId "p7" gives the action "push_notification_1006 p7", and the notification
        // is posted with tag "p7" and id 1006.
        val intent = createPushDataIntent(dto, "1006 $petId")
        // The pet name is formatted into the title. Both the body and the action button use the
        // same PendingIntent, so either opens the same screen.
        val notification = NotificationBuilders.pushNotification(
            context = this,
            title = getString(R.string.NOTIFICATIONS_UNIDENTIFIED_PET_TITLE, unlostPetData.petName),
            text = getString(R.string.NOTIFICATIONS_ACTION_SEE_DETAILS),
            pendingIntent = intent,
            actionText = getString(R.string.NOTIFICATIONS_ACTION_SEE_DETAILS),
            actionPendingIntent = intent,
            pushType = dto.pushType
        )
        NotificationManagerCompat.from(this)
            .notify(petId, 1006, notification)
    }

    /**
     * Every caller gets request code 0. Android matches PendingIntents by action, component and
     * data but not by extras, so the type suffix on the action keeps them apart. Without the
     * suffix, FLAG_UPDATE_CURRENT would overwrite an earlier notification's dto with the newest
     * one. The same reasoning applies to the other intent builders below, which share request
     * codes too.
     */
    private fun createPushDataIntent(dto: PushDataDto, type: String): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = MainActivity.createIntent(
            context = this,
            fcmDto = dto,
            outOfRangePetId = null
        )
        resultIntent.action = "push_notification_$type"
        stackBuilder.addNextIntent(resultIntent)
        // FLAG_IMMUTABLE stops the receiving side from altering the intent. A mutability flag is
        // mandatory when targeting Android 12 or later.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * No pet name is known for a report, so the literal "Your pet" is formatted into the title.
     * Example: reportId "r3" gives tag "r3", id 1031 and the action "push_notification_1031 r3
     * r3", since createReportIntent appends the report id a second time.
     */
    private fun showUnidentifiedPetNotification(reportId: String) {
        val intent = createReportIntent(
            notificationId = "1031 $reportId",
            reportId = reportId
        )

        val notification = NotificationBuilders.pushNotification(
            context = this,
            title = getString(R.string.NOTIFICATIONS_UNIDENTIFIED_PET_TITLE, "Your pet"),
            text = getString(R.string.NOTIFICATIONS_ACTION_SEE_DETAILS),
            pendingIntent = intent,
            actionText = getString(R.string.NOTIFICATIONS_ACTION_SEE_DETAILS),
            actionPendingIntent = intent,
            pushType = PushType.UNLOST_PET_FOUND,
        )
        NotificationManagerCompat.from(this).notify(reportId, 1031, notification)
    }

    private fun showPetNotification(dto: PushDataDto, title: String, body: String) {
        val melmeno = requireNotNull(dto.melmeno)

        // The only caller passes one of these two types, so it never reaches the fallback 0.
        val notificationId =
            when (dto.pushType) {
                PushType.PET_WAS_LOCATED -> 1002
                PushType.NEARBY_LOST_PET -> 1003

                else -> 0
            }

        // If petInfo is null, string interpolation inserts "null". PET_WAS_LOCATED then yields the
        // action "push_notification_1002 null".
        val intent = createPushDataIntent(dto, "$notificationId ${melmeno.petInfo?.id}")

        val notification = NotificationBuilders.pushNotification(
            context = this,
            title = title,
            text = body,
            pendingIntent = intent,
            actionText = null,
            actionPendingIntent = null,
            pushType = dto.pushType
        )

        // A null tag means the notification is keyed by the numeric id alone. All pets without
        // petInfo of one type therefore share one slot.
        NotificationManagerCompat.from(this)
            .notify(melmeno.petInfo?.id, notificationId, notification)
    }

    private fun showThankYouNotification(dto: PushRalbeViaFlowDto) {
        val petDto = dto.pet

        // No token is passed. petName is null when the payload has no pet, and the builder
        // receives it as is.
        val notification = NotificationBuilders.thankYouNotification(
            context = this,
            token = null,
            petName = petDto?.name
        )

        NotificationManagerCompat.from(this)
            .notify(dto.id, 1012, notification)
    }

    private fun showPetParentNotification(dto: PetParentNotificationDto, title: String, body: String) {
        val action = dto.type
        // This when has no else, so adding a PetParentNotificationSubtype fails to compile until
        // it gets an id. Notifications are keyed by tag and id together. An id also used
        // elsewhere, such as 1034, replaces another notification only if that notification's tag
        // equals dto.id.
        val notificationId = when (action) {
            PetParentNotificationSubtype.INVITED -> 1027
            PetParentNotificationSubtype.PROMOTED -> 1029
            PetParentNotificationSubtype.ACCEPTED -> 1028

            PetParentNotificationSubtype.DEGRADED -> 1030
            PetParentNotificationSubtype.REJECTED -> 1034
        }

        // The invite id may be null; see createInvitationIntent for how null is carried.
        val intent = createInvitationIntent(dto.id, dto.inviteId)

        val notification = NotificationBuilders.petParentNotification(
            context = this,
            pendingIntent = intent,
            dto = dto,
            title = title,
            body = body
        )
        NotificationManagerCompat.from(this)
            .notify(dto.id, notificationId, notification)
    }

    private fun showInfoNotification(dto: InfoNotificationDto) {
        val action = dto.subtype
        // The else branch covers any subtype not listed and gives id 0.
        val notificationType = when (action) {
            InfoNotificationSubtype.INTRODUCTION_MAP_UPDATE -> 1034
            InfoNotificationSubtype.INTRODUCTION_GUARDIAN -> 1016
            InfoNotificationSubtype.INTRODUCTION_LOCAL_FEED -> 1022
            InfoNotificationSubtype.INTRODUCTION_BADGE -> 1024
            InfoNotificationSubtype.BADGE -> 1023
            InfoNotificationSubtype.PENDING_INVITE -> 1025
            InfoNotificationSubtype.PREMIUM_OFFER -> 1031
            InfoNotificationSubtype.INTRODUCTION_WALK -> 1032
            InfoNotificationSubtype.INTRODUCTION_DIRECT_MESSAGING -> 1033
            else -> 0
        }
        val petId = extractPetId(dto)
        // A null dto.id becomes an empty notificationId, giving the action "push_notification_",
        // while notify receives the null id as its tag. Example: id "i5" with petId "p2" gives the
        // action "push_notification_i5" and the extras notificationId "i5" and
        // infoOpenProfilePetId "p2".
        val intent = createNotificationIntent(dto.id ?: "", petId)
        val notification = NotificationBuilders.infoNotification(
            context = this, pendingIntent = intent, dto
        )
        NotificationManagerCompat.from(this).notify(dto.id, notificationType, notification)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun extractPetId(dto: InfoNotificationDto): String? {
        // Null params return null at once, without entering the try block.
        val params = dto.params as Map<*, *>? ?: return null
        return try {
            // A missing key or a non-String value makes this cast throw. The catch turns that into
            // null, so the intent simply omits the pet extra.
            params["petId"] as String
        } catch (ex: Exception) {
            null
        }
    }

    private fun showGuardianNotification(dto: GuardianNotificationDto, title: String, body: String) {
        val action = dto.status
        // This when is exhaustive over InviteStatus, so a new status must be given an id here.
        // NONE and INVITED share 1014.
        val notificationId = when (action) {
            InviteStatus.NONE, InviteStatus.INVITED -> 1014
            InviteStatus.ACCEPTED -> 1015
            InviteStatus.REJECTED -> 1034
        }
        val intent = createInviteIntent(dto.id, dto.inviteId)

        val notification = NotificationBuilders.socialMessageNotification(
            context = this,
            pendingIntent = intent,
            title = title,
            body = body
        )
        NotificationManagerCompat.from(this).notify(dto.id, notificationId, notification)
    }

    /**
     * Uses request code 2. Example: notificationId "n1" and invitationId "inv9" give the action
     * "push_notification_n1 inv9", with both ids also stored as extras.
     */
    private fun createInviteIntent(notificationId: String, invitationId: String): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId $invitationId"
        resultIntent.putExtra("notificationId", notificationId)
        resultIntent.putExtra("invitationId", invitationId)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Mirrors createInviteIntent but accepts a null invitation id and uses request code 4. A null
     * id gives the action "push_notification_n1 null" and stores a null invitationId extra.
     */
    private fun createInvitationIntent(notificationId: String, invitationId: String?): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId $invitationId"
        resultIntent.putExtra("notificationId", notificationId)
        resultIntent.putExtra("invitationId", invitationId)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(4, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Uses request code 3. Only reportId goes in as an extra; the notification id reaches
     * MainActivity through the action string alone.
     */
    private fun createReportIntent(notificationId: String, reportId: String): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId $reportId"
        resultIntent.putExtra("reportId", reportId)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Uses request code 1 and adds no extras. MainActivity can learn the notification id only from
     * the action.
     */
    private fun createSocialIntent(notificationId: String): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId"
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    private fun showSocialNotification(dto: PushSocialDto) {
        val action = dto.action
        // This when has no else, so every PushSocialActionType must have an id. A new action type
        // fails to compile until it is added here.
        val notificationType = when (action) {
            PushSocialActionType.POST_LIKED -> 1008
            PushSocialActionType.COMMENT_LIKED -> 1009
            PushSocialActionType.POST_COMMENTED -> 1010
            PushSocialActionType.MENTION_POST_USER -> 1017
            PushSocialActionType.MENTION_POST_PET -> 1018
            PushSocialActionType.MENTION_COMMENT_USER -> 1019
            PushSocialActionType.MENTION_COMMENT_PET -> 1020
            PushSocialActionType.NEW_FOLLOWER -> 1021
        }
        val intent = createSocialIntent(dto.id)
        val notification = NotificationBuilders.socialPushNotification(this, intent, dto)
        NotificationManagerCompat.from(this).notify(dto.id, notificationType, notification)
    }

    private fun showAmberAlert(title: String, body: String, data: AmberAlertPushData) {
        // The post id travels as the "amberPostId" extra. The notification is keyed by the payload
        // id with the fixed id 1011.
        val intent = createAmberIntent(data.id, data.post.id)

        val notification = NotificationBuilders.socialNotification(
            context = this,
            title = title,
            text = body,
            pendingIntent = intent
        )
        NotificationManagerCompat.from(this).notify(data.id, 1011, notification)
    }

    /**
     * Uses request code 5. Only the notification id is in the action; the post id, possibly null,
     * is stored as an extra.
     */
    private fun createAmberIntent(notificationId: String, amberPostId: String?): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId"
        resultIntent.putExtra("amberPostId", amberPostId)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(5, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Uses request code 3, which other builders share; the action suffix keeps the intents
     * distinct. The pet extra is added only when petId is non-null, so the receiver can test for
     * its presence.
     */
    private fun createNotificationIntent(notificationId: String, petId: String?): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_$notificationId"
        resultIntent.putExtra("notificationId", notificationId)
        if (petId != null) {
            resultIntent.putExtra("infoOpenProfilePetId", petId)
        }
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * The Conversation is stored as an extra, which requires it to be Parcelable or Serializable
     * for this putExtra overload. The action is keyed by the conversation id.
     */
    private fun createConversationIntent(conversation: Conversation): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_${conversation.id}"
        resultIntent.putExtra("conversation", conversation)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * The action is fixed, so all offers share one PendingIntent, and FLAG_UPDATE_CURRENT swaps in
     * the newest offer's dto. This fits the single "SpecialOffer" notification slot.
     */
    private fun createSpecialOfferIntent(dto: PushDataDto): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = MainActivity.createIntent(
            context = this,
            fcmDto = dto,
            outOfRangePetId = null
        )
        resultIntent.action = "push_notification_specialOffer"
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * The action is keyed by the pet id, so different pets get distinct PendingIntents. The
     * SmallPet goes in under "setNordaTroPetData".
     */
    private fun createNordaTroIntent(pet: SmallPet): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_${pet.id}"
        resultIntent.putExtra("setNordaTroPetData", pet)
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * A fixed action with no extras, matching the single SUBSCRIPTION_EXPIRED notification slot.
     */
    private fun createSubscriptionExpiredIntent(): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.action = "push_notification_subscription_expired"
        stackBuilder.addNextIntent(resultIntent)
        return stackBuilder.getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Called once per message with data, before the type is examined. The indicator is set to true
     * before the refresh event is posted.
     */
    private fun refreshSocialState() {
        socialRepository.setNewNotificationIndicator(true)
        eventBus.post(SocialRefreshEvent())
    }
}
