/*
 * Shows a pet's profile by hosting a PetProfileFragment, built either from a pet id or from a full
 * PetDetailsDto passed in the launching intent. The companion starters put those extras, the lazy
 * properties read them, and onAuthenticatedCreate uses them to seed the shared PetProfileViewModel
 * and add the fragment. Results from child screens come back through onActivityResult. There the
 * activity posts refresh events on the event bus, pushes edited pets into the view model, or
 * stores a newly added post in pendingPost. onResumeFragments later turns that stored post into a
 * RalbeViaPosterFragment dialog.
 */
package com.bralator.melmeno.social.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.auth.BaseActivity
import app.binding.PetProfileActivityBinding
import app.ralbevia.RalbeViaPosterFragment
import app.logging.Logger
import app.petprofile2.PetProfileFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import javax.inject.Inject

class PetProfileActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Inflated once, on first read in setContentView. The NONE mode skips locking because every
     * read here happens in main-thread lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PetProfileActivityBinding.inflate(layoutInflater)
    }
    /**
     * Written by onActivityResult when a child screen returns a new post, then read by
     * onResumeFragments, whose delayed callback shows the poster dialog and clears the field.
     */
    private var pendingPost: PostDetailsDto? = null
    /**
     * Reads the lateinit viewModelFactory on first access, so that field must be set by then or
     * the read throws; ViewModelProvider returns the same PetProfileViewModel across configuration
     * changes.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetProfileViewModel::class.java)
    }

    /**
     * The three extras are read lazily from the launching intent, and each is null when absent;
     * the starters below each put only one of petId or petDetails.
     */
    private val petIdArg by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_PET_ID)
    }

    private val petInfo by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<PetInfo>(EXTRA_PET_INFO)
    }

    private val petDetails by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<PetDetailsDto>(EXTRA_PET_DETAILS)
    }


    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)

        setContentView(binding.root)
        // Runs on every creation, including recreation, unlike the fragment setup below; restored
        // fragments come back from the FragmentManager, so adding them again would duplicate them.
        petDetails?.let { viewModel.setPetDetails(it) }

        // For fresh launches, show the PetProfileFragment
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // onActivityResult runs before the activity and its fragments resume, so the dialog's
        // fragment transaction is put off until here; the post captured is the one pending when
        // the callback is scheduled, and the delay is 150 ms.
        pendingPost?.let {
            // Show the poster dialog after a short delay
            Handler().postDelayed({
                showPosterDialog(it.id, it.message?.message ?: "")
                pendingPost = null
            }, 150)
        }
    }

    private fun showPosterDialog(postId: String, postDescription: String) {
        // The delayed callback can fire after finish() has begun, and in that case no dialog is
        // shown.
        if (isFinishing) return

        val existing: Fragment? = supportFragmentManager.findFragmentByTag(
            "RalbeViaPosterHost"
        )
        // Replaces the fragment already held under this tag so only one is shown at a time.
        val posterFragment =
            if (existing is RalbeViaPosterFragment) {
                // The old poster under the shared tag is dismissed before the new one is shown;
                // both branches build the new fragment the same way.
                existing.dismiss()
                RalbeViaPosterFragment.newInstance(postId, postDescription)
            } else {
                RalbeViaPosterFragment.newInstance(postId, postDescription)
            }
        posterFragment.show(supportFragmentManager, "RalbeViaPosterHost")
    }

    /**
     * Adds the PetProfileFragment for each pet argument that is present.
     */
    private fun showInitialFragment() {
        // With startWithPetId only this branch runs; the name comes from the petInfo extra, which
        // neither starter here puts, so the name falls back to an empty one.
        petIdArg?.let { petId ->
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.petProfileContainer,
                    PetProfileFragment.newInstanceFromIds(petId, petInfo?.name ?: ""),
                    "PetProfileFragment"
                )
                .commit()
        }

        // With start only this branch runs, so the fragment receives the full details instead of
        // loading by id.
        petDetails?.let { petDetails ->
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.petProfileContainer,
                    PetProfileFragment.newInstanceFromDetails(petDetails),
                    "PetProfileFragment"
                )
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes 1001, 1002 and 9797 share this branch, and both refresh events are
            // posted for any result code, a cancel included. Only result 94 with a FeedItemDto
            // under "addedPost" also queues its post for the poster dialog; if that item's post is
            // null, pendingPost is set to null and no dialog shows.
            1001,
            1002,
            9797 -> {
                getEventBus().post(RefreshDataEvent())
                getEventBus().post(RefreshBeaconsEvent())

                if (resultCode == 94 && data != null) {
                    val addedPost = data.getParcelableExtra<FeedItemDto>("addedPost")
                    if (addedPost != null) {
                        pendingPost = addedPost.post
                    }
                }
            }
            // An edited pet is pushed into the view model only for RESULT_OK with a non-null
            // "UPDATED_PET"; otherwise nothing happens and super is not called.
            9999 -> {
                // Check if the result was successful and if the intent contains the updated pet data
                // Extract the updated pet details from the result intent
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("UPDATED_PET")) {
                    val updatedPet =
                        data.getParcelableExtra<PetDetailsDto>("UPDATED_PET")
                    if (updatedPet != null) {
                        Logger.debug("lolTag", "LET'S GOOOOOO")
                        // Update the pet in the view model
                        viewModel.applyUpdatedPet(updatedPet)
                        getEventBus().post(RefreshBeaconsEvent())
                    }
                }

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pet_profile_menu, menu)
        // Returning true makes the inflated menu display.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning from a child screen logs the screen again.
        AnalyticsTracker
            .logScreen(this, AnalyticsScreen.PET_PROFILE.screenName)
    }

    companion object {
        private const val EXTRA_PET_ID = "petId"
        private const val EXTRA_PET_INFO = "petInfo"
        private const val EXTRA_PET_DETAILS = "petDetails"

        /**
         * Starts the PetProfileActivity for the given pet details.
         *
         * @param context        The context from which to start the activity.
         * @param petDetailsDto  The details of the pet to display.
         */
        fun start(context: Context, petDetailsDto: PetDetailsDto) {
            // Only the details extra is set, so showInitialFragment adds the details-based
            // fragment and the view model receives these details on every creation.
            val intent = Intent(context, PetProfileActivity::class.java)
            intent.putExtra(EXTRA_PET_DETAILS, petDetailsDto)
            context.startActivity(intent)
        }

        /**
         * Only the id extra is set, so the fragment loads by id and the view model gets no details
         * from the intent.
         */
        fun startWithPetId(context: Context, petId: String) {
            val intent = Intent(context, PetProfileActivity::class.java)
            intent.putExtra(EXTRA_PET_ID, petId)
            context.startActivity(intent)
        }
    }
}
