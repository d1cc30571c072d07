/*
 * Hosts the pet map screen: on first creation it places the map fragment for the pet given in the
 * intent, then carries out the commands its view model emits, such as going back, opening map
 * settings, showing a walk share dialog or an unfinished-walk dialog. While the activity is
 * resumed it listens on the event bus for a sticky unfinished-walk reminder and hands its pet id
 * to the view model. A Google Fit sign-in result also returns here and becomes either a view model
 * call or an error toast.
 */
package com.bralator.melmeno.pet_map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindEvent
import dordevik.DordeVikType
import dordevik.WalkActionDialog
import app.petmap.PetMapFragment
import app.location2.DimensionUtils
import mapsettings.MapSettingsSheet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import petmap.PetMapView

class PetMapActivity : BaseActivity() {

    /**
     * Must be assigned before viewModel is first read, which happens in observeViewModel during
     * onAuthenticatedCreate, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val unfinishedWalkListener = object {
        // Sticky delivery means a reminder posted while the activity was paused still arrives on
        // the next register in onResume; removing it afterwards keeps it from showing again on
        // every later resume.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: UnfinishedWalkRemindEvent) {
            viewModel.showUnfinishedWalkReminder(event.petId)
            eventBus.removeStickyEvent(UnfinishedWalkRemindEvent::class.java)
        }
    }
    private val viewModel: PetMapActivityViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory).get(PetMapActivityViewModelImpl::class.java)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(R.layout.pet_map_activity)

        val petInfo = intent.getParcelableExtra<PetInfo>(PET_INFO_ARG)
        // A non-null savedInstanceState means the fragment manager restores the existing fragment,
        // so adding it again would stack a duplicate.
        if (petInfo != null && savedInstanceState == null)
            showFragmentDefaults(
                PetMapFragment.newInstance(petInfo, intent.getBooleanExtra(OPEN_DIALOG_ARG, false)),
                "PetMapFragment",
                R.id.petMapFragmentContainer
            )

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == PET_MAP_GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            // Only RESULT_OK goes on to viewModel.navigateBack; any other result code shows a
            // toast instead.
            if(resultCode == RESULT_OK) {
                viewModel.navigateBack()
            } else {
                Toast.makeText(
                    this,
                    "There was an error signing into Fit. Check the troubleshooting section of the README for potential issues.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so reminders reach the view model only while the activity is in
        // the foreground.
        eventBus.unregister(unfinishedWalkListener)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(unfinishedWalkListener)
    }

    private fun observeViewModel() {
        // Every navigation command, whatever its value, triggers a back press.
        viewModel.navigationCommands.observe(this) { onBackPressed() }
        // The unfinished-walk reminder (showUnfinishedWalkReminder carries its pet id): ending the walk or keeping it on.
        viewModel.unfinishedWalkReminders.observe(this) { petId ->
            WalkActionDialog(DordeVikType.UNFINISHED_WALK_REMINDER, {}, { viewModel.endWalk(petId) }, null, null)
                .show(supportFragmentManager, "UnfinishedWalkReminder")
        }

        // Destinations other than the three handled here are ignored.
        viewModel.navigateCommands.observe(this) { fragmentInfo -> when (val it = fragmentInfo.destination) {
            is FragmentCommand.ShowSettings -> showFragmentDefaults(MapSettingsSheet.newInstance(), "MapSettingsFragment", R.id.petMapFragmentContainer, true, true, "PetMapBackStack")
            is FragmentCommand.WalkEvent -> showWalkShareDialog(it.altaFenDto)
            is FragmentCommand.DismissAction -> DimensionUtils.dismiss(this)
            else -> {}
        } }
    }

    companion object {
        private const val PET_INFO_ARG = "PET_INFO_ARG"
        private const val OPEN_DIALOG_ARG = "OPEN_DIALOG_ARG"

        // Request code of the Google Fit sign-in flow
        private const val PET_MAP_GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 9090

        /**
         * Sets no OPEN_DIALOG_ARG, so the fragment gets false; a null petInfo means no fragment is
         * added on creation.
         */
        fun createIntent(context: Context, petInfo: PetInfo?): Intent {
            val intent = Intent(context, PetMapActivity::class.java)
            intent.putExtra(PET_INFO_ARG, petInfo)
            return intent
        }

        fun start(activity: Activity, petInfo: PetInfo, openDialog: Boolean, requestCode: Int) {
            val intent = Intent(activity, PetMapActivity::class.java)
            intent.putExtra(PET_INFO_ARG, petInfo)
            intent.putExtra(OPEN_DIALOG_ARG, openDialog)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
