/*
 * Hosts the main tabbed screen and acts as the view layer for MainActivityViewModelImpl. Bottom
 * navigation selections, back presses, back-stack changes, activity results and location-provider
 * broadcasts all go to the view model. The view model answers through LiveData streams that this
 * activity observes: it swaps tab fragments, launches other activities, shows bottom sheets and
 * dialogs, and updates the horizontal list of active walks. EventBus subscribers forward app-wide
 * events to the view model between onResume and onPause, and most of them are sticky and removed
 * once handled so each event is acted on once.
 */
package com.bralator.melmeno.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import addpet.AddPetNoOpAnalytics
import addpet.AddPetNoOpBinding
import analytics.AnalyticsTracker
import analytics.AnalyticsScreen
import app.auth.BaseActivity
import app.changelog.ui.ChangeLogFragment
import app.chat.ConversationHolder
import com.squareup.picasso.Picasso
import app.core.EmptyHolder
import app.core.NotificationBuilders
import app.binding.ActivityMainBinding
import app.discover.DiscoverListFragment
import app.feed.FeedFragment
import home2.HomeFragment
import app.invitation.details.InvitationDetailsFragment
import app.invite.InviteUserHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ralbevia.RalbeViaPosterFragment
import home.NotificationsFragment
import offers.OfferDetailsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pairing.success.TelraRoLink
import app.petlist2.PetListBottomSheetDialogFragment
import app.tag.type.AddFirstPetBottomSheet
import app.tag.type.PetTagType
import app.premium.PremiumDefaults
import app.pet3.QrCodeDetailsBottomSheetFragment
import qr.info.sheet.MelmenoQrInfoSheet
import telvonia.PetRegisteredEvent as TelvoNiaEvent
import app.invite.model.PetRelation
import app.safety.sheet.BeaconHolder
import app.safety.sheet.PetTagHolder
import app.safety.sheet.SafetyNumberSheetFragment
import app.nordatro.NordaTroFragment
import app.searchtabs.SearchHomeFragment
import app.settings.SettingsFragment
import app.ui.helpers.showFormattedSnackbar
import melmeno.unlostpetreport.UnRalbeViaReportFragment
import app.player.VideoPlayer2
import app.walk.model.PetWalkItem
import walkadapter.PetWalkAdapter
import com.bralator.melmeno.LocationUpdaterService
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.melmeno.battery_support.GarsaRenActivity
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.fcm.data.PushDataDto
import com.bralator.melmeno.leash.VirtualLeashService
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.view.video_player.view.FullScreenPlayerView
import com.bralator.melmeno.special_offer.ShowSpecialOfferScreenEvent
import com.bralator.melmeno.special_offer.SpecialOfferActivity
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.util.video.FullscreenEvent
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindEvent
import com.bralator.melmeno.zendesk.events.ShowArticleScreenEvent
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity

/**
 * Apart from the event subscribers, every reaction here is a LiveData observer, so these effects
 * only run while the activity is at least started.
 */
@Suppress("TooManyFunctions")
class MainActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    companion object {
        private const val EXTRA_LAUNCH_BEGIN_USING_ACTIVITY = "launchBeginUsingActivity"
        private const val EXTRA_LOGIN_MELMENO_QR_DATA = "loginMelmenoQrData"
        private const val EXTRA_PUSH_DTO = "pushDto"
        private const val EXTRA_OUT_OF_RANGE_PET_ID = "outOfRangePetId"
        private const val EXTRA_SOCIAL_PET_ID = "socialPetId"

