/*
 * Shows the settings screen as a list driven by a fragment-scoped settings view model, and turns
 * that view model's LiveData streams into UI updates, dialogs and activity launches. Rows and the
 * toolbar report clicks back to the view model, which answers with navigation commands that
 * handleNavigation maps to a target screen. When hosted by MainActivity it also observes the
 * activity-scoped main view model and scrolls the list to the top on each tab selection. The
 * observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import account.removal.AccountRemovalFragment
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.blocked_users.BlockedUsersActivity
import com.bralator.melmeno.databinding.SettingsFragmentBinding
import com.bralator.melmeno.permissions.permission_center.PermissionsCenterActivity
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.tortevan.TagSelfCheckActivity
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import com.bralator.melmeno.view.settings.ManageNotificationsActivity
import com.bralator.melmeno.view.settings.presentation.SettingsViewModelImpl
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.dialog.InfoActionCallback
import javax.inject.Inject
import app.main.MainActivityView
import settings.SettingsAdapter
import app.location2.DimensionUtils

public class SettingsFragment : BaseFragment(R.layout.settings_fragment) {

    private val binding by autoClearedBinding(SettingsFragmentBinding::bind)

    @Inject
    internal lateinit var picasso: Picasso

    /**
     * Created on first use, after settingsViewModel exists, and given the view model so row
     * actions reach it.
     */
    private val listAdapter by lazy { SettingsAdapter(viewModel) }

    /**
     * Null when the host activity is not a MainActivity. Otherwise it is scoped to the activity,
     * so it shares its instance with the activity rather than with this fragment.
     */
    private val mainViewModel: MainActivityView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? MainActivity)
                ?.let { ViewModelProvider(it, defaultViewModelProviderFactory).get(MainActivityViewModelImpl::class.java) }
    }

    /**
     * Scoped to this fragment. The lazy has no locking, so it relies on being first read on one
     * thread.
     */
    private val settingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, defaultViewModelProviderFactory)
                .get(SettingsViewModelImpl::class.java)
    }

    /**
     * Exposes the same instance through the SettingsView interface that the base class declares.
     */
    override val viewModel: SettingsView
        get() = settingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingRecyclerView.setAdapter(listAdapter)
        // Toolbar clicks go straight to the view model.
        binding.settingsToolbar.setCallbackListener(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the activities launched in handleNavigation.
        settingsViewModel.onStart()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.items.observe(viewLifecycleOwner) { listAdapter.setSettings(it) }
        viewModel.getAvatarImages().observe(viewLifecycleOwner) {
            binding.settingsToolbar.loadRightImage(picasso, it.pictureUrl, it.cornerRadius)
        }
        // Events with a null destination are dropped.
        settingsViewModel.navigateCommands.observe(viewLifecycleOwner) { event ->
            event?.destination?.let { action -> handleNavigation(action) }
        }
        viewModel.getClearContentConfirmations().observe(viewLifecycleOwner) {
            // Dismissing does nothing. Only a positive choice calls clearContent.
            showConfirmActionDialog(it.data, object : InfoActionCallback {
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}

                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.clearContent()
                }
            }, null, null)
        }
        // These two observers share one stream: true shows the loading view and false hides it, so
        // together they toggle it.
        settingsViewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (it) binding.settingsLoadingView.visibility = View.VISIBLE }
        settingsViewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (!it) binding.settingsLoadingView.visibility = View.GONE }
        viewModel.getRestoredPurchaseNotices().observe(viewLifecycleOwner){
            // If the fragment is detached, activity is null and no dialog is shown.
            activity?.runOnUiThread {
                AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.SETTINGS_SUBSCRIPTION_RESTORE_PURCHASES_POP_UP_TITLE)
                        .setMessage(R.string.SETTINGS_SUBSCRIPTION_RESTORE_PURCHASES_POP_UP_BODY)
                        .setPositiveButton(R.string.COMMON_OK) { dialog, which ->
                        }
                        .show()
            }
        }

        // Without a MainActivity host this observer is never registered.
        mainViewModel?.tabSelection?.observe(viewLifecycleOwner) {
            activity?.runOnUiThread {
                binding.settingRecyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Maps each command to one screen, system intent or dialog. Any command not listed falls into
     * the else branch and is ignored.
     */
    private fun handleNavigation(action: FragmentCommand) {
        when (action) {
            FragmentCommand.ManageNotifications -> ManageNotificationsActivity.launch(requireActivity())
            FragmentCommand.PermissionsCenter -> PermissionsCenterActivity.start(requireActivity())
            FragmentCommand.BlockedUsers -> BlockedUsersActivity.start(requireActivity())
            FragmentCommand.Shopping -> ShoppingActivity.start(requireActivity())
            is FragmentCommand.Premium -> PremiumActivity.start(requireActivity(), action.entryPoint)
            FragmentCommand.AppSettings -> DimensionUtils.openAppSettings(requireActivity())
            FragmentCommand.CaretakingAlerts -> CaretakingAlertsActivity.launch(requireActivity())
            FragmentCommand.TagSelfCheck -> TagSelfCheckActivity.launch(requireActivity())
            is FragmentCommand.BeaconTimeoutAction -> ZendeskActivity.launcher.launchWithTicketId(requireActivity(), action.value)
            FragmentCommand.BackTarget -> ZendeskActivity.launcher.launchNewTicket(requireActivity(),true)
            FragmentCommand.CancelAction -> ZendeskActivity.launcher.launch(requireActivity())
            FragmentCommand.AccountRemoval -> showAccountRemovalDialog()
            FragmentCommand.ShareApp -> shareApp()
            FragmentCommand.RateApp -> DimensionUtils.rateApp(requireActivity())
            is FragmentCommand.OpenUrl -> DimensionUtils.openUrl(requireActivity(), action.url)
            is FragmentCommand.UserProfile ->
                UserProfileActivity.start(requireActivity(),0, action.userId, action.userName)
            else -> {}
        }
    }

    private fun showAccountRemovalDialog(){
        // Stops requireActivity-style failures and fragment-manager use once the fragment is
        // detached.
        if (!isAdded) return
        // Reuses a dialog already registered under the tag. For example, two quick clicks find the
        // first instance and return at the isAdded check instead of stacking a second dialog.
        val accountRemovalDialog = (parentFragmentManager.findFragmentByTag("AccountRemovalHost") as? AccountRemovalFragment)
            ?: AccountRemovalFragment.newInstance()
        if (accountRemovalDialog.isAdded) return
        accountRemovalDialog.show(parentFragmentManager, "AccountRemovalHost")
    }

    private fun shareApp() {
        DimensionUtils.shareText(
            requireActivity(),
            0,
            getString(R.string.SHARE_EMAIL_TITLE),
            getString(R.string.SHARE_EMAIL_BODY),
            getString(R.string.SHARE_WIDGET_TITLE)
        )
        // Called right after the share sheet is requested, whether or not the user completes a
        // share.
        AnalyticsHelper.resetTracking()
    }

    /**
     * Named companion, so callers can write SettingsFragment.Factory.create() as well as
     * SettingsFragment.create().
     */
    companion object Factory {
        /**
         * Returns a new instance of this [Fragment]
         * @return A [SettingsFragment]
         */
        fun create(): SettingsFragment = SettingsFragment()
    }
}
