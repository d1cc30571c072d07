/*
 * Runs a multi-step flow that shows one screen at a time in a single fragment container and lets a
 * view model decide each step. The companion launch helpers put either a post or its ids into the
 * intent; onAuthenticatedCreate reads those extras, hands them to the view model, wires the
 * toolbar callbacks, subscribes to the view model's LiveData and only then initializes it.
 * Navigation commands either swap the fragment or open the shop. Back presses, the toolbar home
 * button and close events all go through navigateBack, and a published feed item ends the activity
 * with result code 101 and the post details.
 */
package com.bralator.melmeno.missing_pet.end_search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.RalbeViaEndSearchBinding
import app.location2.FormUtil
import ralbevia.endsearch.RalbeViaEndSearchFragment
import app.ralbevia.survey.RalbeViaNotSafeSurveyFragment
import app.ixdetor.EndSearchView
import app.daltenix.RalbeViaEndSearchChooseFragment
import app.drarimex.RalbeViaEndSearchSafeFragment
import app.velnetro.RalbeViaEndSearchThankYouFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import createstory.CreateSuccessStoryFragment
import javax.inject.Inject
import shop.products.ProductType

class RalbeViaEndSearchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this and the other NONE delegates must only be
     * read from the main thread, as the lifecycle callbacks here do.
     */
    private val binding: RalbeViaEndSearchBinding by lazy(LazyThreadSafetyMode.NONE) { RalbeViaEndSearchBinding.inflate(layoutInflater) }
    /**
     * The injected viewModelFactory must already be set when this is first read, which happens at
     * setPost in onAuthenticatedCreate.
     */
    private val viewModel: EndSearchViewModelImpl by lazy { ViewModelProvider(this, viewModelFactory).get(EndSearchViewModelImpl::class.java) }
    /**
     * These keys must match those written by the companion launch methods. launchWithPost and
     * launchEdit leave the id, name and picture fields null, while launchWithIds leaves this post
     * null.
     */
    private val ralbeViaPost: PostDetailsDto? by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableExtra<PostDetailsDto>("ralbeViaPost") }
    private val ralbeViaPostId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("ralbeViaPostId") }
    private val ralbeViaName: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("ralbeViaName") }
    private val ralbeViaPicture: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("ralbeViaPicture") }
    private val ralbeViaId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("ralbeViaId") }
    /**
     * This is false unless the activity was started through launchEdit.
     */
    private val editPost: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("editPost", false) }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        // setPost runs first so the view model holds the launch data before initialize runs.
        viewModel.setPost(ralbeViaPost, ralbeViaPostId, ralbeViaName, ralbeViaPicture, ralbeViaId, editPost)
        binding.endSearchToolbar.setCallbackListener(viewModel)
        // Observers are attached before initialize, so commands issued during initialization reach
        // this activity.
        observeViewModel()
        viewModel.initialize()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow uses the same back logic as the system back button.
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so navigateBack alone decides between popping a step and finishing.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        val fragment = supportFragmentManager.findFragmentById(R.id.ralbeViaEndSearchContainer)
        // The safe and thank-you screens are final steps, so back closes the flow with result code
        // 101 instead of returning to earlier steps.
        if (fragment is RalbeViaEndSearchSafeFragment || fragment is RalbeViaEndSearchThankYouFragment) {
            setResult(101)
            finish()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // The pop runs synchronously, then the soft keyboard that a form step may have left
            // open is hidden.
            supportFragmentManager.popBackStackImmediate()
            FormUtil.hideKeyboard(this)
        } else {
            // With an empty back stack the first screen is showing, so the activity finishes
            // without setting a result.
            finish()
        }
    }

    private fun observeViewModel() {
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // Destinations not listed below fall into the empty else branch and are ignored.
        viewModel.navigateCommands.observe(this, Observer { command ->
            when (val destination = command.destination) {
                FragmentCommand.OpenEvent -> showEndSearchFragment()
                is FragmentCommand.Navigation.Open -> ShoppingActivity.start(this, ProductType.TAG)
                FragmentCommand.LoadEvent ->
                    showFragmentDefaults(RalbeViaEndSearchSafeFragment.create(), "EndSearchSafeFragment", R.id.ralbeViaEndSearchContainer, true)
                FragmentCommand.PetNotSafeEvent ->
                    showFragmentDefaults(RalbeViaNotSafeSurveyFragment.create(), "EndSearchNotSafeSurvey", R.id.ralbeViaEndSearchContainer, true, true)
                FragmentCommand.SelectionEvent ->
                    showFragmentDefaults(RalbeViaEndSearchFragment.create(), "EndSearchUserDescription", R.id.ralbeViaEndSearchContainer, true, true)
                FragmentCommand.ClickEvent ->
                    showFragmentDefaults(RalbeViaEndSearchThankYouFragment.create(), "endSearchThankYou", R.id.ralbeViaEndSearchContainer, true)
                is FragmentCommand.PostDraftEvent ->
                    showFragmentDefaults(CreateSuccessStoryFragment.newInstance(destination.profileName, destination.profilePhoto, destination.postDetails), "createSuccessStory", R.id.ralbeViaEndSearchContainer, true)
                is FragmentCommand.PreparedPostEvent ->
                    showFragmentDefaults(AddPostProgressFragment.newInstance(destination.preparedPost), "addPostProgress", R.id.ralbeViaEndSearchContainer, true, true)
                else -> {}
            }
        })
        // Close requests from the view model reuse the back logic, so they pop a step or finish
        // just as a back press would.
        viewModel.baseCloseEvents.observe(this, Observer {
            navigateBack()
        })
        // A published post goes back to the caller under "postDetails" with result code 101, the
        // same code the safe and thank-you exits use.
        viewModel.observeFeedItem().observe(this, Observer { postDetails ->
            val intent = Intent().apply {
                putExtra("postDetails", postDetails)
            }
            setResult(101, intent)
            finish()
        })
        viewModel.observeClearToolbarTitle().observe(this, Observer {
            binding.endSearchToolbar.setTitle("")
        })
    }


    /**
     * replace is used without addToBackStack, so this choose screen is the root step and back from
     * it finishes the activity.
     */
    private fun showEndSearchFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.ralbeViaEndSearchContainer, RalbeViaEndSearchChooseFragment.newInstance())
            .commit()
    }


    companion object {
        /**
         * The caller picks the request code and gets the result in its onActivityResult.
         */
        fun launchWithIds(activity: Activity, requestCode: Int, postId: String, ralbeViaName: String, ralbeViaPicture: String, ralbeViaId: String) {
            val intent = Intent(activity, RalbeViaEndSearchActivity::class.java)
            intent.putExtra("ralbeViaPostId", postId)
            intent.putExtra("ralbeViaName", ralbeViaName)
            intent.putExtra("ralbeViaPicture", ralbeViaPicture)
            intent.putExtra("ralbeViaId", ralbeViaId)
            activity.startActivityForResult(intent, requestCode)
        }

        fun launchWithPost(activity: Activity, requestCode: Int, ralbeVia: PostDetailsDto) {
            val intent = Intent(activity, RalbeViaEndSearchActivity::class.java)
            intent.putExtra("ralbeViaPost", ralbeVia)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The request code 13 is fixed here, so callers must match it when handling the result.
         */
        fun launchEdit(activity: Activity, post: PostDetailsDto) {
            val intent = Intent(activity, RalbeViaEndSearchActivity::class.java)
            intent.putExtra("ralbeViaPost", post)
            intent.putExtra("editPost", true)
            activity.startActivityForResult(intent, 13)
        }
    }
}