        /**
         * Builds an intent that can be started from a context that is not an activity; the push
         * payload and both pet ids travel as extras, which viewModel.startIntent reads back later.
         */
        fun createIntent(
            context: Context,
            fcmDto: PushDataDto?,
            outOfRangePetId: String?,
            socialPetId: String? = null
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // A non-activity context, such as a service or receiver, can only start an
                // activity if this flag is set.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_PUSH_DTO, fcmDto)
                putExtra(EXTRA_OUT_OF_RANGE_PET_ID, outOfRangePetId)
                putExtra(EXTRA_SOCIAL_PET_ID, socialPetId)
            }
        }

        /**
         * Same as createIntent, but starts the activity at once, so callers that have no intent to
         * customise need only pass what they have.
         */
        fun startWithPush(
            context: Context,
            fcmDto: PushDataDto? = null,
            outOfRangePetId: String? = null,
            socialPetId: String? = null
        ) {
            context.startActivity(createIntent(context, fcmDto, outOfRangePetId, socialPetId))
        }

        /**
         * Unlike startWithPush, no task flag is added because an Activity is always passed; the
         * extras are read back through viewModel.startIntent.
         */
        fun start(
            activity: Activity,
            launchBeginUsingActivity: Boolean = false,
            loginQrCodeData: QrCodeDto? = null
        ) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(EXTRA_LAUNCH_BEGIN_USING_ACTIVITY, launchBeginUsingActivity)
                putExtra(EXTRA_LOGIN_MELMENO_QR_DATA, loginQrCodeData)
            })
        }
    }
    /**
     * NONE mode skips locking, so this must only be read on the main thread, which holds for
     * lifecycle callbacks and LiveData observers.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Resolved on first access, which comes at the latest in setupBottomNavigation;
     * viewModelFactory must already be assigned by then or the lateinit read throws.
     */
    private val viewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(MainActivityViewModelImpl::class.java)
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var picasso: Picasso
    /**
     * Null until setupPetList runs; observers use safe calls, but setupPetList always runs before
     * observeViewModel in onAuthenticatedCreate.
     */
    private var adapter: PetWalkAdapter? = null
    /**
     * Registered in onResume and unregistered in onPause, so changes to location providers made
     * while the screen is paused are never reported here.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The registration filter already limits delivery to this action; the check guards the
            // null intent the signature allows.
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                viewModel.onLocationProvidersChanged()
            }
        }
    }

    /**
     * Non-sticky: an event posted while the activity is paused is lost, and the icon is only
     * refreshed by the next event.
     */
    private val pushEventSubscriber = object {
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: EmptyHolder) {
            viewModel.refreshNotificationsIcon(event)
        }
    }

    /**
     * Sticky subscribers receive the last posted event of their type as soon as they register in
     * onResume; removing it afterwards stops it from firing again on the next resume.
     */
    private val sessionEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PremiumDefaults) {
            viewModel.showPaywall(event)
            // Removing by instance only clears the sticky if it is still this same event, so a
            // newer one posted in the meantime survives.
            eventBus.removeStickyEvent(event)
        }
    }

    private val articleEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ShowArticleScreenEvent) {
            viewModel.openArticle(event)
            eventBus.removeStickyEvent(event)
        }
    }

    private val offerDetailsEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: OfferDetailsEvent) {
            viewModel.showOfferDetails(event)
            // Removing by class clears whatever OfferDetailsEvent is stored, even one posted after
            // this delivery.
            eventBus.removeStickyEvent(OfferDetailsEvent::class.java)
        }
    }

    /**
     * Non-sticky like pushEventSubscriber, so messages that arrive while paused do not reach
     * onNewMessage from here.
     */
    private val conversationEventSubscriber = object {
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ConversationHolder) {
            viewModel.onNewMessage(event)
        }
    }

    private val petTagEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetTagHolder) {
            viewModel.updateBeacons(event)
            eventBus.removeStickyEvent(PetTagHolder::class.java)
        }
    }

    /**
     * Goes by the handler: a BeaconHolder event dismisses the stock-tag sheet through the view
     * model, which then emits stockTagDismissals.
     */
    private val reminderEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: BeaconHolder) {
            viewModel.dismissStockTag(event)
            // Удаляем после использования с сохранением конкретного типа
            eventBus.removeStickyEvent(BeaconHolder::class.java)
        }
    }

    // Registered in onResume and unregistered in onPause
    private val specialOfferEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ShowSpecialOfferScreenEvent) {
            viewModel.openSpecialOffer(event)
            eventBus.removeStickyEvent(ShowSpecialOfferScreenEvent::class.java)
        }
    }

    private val unfinishedWalkEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: UnfinishedWalkRemindEvent) {
            // Only the pet id is passed on; the event itself is discarded.
            viewModel.remindUnfinishedWalk(event.petId)
            eventBus.removeStickyEvent(UnfinishedWalkRemindEvent::class.java)
        }
    }

    private val pickedPetEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PickedPetInfoEvent) {
            viewModel.onPetPicked(event)
            eventBus.removeStickyEvent(PickedPetInfoEvent::class.java)
        }
    }

    private val petRelationEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetRelation) {
            viewModel.showGivingUpSnackbar(event)
            eventBus.removeStickyEvent(PetRelation::class.java)
        }
    }

    private val addPetBindingEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: AddPetNoOpBinding) {
            viewModel.openQrPetAddFeature()
            eventBus.removeStickyEvent(AddPetNoOpBinding::class.java)
        }
    }

    private val telvoNiaEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: TelvoNiaEvent) {
            viewModel.openQrNewAccountFeature()
            eventBus.removeStickyEvent(TelvoNiaEvent::class.java)
        }
    }

    /**
     * A delivered event only navigates back; its contents are not read.
     */
    private val addPetAnalyticsEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: AddPetNoOpAnalytics) {
            viewModel.navigateBack()
            eventBus.removeStickyEvent(AddPetNoOpAnalytics::class.java)
        }
    }

    private val telraRoEventSubscriber = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: TelraRoLink) {
            // The sticky is cleared before openBluetoothPairFeature runs, so it is gone even if that call
            // throws.
            eventBus.removeStickyEvent(event)
            viewModel.openBluetoothPairFeature()
        }
    }

    /**
     * Each tab replaces the content of mainContainer under a fixed tag. onBackStackChanged passes
     * that tag to viewModel.selectTab, so a tag string changed here must also change wherever the
     * view model maps tags to tabs. All six tabs pass the same remaining arguments.
     */
    private fun handleNavigation(target: FragmentCommand.MainTab) {
        when (target) {
            is FragmentCommand.MainTab.FeedTab -> {
                AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.FEED.screenName)
                showFragmentDefaults(FeedFragment.create(), "FeedFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
            is FragmentCommand.MainTab.DiscoverTab -> {
                AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.DISCOVER.screenName)
                showFragmentDefaults(DiscoverListFragment.newInstance(), "DiscoverFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
            is FragmentCommand.MainTab.SearchTab -> {
                // Of the six tabs, this is the only one that logs no analytics screen.
                showFragmentDefaults(SearchHomeFragment.newInstance(), "SearchFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
            is FragmentCommand.MainTab.MyPetsTab -> {
                AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.HOME.screenName)
                showFragmentDefaults(HomeFragment.create(), "MyPetsFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
            is FragmentCommand.MainTab.NotificationsTab -> {
                AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.NOTIFICATIONS_LIST.screenName)
                showFragmentDefaults(NotificationsFragment.create(), "NotificationsFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
            is FragmentCommand.MainTab.SettingsTab -> {
                AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.SETTINGS.screenName)
                showFragmentDefaults(SettingsFragment.create(), "SettingsFragment", R.id.mainContainer, false, true, "MainNavigationStack")
            }
        }
    }

    private fun setupBottomNavigation() {
        // The view model handles both fresh selections and reselections, so the activity keeps no
        // tab state of its own.
        binding.mainNavigation.setOnItemSelectedListener(viewModel)
        binding.mainNavigation.setOnItemReselectedListener(viewModel)
        // Without a tint list the icons keep their own colors, which the drawables swapped in from
        // notificationsIcon rely on.
        binding.mainNavigation.itemIconTintList = null
        // This listener drives onBackStackChanged, which keeps the highlighted tab in step with
        // the fragment on top.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    private fun setupPetList() {
        // Tapping an item calls viewModel.showActiveWalk, which answers with a ShowActiveWalk
        // command on navigateCommands.
        adapter = PetWalkAdapter(picasso, viewModel::showActiveWalk)
        binding.activeWalkList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.activeWalkList.adapter = adapter
    }

    /**
     * Reuses a sheet already known under the tag. If one exists, petContext is not applied to it,
     * because the existing instance keeps the context it was created with.
     */
    private fun showAddFirstPetDialog(petContext: PetTagType) {
        var fragment = supportFragmentManager.findFragmentByTag("AddFirstPetDialogFragment")
                as? AddFirstPetBottomSheet
        if (fragment == null)
            fragment = AddFirstPetBottomSheet.create(petContext)
        // Stops a second show of a sheet that is already attached; calling show again on an added
        // DialogFragment would throw.
        if (fragment.isAdded)
            return
        fragment.show(supportFragmentManager, "AddFirstPetDialogFragment")
    }

    private fun observeViewModel() {
        viewModel.refreshCommands.observe(this) {
            // With one entry left, the activity finishes instead of popping it; with two or more,
            // only the top entry is removed.
            if (supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }

        // Setting selectedItemId on BottomNavigationView fires the selection listener, so a page
        // chosen by the view model comes back to it as a selection event.
        viewModel.selectedPages.observe(this) { command ->
            binding.mainNavigation.selectedItemId = command.page
        }

        // getItem takes a menu position, so tintStateParams.id is treated as an index, not as a
        // menu item id.
        viewModel.tabChecks.observe(this) { tintStateParams ->
            val item = binding.mainNavigation.menu.getItem(tintStateParams.id)
            item?.isChecked = tintStateParams.enabled
        }

        // Each destination type is tried with its own safe cast rather than a when block. A
        // destination matching none of them does nothing, and one matching several would run each
        // branch in order.
        viewModel.navigateCommands.observe(this) { openConversationAction ->
            (openConversationAction.destination as? FragmentCommand.MainTab)?.let { target ->
                handleNavigation(target)
            }
            (openConversationAction.destination as? FragmentCommand.OpenConversationAction)?.let {
                JalleNorActivity.launch(this, it.conversation)
            }
            (openConversationAction.destination as? FragmentCommand.ShowPaywall)?.let {
                PremiumActivity.start(this, it.entryPoint)
            }
            (openConversationAction.destination as? FragmentCommand.GarsaRenTarget)?.let {
                GarsaRenActivity.start(this)
            }
            (openConversationAction.destination as? FragmentCommand.ShowArticle)?.let {
                ZendeskActivity.start(this, it.articleId)
            }
            (openConversationAction.destination as? FragmentCommand.ShowHelpCenter)?.let {
                ZendeskActivity.start(this)
            }
            (openConversationAction.destination as? FragmentCommand.OpenPetProfile)?.let {
                PetProfileActivity.startWithPetId(this, it.petId)
            }
            (openConversationAction.destination as? FragmentCommand.ShowActiveWalk)?.let {
                // Shows the walk's pet on the map screen; the remaining arguments are passed
                // through unchanged.
                PetMapActivity.start(this, it.pet, false, 8)
            }
            (openConversationAction.destination as? FragmentCommand.OpenReport)?.let {
                showLostReportDialog(it.reportId)
            }
            (openConversationAction.destination as? FragmentCommand.NoTargets)?.let {
                showAddFirstPetDialog(it.deviceContext)
            }
            (openConversationAction.destination as? FragmentCommand.PairTagWithPet)?.let {
                // Pairs the tag whose bluetoothAddress is given with the pet; results come back
                // through onActivityResult to the view model.
                PairingActivity.start(
                    this,
                    it.petId,
                    it.pet,
                    6666,
                    it.beacon.bluetoothAddress
                )
            }
            (openConversationAction.destination as? FragmentCommand.AddPetTarget)?.let { target ->
                AddPetActivity.startForResult(
                    this,
                    0,
                    tagToRegisterAddress = target.beacon?.beacon?.bluetoothAddress,
                    melmenoQrToRegisterId = target.qrCode?.id
                )
            }
            (openConversationAction.destination as? FragmentCommand.OpenOffer)?.let {
                // The whole offer object is passed to the offer screen, not just an id.
                SpecialOfferActivity.startWithOffer(this, it.offerDetails)
            }
            (openConversationAction.destination as? FragmentCommand.ShowAltaFen)?.let {
                showWalkShareDialog(it.altaFenDto)
            }
            (openConversationAction.destination as? FragmentCommand.OpenPremiumFeature)?.let {
                showPremiumContextOffer(it.offerType, it.entryPoint)
            }
            (openConversationAction.destination as? FragmentCommand.RalbeViaPosterTarget)?.let {
                showRalbeViaPoster(it.melmenoQr, it.activationTime)
            }
            (openConversationAction.destination as? FragmentCommand.MainTarget)?.let {
                showPetListSheet(it.deviceContext, it.petList)
            }
            (openConversationAction.destination as? FragmentCommand.PetSearchTarget)?.let {
                showMelmenoQrInfo(it.petInfo, it.flag)
            }
            (openConversationAction.destination as? FragmentCommand.SelectStore)?.let {
                // Both this branch and ConfigureQrCode open the same store picker for a QR result;
                // they differ only in where the id comes from and in the number passed.
                SelectStoreActivity.startForQrResult(
                    this,
                    it.melmenoQrId,
                    9898
                )
            }
            (openConversationAction.destination as? FragmentCommand.ConfigureQrCode)?.let {
                SelectStoreActivity.startForQrResult(this, it.id, 1973)
            }
            (openConversationAction.destination as? FragmentCommand.ChangeLogTarget)?.let {
                // Shown as a dialog through showChangeLogDialog, which does nothing while the
                // activity is finishing.
                showChangeLogDialog(it.changeLog)
            }
            (openConversationAction.destination as? FragmentCommand.ShowPetNordaTroFlow)?.let {
                showFragment(
                    NordaTroFragment.newInstance(it.petDetails, it.smallPet),
                    "SetPetNordaTroBottomSheet"
                )
            }
        }

        // command.progress is used directly as a View visibility constant; comparing first avoids
        // setting a visibility the list already has.
        viewModel.activeWalksVisibility.observe(this) { command ->
            if (binding.activeWalkList.visibility != command.progress)
                binding.activeWalkList.visibility = command.progress
        }

        viewModel.activeWalks.observe(this) { items ->
            adapter?.setItems(items)
        }

        // Only PetWalkItem values reach the adapter; any other activeWalk type is ignored.
        viewModel.walkUpdates.observe(this) { pair ->
            val post = pair.activeWalk
            if (post is PetWalkItem)
                adapter?.updateItem(pair.index, post)
        }

        viewModel.startedWalks.observe(this) { item ->
            adapter?.addItem(item)
        }

        // The index refers to the adapter's current item order, so it assumes the adapter has
        // received every earlier add and remove.
        viewModel.endedWalkIndexes.observe(this) { index ->
            adapter?.removeEndedWalk(index)
        }

        // Replaces the drawable outright; this shows in its own colors only because
        // setupBottomNavigation cleared the tint list.
        viewModel.notificationsIcon.observe(this) {
            binding.mainNavigation.menu.findItem(R.id.navigation_notifications)?.let { item ->
                item.icon = ContextCompat.getDrawable(this, it.iconRes)
            }
        }

        viewModel.messageNotifications.observe(this) {
            // The notification is built on the IO dispatcher, so this work stays off the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                with(NotificationManagerCompat.from(this@MainActivity)) {
                    val notification = NotificationBuilders.messageNotification(this@MainActivity, picasso, it)
                    // it.id is the notification tag and the numeric id is always 0. Two messages
                    // with ids "a" and "b" show as separate notifications, while a second message
                    // with id "a" replaces the first.
                    notify(it.id, 0, notification)
                }
            }
        }

        viewModel.loadingState.observe(this) {
            // Each emission calls startService again; for a service that is already running,
            // Android delivers another start command rather than a second instance.
            startService(Intent(applicationContext, LocationUpdaterService::class.java))
        }

        viewModel.leashServiceStarts.observe(this) {
            VirtualLeashService.start(this, true, null)
        }

        viewModel.stockTagDetectedCommands.observe(this) {
            showStockTagFragment()
        }
        // Looks up the sheet by the same tag showStockTagFragment uses, so the two tag strings
        // must stay equal; if no sheet is showing, nothing happens.
        viewModel.stockTagDismissals.observe(this) {
            val fragment = supportFragmentManager.findFragmentByTag("StockTagDetectedFragment")
                    as? SafetyNumberSheetFragment
            fragment?.dismiss()
        }
        viewModel.qrCodeWithPet.observe(this) {
            showQrCodeDetails(it)
        }
        // Each emitted value is passed unchanged to RalbeViaPostActivity.start.
        viewModel.suggestionEvents.observe(this){
            RalbeViaPostActivity.start(this, it)

        }
        // Shown through showFragment under a fixed tag, with the invite id and details taken from
        // the command.
        viewModel.inviteCommands.observe(this) {
            showFragment(
                InvitationDetailsFragment.newInstance(
                    it.inviteId,
                    it.details
                ), "InvitationDetailsDialogFragment"
            )
        }

        // The snackbar is anchored to mainContainer, so it appears over whichever tab fragment is
        // showing.
        viewModel.snackbarCommands.observe(this) { commands ->
            showFormattedSnackbar(this, commands, binding.mainContainer)
        }
        // Reached after pickedPetEventSubscriber passes a PickedPetInfoEvent to
        // viewModel.onPetPicked; only the pet details and invite type are used.
        viewModel.pickedPetEvents.observe(this) { event ->
            showInviteUserDialog(event.pet.petDetailsDto, event.inviteType)
        }
    }


    /**
     * Skips showing anything while the activity is finishing, because a fragment transaction
     * committed then would target a host that is going away.
     */
    private fun showChangeLogDialog(changeLog: ChangeLogDto) {
        if (isFinishing)
            return
        var fragment = supportFragmentManager.findFragmentByTag("ChangeLogFragment")
                as? ChangeLogFragment
        // If a sheet already exists under the tag, it is reused and the changeLog argument is not
        // applied to it.
        fragment = fragment ?: ChangeLogFragment.newInstance(changeLog)
        fragment.show(supportFragmentManager, "ChangeLogFragment")
    }
    /**
     * The parameter is passed as the report id from OpenReport; a fragment found by tag keeps its
     * original argument.
     */
    private fun showLostReportDialog(petId: String) {
        val fragment = supportFragmentManager.findFragmentByTag("UnLostReportDialog")
                as? UnRalbeViaReportFragment ?: UnRalbeViaReportFragment.newInstance(petId)
        fragment.show(supportFragmentManager, "UnLostReportDialog")
    }
    /**
     * Follows the same find-or-create pattern as showChangeLogDialog, so an existing host keeps
     * the pet and invite type it was first created with.
     */
    private fun showInviteUserDialog(pet: PetDetailsDto, inviteType: InviteType) {
        if (isFinishing)
            return
        var fragment = supportFragmentManager.findFragmentByTag("InviteUserHost")
                as? InviteUserHostFragment
        fragment = fragment ?: InviteUserHostFragment.newInstance(pet, inviteType)
        fragment.show(supportFragmentManager, "InviteUserHost")
    }
    /**
     * isStockTag is forwarded as the sheet's second argument; a sheet found by tag keeps the
     * values it was created with.
     */
    private fun showMelmenoQrInfo(petInfo: PetInfo, isStockTag: Boolean) {
        if (isFinishing)
            return
        var fragment = supportFragmentManager.findFragmentByTag("MelmenoQrInfoHostFragment")
                as? MelmenoQrInfoSheet
        fragment = fragment ?: MelmenoQrInfoSheet.newInstance(petInfo, isStockTag)
        fragment.show(supportFragmentManager, "MelmenoQrInfoHostFragment")
    }
    /**
     * Both strings go only to a newly created poster fragment; an existing one under the tag is
     * reused unchanged.
     */
    private fun showRalbeViaPoster(melmenoQr: String, activationTime: String) {
        if (isFinishing)
            return
        var fragment = supportFragmentManager.findFragmentByTag("RalbeViaPosterHost")
                as? RalbeViaPosterFragment
        fragment = fragment ?: RalbeViaPosterFragment.newInstance(melmenoQr, activationTime)
        fragment.show(supportFragmentManager, "RalbeViaPosterHost")
    }
    private fun showQrCodeDetails(qrCode: MelmenoQrCodeDto) {
        val fragment = supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails")
                as? QrCodeDetailsBottomSheetFragment
        // Не пытаться создать новый фрагмент, если уже есть такой
        if (fragment?.isAdded == true)
            return
        // A fragment found by tag but not added is shown again with its original qrCode, not the
        // one passed in.
        val bottomSheet = fragment ?: QrCodeDetailsBottomSheetFragment.newInstance(qrCode)
        bottomSheet.show(supportFragmentManager, "QrCodeDeepLinkDetails")
    }
    /**
     * Shared tag with the stockTagDismissals observer, which closes the same sheet.
     */
    private fun showStockTagFragment() {
        var fragment = supportFragmentManager.findFragmentByTag("StockTagDetectedFragment")
                as? SafetyNumberSheetFragment
        fragment = fragment ?: SafetyNumberSheetFragment.newInstance()
        // Unlike showQrCodeDetails, the isAdded check comes after a new instance may be created,
        // but a fresh instance is never added, so only a reused sheet can return early.
        if (fragment.isAdded)
            return
        fragment.show(supportFragmentManager, "StockTagDetectedFragment")
    }
    /**
     * Returns early when the sheet is already attached; a detached instance found by tag is reused
     * with its original list and context.
     */
    fun showPetListSheet(petContext: PetTagType, petList: List<PetDetailsDto>) {
        val fragment = supportFragmentManager.findFragmentByTag("PetListBottomSheetFragment")
                as? PetListBottomSheetDialogFragment
        // Не пытаться создать новый фрагмент, если уже есть такой
        if (fragment?.isAdded == true)
            return
        val bottomSheet =
            fragment ?: PetListBottomSheetDialogFragment.newInstance(petList, petContext)
        bottomSheet.show(supportFragmentManager, "PetListBottomSheetFragment")
    }
    /**
     * Order matters: the layout is set before any binding use, the adapter exists before walk
     * observers run, and observers are attached before startIntent and init so the commands they
     * trigger have somewhere to land.
     */
    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupBottomNavigation()
        setupPetList()
        observeViewModel()
        // The launch intent carries the extras written by createIntent or start.
        viewModel.startIntent(intent)
        viewModel.init()
    }

    /**
     * Every result is forwarded with its request code, whichever activity in navigateCommands
     * produced it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after every back-stack change. The tag of the fragment now in mainContainer tells the
     * view model which tab to highlight, and null is passed when the container is empty.
     */
    override fun onBackStackChanged() {
        val fragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        viewModel.selectTab(fragment?.tag)
    }

    /**
     * Mirrors onResume exactly. Unregistering a receiver that is not registered throws, and so
     * does registering an EventBus subscriber twice, so the two lists must stay paired.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(locationReceiver)
        eventBus.unregister(pushEventSubscriber)

        eventBus.unregister(sessionEventSubscriber)
        eventBus.unregister(articleEventSubscriber)
        eventBus.unregister(offerDetailsEventSubscriber)
        eventBus.unregister(conversationEventSubscriber)
        eventBus.unregister(petTagEventSubscriber)
        eventBus.unregister(reminderEventSubscriber)
        eventBus.unregister(specialOfferEventSubscriber)
        eventBus.unregister(unfinishedWalkEventSubscriber)
        eventBus.unregister(pickedPetEventSubscriber)
        eventBus.unregister(petRelationEventSubscriber)
        eventBus.unregister(addPetBindingEventSubscriber)
        eventBus.unregister(addPetAnalyticsEventSubscriber)
        eventBus.unregister(telvoNiaEventSubscriber)
        eventBus.unregister(telraRoEventSubscriber)
    }

    override fun onResume() {
        super.onResume()
        // Registered here rather than in onCreate, so broadcasts are only handled while the
        // activity is in the foreground.
        registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Sticky subscribers get any pending sticky event during this call, so their handlers may
        // run before refreshFeed below.
        eventBus.register(pushEventSubscriber)
        eventBus.register(sessionEventSubscriber)
        eventBus.register(articleEventSubscriber)
        eventBus.register(offerDetailsEventSubscriber)
        eventBus.register(conversationEventSubscriber)
        eventBus.register(petTagEventSubscriber)
        eventBus.register(reminderEventSubscriber)
        eventBus.register(specialOfferEventSubscriber)
        eventBus.register(unfinishedWalkEventSubscriber)
        eventBus.register(pickedPetEventSubscriber)
        eventBus.register(petRelationEventSubscriber)
        eventBus.register(addPetBindingEventSubscriber)
        eventBus.register(addPetAnalyticsEventSubscriber)
        eventBus.register(telvoNiaEventSubscriber)
        eventBus.register(telraRoEventSubscriber)
        // Runs on every resume, including the first one right after onAuthenticatedCreate.
        viewModel.refreshFeed()
    }

    /**
     * Restores the navigation bar and hides the player view that enterFullscreen showed.
     */
    override fun exitFullscreen() {
        super.exitFullscreen()
        binding.mainNavigation.visibility = View.VISIBLE
        binding.fullScreenPlayerView.visibility = View.GONE
    }

    /**
     * The navigation bar goes INVISIBLE rather than GONE, so it keeps its layout space while the
     * player covers the screen.
     */
    override fun enterFullscreen(event: FullscreenEvent) {
        super.enterFullscreen(event)
        binding.mainNavigation.visibility = View.INVISIBLE
        val playerView: FullScreenPlayerView = binding.fullScreenPlayerView
        // The player is attached before the view is made visible, and it shares this activity's
        // eventBus with the fullscreen event.
        playerView.attachPlayer(VideoPlayer2.Factory.get(applicationContext), eventBus, event)
        binding.fullScreenPlayerView.visibility = View.VISIBLE
    }

    /**
     * super is not called, so the system's default back handling never runs here. Any pop or
     * finish has to come from the view model, for example through the refreshCommands observer.
     */
    override fun onBackPressed() {
        viewModel.dismissDialog()
    }
}
