/*
 * Hosts the screen for writing a new social post or editing an existing one: text with hashtag and
 * mention suggestions, pictures, one video, a location, a chosen author and a link preview. Nearly
 * every decision is made in SocialAddPostViewModel. The fragment forwards clicks, typed text,
 * picker results and EventBus events into it, then reacts to its LiveData by changing views,
 * opening activities and dialogs, or starting and stopping location updates. Location fixes come
 * either from the fused client's last known location or from updates delivered on a dedicated
 * HandlerThread. Submitting runs submitPost, then the view model, then visibilityChangedLive, then
 * updatePostText, which rewrites mentions to ids before submitOrRequestPermission.
 */
package com.bralator.melmeno.social.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.util.media.VideoEvent
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.PreparedPost
import com.bralator.melmeno.social.events.AddPostErrorEvent
import com.bralator.melmeno.social.events.AddedPostEvent
import com.bralator.melmeno.social.events.EditedPostEvent
import com.bralator.melmeno.social.events.PickedAuthorEvent
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.bralator.melmeno.social.ui.view.add_post_options.AddPostOptionsView
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorView
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.R
import com.squareup.picasso.Picasso
import app.binding.AddPostBinding
import app.core.Diagnostics
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog.LostFoundPostSuggestionDialogFragment
import app.dialog.SuggestionCallback
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import app.avatar.AvatarAdapter
import app.avatar.ItemCountAdapter
import app.mention.MentionItemWrapper
import hashtag.HashTagItem
import analytics.AnalyticsTracker
import analytics.AnalyticsScreen
import support.callbacks.ActionCallbacks
import app.feed2.AddPictureItemAdapter
import app.feed2.AddPictureListener
import dialog.PostAuthorPickerDialog

/**
 * Serves as the callback target for the picture list, the author header, the options bar, the link
 * preview and the lost/found suggestion dialog, and most callbacks just forward to the view model.
 */
class SocialAddPostFragment :
    BaseActionFragment(R.layout.social_add_post_fragment),
        AddPictureListener,
        PostAuthorView.PostAuthorCallback,
        AddPostOptionsView.AddPostOptionsCallback,
        ActionCallbacks, SuggestionCallback {

    /**
     * Shared image loader, handed to the picture and mention adapters, the author header, the link
     * preview and the video cover.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Bus used only between onStart and onStop to receive media, author and post-result events.
     */
    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * View binding, touched only from onViewCreated onward, by setup code and by observers tied to
     * viewLifecycleOwner.
     */
    private val binding by autoClearedBinding(AddPostBinding::bind)

    /**
     * Built on first access with the injected factory, so viewModelFactory must already be set by
     * then; onCreate is the first caller. NONE skips locking, which fits because every access here
     * is on the main thread.
     */
    private val socialAddPostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(SocialAddPostViewModel::class.java)
    }

    /**
     * The three adapters are created in onViewCreated before observeViewModel, because their
     * observers write into them at once.
     */
    private lateinit var addPictureItemAdapter: AddPictureItemAdapter

    private lateinit var hashTagAdapter: ItemCountAdapter<HashTagItem>

    private lateinit var mentionsAdapter: AvatarAdapter<MentionItemWrapper>

    /**
     * Registered with the fused client, which can hold it after the fragment is gone, so it keeps
     * only a weak reference.
     */
    private val locationCallback = LocationCallbackHandler(this)

    /**
     * Built on the first startLocationUpdates call and reused by later calls.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Set in onViewCreated; onDestroy checks isInitialized because a fragment destroyed before its
     * view was created never set it.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Looper thread on which location updates are delivered, so onLocationResult runs off the main
     * thread.
     */
    private val handlerThread: HandlerThread by lazy { HandlerThread("LocationUpdateThread") }

    private class LocationCallbackHandler(socialAddPostFragment: SocialAddPostFragment) : LocationCallback() {

        private val fragment = WeakReference(socialAddPostFragment)

        /**
         * Once the fragment has been garbage collected, results are dropped instead of being
         * delivered.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            fragment.get()?.onLocationResult(locationResult)
        }
    }

    companion object {

        /**
         * Opens the form with a shared map image preselected; onCreate reads the "shareMapImage"
         * key back.
         */
        fun newInstance(mapImage: ImageDetailsDto): SocialAddPostFragment {
            val fragment = SocialAddPostFragment()
            val bundle = Bundle().apply {
                putParcelable("shareMapImage", mapImage)
            }

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Opens the form for a post id, which onCreate treats as editing; a null id leaves the key
         * empty, so onCreate never calls setPostId.
         */
        fun newInstance(postId: String?): SocialAddPostFragment {
            val fragment = SocialAddPostFragment()
            val bundle = Bundle().apply {
                putString("postId", postId)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so onPrepareOptionsMenu runs and can toggle the share item.
        setHasOptionsMenu(true)

        // Arguments go into the view model before any view exists, so onViewReady later sees the
        // post id or the image. Both keys may be present, and each one found is applied.
        arguments?.run {
            getString("postId")?.let { socialAddPostViewModel.setPostId(it) }
            getParcelable<ImageDetailsDto>("shareMapImage")?.let { socialAddPostViewModel.setSelectedImage(it) }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Share is shown only when there is content and no location lookup is running; a null
        // loading value counts as not loading. dirtyLive invalidates the menu so this runs again.
        menu.findItem(R.id.addPostShare).isVisible =
            socialAddPostViewModel.hasContent() && socialAddPostViewModel.locationLoadingLive.value != true
    }

    override fun onStart() {
        super.onStart()

        // Each subscriber is its own object because EventBus registers by object; registering in
        // onStart means events only reach a started fragment.
        eventBus.register(mediaUriEventSubscriber)
        eventBus.register(videoEventSubscriber)

        // These three use sticky delivery, so a result posted while the fragment was stopped
        // arrives at once on registration.
        eventBus.register(addedPostEventSubscriber)
        eventBus.register(addPostErrorEventSubscriber)
        eventBus.register(pickedAuthorEventSubscriber)
        eventBus.register(editedPostEventSubscriber)
    }

    override fun onStop() {
        super.onStop()

        // Mirrors onStart exactly; every object registered there must be unregistered here, or the
        // bus keeps a reference to the fragment.
        eventBus.unregister(mediaUriEventSubscriber)
        eventBus.unregister(videoEventSubscriber)

        eventBus.unregister(addedPostEventSubscriber)
        eventBus.unregister(addPostErrorEventSubscriber)
        eventBus.unregister(pickedAuthorEventSubscriber)
        eventBus.unregister(editedPostEventSubscriber)
    }

    override fun onDestroy() {
        // Removes the callback before quitting the looper thread so no further results are queued
        // to it.
        if (::fusedLocationProviderClient.isInitialized) {
            stopLocationUpdates()
        }
        handlerThread.quitSafely()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before observeViewModel, since location observers can fire as soon as they
        // are attached.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())

        addPictureItemAdapter = AddPictureItemAdapter(this, picasso)
        hashTagAdapter = ItemCountAdapter(requireActivity())
        mentionsAdapter = AvatarAdapter(requireContext(), picasso)

        setupToolbar()
        setupListeners()
        // Observers are attached only after the adapters exist, and onViewReady runs last so none
        // of its emissions are missed.
        observeViewModel()

        // Both views report user choices back through this fragment's callback methods.
        binding.postHeader.setCallback(this)
        binding.postOptions.setCallback(this)

        setupHashTagAutocomplete()

        setupMentionAutocomplete()

        binding.addPostPictures.addPostPictureRecyclerView.adapter = addPictureItemAdapter
        socialAddPostViewModel.onViewReady()
    }

    override fun onPictureRemoved(uri: Uri) {
        socialAddPostViewModel.removePicture(uri)
    }

    /**
     * Completion of an action needs no handling here.
     */
    override fun onComplete() {

    }

    /**
     * Reached from the lost/found suggestion dialog and, like the error dialog's post-anyway
     * button, submits with sendOnly = true.
     */
    override fun onPostAnyway() {
        submitPost(true)
    }

    /**
     * Public entry for the host activity to apply a location picked elsewhere.
     */
    fun setLocation(locationDto: LocationDto) {
        socialAddPostViewModel.setLocation(locationDto)
    }

    private fun setupToolbar() {
        // Throws ClassCastException if the host is not AddPostActivity, because the toolbar comes
        // from that activity's binding.
        val activity = requireActivity() as AddPostActivity

        val toolbar = activity.binding.toolbar.toolbarActionbar

        activity.setSupportActionBar(toolbar)

        activity.title = activity.getString(R.string.CREATE_POST_TITLE)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListeners() {
        binding.postEditText.addTextChangedListener(object : TextWatcher {
            // Gets the whole text once per edit, while onTextChanged below only marks the post
            // dirty.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    socialAddPostViewModel.onTextChanged(toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, including programmatic setText from mentionTextLive.
                socialAddPostViewModel.markDirty()
            }
        })

        // The button inside the location row clears the location, while a tap elsewhere on the row
        // opens the picker.
        binding.addPostLocation.addPostLocationAddedButton.setOnClickListener {
            socialAddPostViewModel.removeLocation()
        }

        binding.addPostLocation.root.setOnClickListener {
            socialAddPostViewModel.openLocationPicker()
        }

        // The same view shows hashtag and mention dropdowns, and only a pick from the mention
        // (AvatarAdapter) list is forwarded; hashtag picks are left to the view itself.
        binding.postEditText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (parent.adapter is AvatarAdapter<*>) {
                    socialAddPostViewModel.selectMention(position)
                }
            }

        binding.addPostVideo.removeImageView.setOnClickListener {
            socialAddPostViewModel.removeVideo()
        }
    }

    private fun observeViewModel() {

        // Shows the picture strip only while the view model reports images.
        socialAddPostViewModel.hasImagesLive.observe(
            viewLifecycleOwner,
            Observer { showPrompt ->
                binding.addPostPictures.root.visibility = if (showPrompt) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        )

        socialAddPostViewModel.picturesLive.observe(
            viewLifecycleOwner,
            Observer { pics ->
                addPictureItemAdapter.setItems(pics)
            }
        )

        // Single additions go to the adapter one at a time, while picturesLive replaces the whole
        // list.
        socialAddPostViewModel.pictureAddedEvents.observe(
            viewLifecycleOwner, Observer { item ->
                addPictureItemAdapter.addItem(item)
            }
        )

        // Rebuilds the menu so onPrepareOptionsMenu re-evaluates the share item.
        socialAddPostViewModel.dirtyLive.observe(viewLifecycleOwner, Observer {
            requireActivity().invalidateOptionsMenu()
        })

        socialAddPostViewModel.hasVideoLive.observe(viewLifecycleOwner, Observer { hasImages ->
            binding.addPostVideo.root.visibility = if (hasImages) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        socialAddPostViewModel.videoDurationLive.observe(viewLifecycleOwner, Observer { duration ->
            binding.addPostVideo.durationTextView.text = duration
        })

        socialAddPostViewModel.videoThumbnailLive.observe(viewLifecycleOwner, Observer { cover ->
            binding.addPostVideo.thumbnailImageView.setImageBitmap(cover)
        })

        // While the value is false the camera and image options are inactive, and true turns them
        // back on.
        socialAddPostViewModel.videoLoadingLive.observe(viewLifecycleOwner, Observer { cleared ->
            if (cleared) {
                showOptionsItems()
            } else {
                hideOptionsItems()
            }
        })

        // A host that is not AddPostActivity ignores the saved post, because of the safe cast.
        socialAddPostViewModel.savedPostLive.observe(viewLifecycleOwner, Observer { dto ->
            (requireActivity() as? AddPostActivity)?.finishWithFeedItem(dto)
        })

        // Each save error opens the dialog offering support, post anyway or cancel.
        socialAddPostViewModel.saveErrorLive.observe(viewLifecycleOwner, Observer {
            showValidationErrorDialog()
        })

        socialAddPostViewModel.supportDetectedLive.observe(viewLifecycleOwner, Observer {
            showLostFoundSuggestionDialog()
        })

        socialAddPostViewModel.pickedAuthor.observe(viewLifecycleOwner, Observer { authorData ->
            binding.postHeader.bind(authorData, picasso)
        })

        // Each emission opens a new author picker with the current author and the full author
        // list; the pick comes back through PickedAuthorEvent.
        socialAddPostViewModel.authorChangedLive.observe(viewLifecycleOwner, Observer { authorData ->
            val dialog = PostAuthorPickerDialog.newInstance(authorData, socialAddPostViewModel.authors)
            dialog.show(childFragmentManager, dialog.tag)
        })

        // A null location is passed as null, and so is one whose name is empty; one whose name is
        // null is passed as is, because null == false is false. For example, name "" gives null,
        // while name null passes the location.
        socialAddPostViewModel.locationResultLive.observe(viewLifecycleOwner, Observer { locationDto ->
            // A location without a name is not passed on to the picker
            LocationActivity.start(
                requireActivity(),
                LocationActivity.LocationType.POST,
                302,
                if (locationDto?.name?.isNotEmpty() == false) null else locationDto
            )
        })

        socialAddPostViewModel.showEmptyPromptLive.observe(viewLifecycleOwner, Observer {
            requestMediaPermission()
        })

        socialAddPostViewModel.removedUriLive.observe(viewLifecycleOwner, Observer { uri ->
            addPictureItemAdapter.removeItem(uri)
        })

        socialAddPostViewModel.showPhotoPromptLive.observe(viewLifecycleOwner, Observer {
            requestPhotoPermission()
        })

        socialAddPostViewModel.videoRemovedLive.observe(viewLifecycleOwner, Observer {
            MediaHelperActivity.launch(requireActivity(), R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_VIDEO_DESC, mediaType = MediaHelperActivity.Type.VIDEO)
        })

        // Both this and the next observer use request code 301: one starts the flow empty, the
        // other hands over the prepared post.
        socialAddPostViewModel.lostPostStartedLive.observe(viewLifecycleOwner, Observer {
            TelroNiaFlowActivity.startForResult(requireActivity(), 301)
        })

        socialAddPostViewModel.lostFoundPassLive.observe(viewLifecycleOwner, Observer { preparedPost ->
            TelroNiaFlowActivity.startWithPreparedPost(requireActivity(), 301, preparedPost)
        })

        socialAddPostViewModel.locationClearedLive.observe(viewLifecycleOwner, Observer { show ->
            binding.addPostLocation.root.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        // The sendOnly flag from setVisibility comes back here, so the text is built and submitted
        // only while a view exists.
        socialAddPostViewModel.visibilityChangedLive.observe(viewLifecycleOwner, Observer { sendOnly ->
            updatePostText(sendOnly)
        })

        // Each emission of this flag triggers a one-off last-known-location fetch.
        socialAddPostViewModel.hashTagsEnabledLive.observe(viewLifecycleOwner, Observer {
            fetchLastLocation()
        })

        socialAddPostViewModel.preparedPostLive.observe(viewLifecycleOwner, Observer { preparedPost ->
            showPreviewFragment(preparedPost)
        })

        socialAddPostViewModel.urlPreviewLoadedLive.observe(viewLifecycleOwner, Observer { show ->
            binding.urlPreview.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        socialAddPostViewModel.urlPreviewResultLive.observe(viewLifecycleOwner, Observer { preview ->
            if (preview != null) {
                binding.urlPreview.bind(preview, picasso, this@SocialAddPostFragment)
            }
        })

        socialAddPostViewModel.multiplePetsFlag.observe(viewLifecycleOwner, Observer { enabled ->
            binding.postHeader.setPickEnabled(enabled)
        })

        socialAddPostViewModel.currentAuthorLive.observe(viewLifecycleOwner, Observer { authorData ->
            binding.postHeader.bind(authorData, picasso)
        })

        // This emission starts continuous updates, and locationFoundLive below stops them.
        socialAddPostViewModel.cameraRequestedLive.observe(viewLifecycleOwner, Observer {
            startLocationUpdates()
        })

        socialAddPostViewModel.locationFoundLive.observe(viewLifecycleOwner, Observer {
            stopLocationUpdates()
        })

        // Fills the location row with the chosen place's name in bold.
        socialAddPostViewModel.locationChangedLive.observe(viewLifecycleOwner, Observer { locationDto ->
            showNearLocation(locationDto)
        })

        // Replaces the whole text, which fires the TextWatcher again, calling markDirty and
        // onTextChanged.
        socialAddPostViewModel.mentionTextLive.observe(viewLifecycleOwner, Observer { text ->
            binding.postEditText.setText(text)
        })

        socialAddPostViewModel.locationLoadingLive.observe(viewLifecycleOwner, Observer { inProgress ->
            if (inProgress) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // Shows the no-location message each time the view model reports a denied permission.
        socialAddPostViewModel.permissionDeniedLive.observe(viewLifecycleOwner, Observer {
            Toast.makeText(
                requireActivity(),
                R.string.LOST_PET_ADD_POST_LOCATION_NO_LOCATION,
                Toast.LENGTH_SHORT
            ).apply { show() }
        })

        // Loads a cover from a URL, as opposed to videoThumbnailLive, which sets a bitmap
        // directly.
        socialAddPostViewModel.videoCoverLive.observe(viewLifecycleOwner, Observer { url ->
            picasso.load(url).into(binding.addPostVideo.thumbnailImageView)
        })

        // A second observer on the same flag: LiveData calls observers in the order they were
        // added, so this one runs last and the author count (more than one) sets the final enabled
        // state.
        socialAddPostViewModel.multiplePetsFlag.observe(viewLifecycleOwner, Observer {
            binding.postHeader.setPickEnabled(socialAddPostViewModel.authors.size > 1)
        })

        socialAddPostViewModel.hashTagResults.observe(viewLifecycleOwner, Observer { hashTagList ->
            updateHashTags(hashTagList)
        })

        socialAddPostViewModel.mentionResults.observe(viewLifecycleOwner, Observer { mentionList ->
            updateMentions(mentionList)
        })

        // The activity?.let skips the toast when the fragment is no longer attached.
        socialAddPostViewModel.baseMessageEvents.observe(viewLifecycleOwner, Observer { command ->
            activity?.let {
                Toast.makeText(it, getString(command.resId), Toast.LENGTH_SHORT).apply { show() }
            }
        })

        socialAddPostViewModel.baseFailureEvents.observe(viewLifecycleOwner, Observer { command ->
            activity?.let {
                Toast.makeText(it, command?.exception?.message, Toast.LENGTH_SHORT).apply { show() }
            }
        })
    }

    private fun setupHashTagAutocomplete() {
        // Suggestions start after a single typed character.
        binding.postEditText.setThreshold(1)
        binding.postEditText.setHashtagAdapter(hashTagAdapter)
        binding.postEditText.setHashtagTextChangedListener { _, text ->
            socialAddPostViewModel.searchHashTags(text.toString())
        }
    }

    private fun setupMentionAutocomplete() {
        binding.postEditText.setMentionAdapter(mentionsAdapter)
        // The second search argument is always null from this screen.
        binding.postEditText.setMentionTextChangedListener { _, text ->
            socialAddPostViewModel.searchMentions(text.toString(), null)
        }
    }

    private fun updateHashTags(hashTags: List<HashTagDetailsDto>) {
        // Only one leading "#" is stripped: "#dogs" becomes "dogs", and "##x" becomes "#x".
        val items = hashTags.map { HashTagItem("${it.hashtag.removePrefix("#")}", it.count) }

        // Clearing before adding makes each result list replace the previous suggestions instead
        // of growing them.
        with(hashTagAdapter) {
            clear()
            addAll(items)
        }
    }

    private fun updateMentions(mentions: List<MentionDetailsDto>) {
        val items = mentions.map { MentionItemWrapper(it) }

        with(mentionsAdapter) {
            clear()
            addAll(items)
        }
    }

    private fun updatePostText(sendOnly: Boolean) {
        val text = with (binding.postEditText) {
            // With no mentions, text that is blank or only whitespace is sent as null rather than
            // as an empty post.
            if (mentions.isEmpty()) {
                val plainText = text.toString()

                if (!plainText.isBlank()) {
                    plainText
                } else {
                    null
                }
            } else {
                var textWithIds = text.toString()

                // Mentions are shown by display name and sent as "@<id>"
                for (m in mentions) {
                    // A mention picked from the suggestions is sent as "@<id>", as comments are
                    socialAddPostViewModel.selectedMentions.value?.forEach {
                        if (m.removeSurrounding("@", "\u200C") == it.displayName) textWithIds = textWithIds.replace(m, "@${it.id}", false)
                    }
                    // When authors have not loaded yet, any other mention is sent as typed.
                    val authors = socialAddPostViewModel.authors
                    if (authors != null) {
                        for (author in authors) {
                            // An exception for one author is recorded and the loop moves on to the
                            // next author, so the rest of the text is still rewritten.
                            try {
                                if (m.removeSurrounding("@", "\u200C") == author.name) {
                                    textWithIds = textWithIds.replace(m, "@${author.id}", false)
                                }
                            } catch (e: Exception) {
                                Diagnostics.recordError(e)
                            }
                        }
                    }
                }

                textWithIds
            }
        }

        // Either submits the text or asks for a permission first; that choice is made in the view
        // model.
        socialAddPostViewModel.submitOrRequestPermission(sendOnly, text)
    }

    private fun showNearLocation(locationData: LocationDto) {
        binding.addPostLocation.root.visibility = View.VISIBLE
        val content = SpannableStringBuilder()
        // The bold span covers only the place name. For name "Park", the span runs 0..4 of that
        // piece, which is then appended after the "near" text.
        val location = SpannableString(locationData.name)
        location.setSpan(StyleSpan(Typeface.BOLD), 0, locationData.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.append(getString(R.string.COMMON_NEAR))
        content.append(location)
        // The SPANNABLE buffer type keeps the bold span in the TextView.
        binding.addPostLocation.addPostLocationAddedTextView.setText(content, TextView.BufferType.SPANNABLE)
    }

    private fun requestPhotoPermission() {
        // Opens the helper for a social photo capture, unlike requestMediaPermission, which uses
        // only the helper's defaults.
        MediaHelperActivity.launch(
            requireActivity(),
            R.string.PERMISSIONS_REQUEST_TITLE,
            R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
            MediaHelperActivity.PhotoType.SOCIAL,
            MediaHelperActivity.Type.IMAGE,
            MediaHelperActivity.ImageActionType.CAPTURE
        )
    }

    private fun createLocationRequest(): LocationRequest {
        // Asks for high-accuracy fixes about every 1000 ms, and accepts them as often as every 500
        // ms.
        return with (LocationRequest.create()) {
            interval = 1000L
            fastestInterval = 500L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this
        }
    }

    private fun hideOptionsItems() {
        // Only the camera and image options change state; location and other options stay as they
        // are.
        binding.postOptions.setOptionInactive(AddPostOptionsView.OptionType.CAMERA)
        binding.postOptions.setOptionInactive(AddPostOptionsView.OptionType.IMAGE)
    }

    private fun showOptionsItems() {
        binding.postOptions.setOptionActive(AddPostOptionsView.OptionType.CAMERA)
        binding.postOptions.setOptionActive(AddPostOptionsView.OptionType.IMAGE)
    }

    private fun showValidationErrorDialog() {
        // Buttons close the dialog on their own, so the empty neutral handler just cancels.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.CREATE_POST_VALIDATION_ERROR_TITLE)
            .setMessage(R.string.CREATE_POST_VALIDATION_ERROR_DESCRIPTION)
            .setPositiveButton(R.string.CONTACT_SUPPORT) { dialog, which ->
                onContactSupportClicked(dialog, which)
            }
            .setNegativeButton(R.string.CREATE_POST_VALIDATION_ERROR_POST_ANYWAY) { dialog, which ->
                onPostAnywayClicked(dialog, which)
            }
            .setNeutralButton(R.string.COMMON_CANCEL) { dialog, _ ->

            }
            .show()
    }

    private fun onContactSupportClicked(dialog: DialogInterface, code: Int) {
        AnalyticsTracker.instance.logEvent("ADD_POST_CONTACT_SUPPORT", null)
        // Passes the current post text to the support screen with request code 300.
        ZendeskActivity.launch(requireActivity(), true, binding.postEditText.text.toString(), "feedtechissue",
            300)
    }

    private fun onPostAnywayClicked(dialog: DialogInterface, code: Int) {
        AnalyticsTracker.instance.logEvent("ADD_POST_END_ANYWAY", null)
        // Logs the choice, then submits with sendOnly = true, like onPostAnyway.
        submitPost(true)
    }

    override fun onImageSelected() {
        socialAddPostViewModel.showPhotoPrompt()
    }

    override fun openPicturePicker() {
        socialAddPostViewModel.checkPicturesPrompt()
    }

    override fun onRalbeViaSelected() {
        socialAddPostViewModel.startLostPost()
    }

    override fun onCameraSelected() {
        socialAddPostViewModel.requestVideoRemoval()
    }

    override fun onLocationSelected() {
        socialAddPostViewModel.openLocationPicker()
    }

    /**
     * The lint check for location permission is silenced, and neither location method checks
     * permission itself.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        // A null location and a failed or cancelled lookup all end in onLocationUnavailable. Each
        // line reads lastLocation again and attaches its listener to that task.
        fusedLocationProviderClient.lastLocation?.addOnSuccessListener { location ->
            if (location == null) {
                socialAddPostViewModel.onLocationUnavailable()
            } else {
                socialAddPostViewModel.onLocationReceived(location)
            }
        }

        fusedLocationProviderClient.lastLocation?.addOnFailureListener {
            socialAddPostViewModel.onLocationUnavailable()
        }

        fusedLocationProviderClient.lastLocation?.addOnCanceledListener {
            socialAddPostViewModel.onLocationUnavailable()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Only the first call builds the request, so the interval settings are fixed after that.
        if (locationRequest == null) {
            locationRequest = createLocationRequest()
        }

        // A Java thread can be started only once, so it is started only when it is not running.
        if (!handlerThread.isAlive) {
            handlerThread.start()
        }
        locationRequest?.let {
            // Updates arrive on the handler thread's looper, so the callback and the view model
            // calls in onLocationResult run off the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                it,
                locationCallback,
                handlerThread.looper
            )
        }
    }

    private fun stopLocationUpdates() {
        // Removing by callback stops the updates requested with it.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    private fun onLocationResult(result: LocationResult) {
        // Every fix in the batch is forwarded in order, and none is skipped.
        for (location in result.locations) {
            socialAddPostViewModel.onLocationReceived(location)
        }
    }

    override fun onAuthorSelected(author: PostAuthorData) {
        socialAddPostViewModel.changeAuthor(author)
    }

    private fun requestMediaPermission() {
        MediaHelperActivity.launch(
            requireActivity(),
            R.string.PERMISSIONS_REQUEST_TITLE,
            R.string.PERMISSIONS_REQUEST_PHOTO_DESC
        )
    }

    private fun showLostFoundSuggestionDialog() {
        // This fragment is the SuggestionCallback, so the dialog's choices come back to
        // onLostOrFound and onPostAnyway.
        LostFoundPostSuggestionDialogFragment(this).show(childFragmentManager, null)
    }

    fun submitPost(sendOnly: Boolean = false) {
        // Only records sendOnly in the view model; the post is built later, when
        // visibilityChangedLive calls updatePostText.
        socialAddPostViewModel.setVisibility(sendOnly)
    }

    override fun onLostOrFound() {
        socialAddPostViewModel.startLostFoundPost()
    }

    private fun showPreviewFragment(preparedPost: PreparedPost) {
        // The prepared post is shown in AddPostProgressFragment, which replaces this form in the
        // activity container.
        val previewFragment = AddPostProgressFragment.newInstance(preparedPost)

        // Added to the back stack so that pressing back returns to this form; the commit takes
        // effect asynchronously.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.addPostContainer, previewFragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    override fun onCancel() {
        // Cancelling clears the link preview, and urlPreviewLoadedLive then hides it.
        socialAddPostViewModel.clearUrlPreview()
    }

    override fun trackScreen() {
        super.trackScreen()
        val tracker = AnalyticsTracker.instance
        // Logs the add-post screen after the base class's own tracking.
        tracker.logScreen(requireActivity(), AnalyticsScreen.ADD_POST.screenName)
    }

    private val mediaUriEventSubscriber = object {

        // MAIN_ORDERED always queues delivery on the main thread, even when the event is posted
        // from the main thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            socialAddPostViewModel.addMedia(event)
        }
    }

    private val videoEventSubscriber = object {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoEvent) {
            socialAddPostViewModel.setVideo(event)
        }
    }

    private val addedPostEventSubscriber = object {

        @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN_ORDERED
        )
        fun onEvent(event: AddedPostEvent) {
            // Removing the sticky event stops it from being delivered again on the next onStart;
            // the same applies to the other sticky subscribers.
            eventBus.removeStickyEvent(event)
            socialAddPostViewModel.onPostAdded(event)
        }
    }

    private val editedPostEventSubscriber = object {

        @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN_ORDERED
        )
        fun onEvent(event: EditedPostEvent) {
            eventBus.removeStickyEvent(event)
            socialAddPostViewModel.onPostEdited(event)
        }
    }

    /**
     * A post failure reaches the view model, which can then emit saveErrorLive and open the error
     * dialog.
     */
    private val addPostErrorEventSubscriber = object {

        @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN_ORDERED
        )
        fun onEvent(event: AddPostErrorEvent) {
            eventBus.removeStickyEvent(event)
            socialAddPostViewModel.onPostAddError(event)
        }
    }

    /**
     * Not sticky, so a pick made while the fragment is stopped is not delivered.
     */
    private val pickedAuthorEventSubscriber = object {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PickedAuthorEvent) {
            socialAddPostViewModel.onAuthorPicked(event)
        }
    }
}
