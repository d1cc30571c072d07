/*
 * Hosts a screen for composing a post about a pet, with free text, a picture list and a header.
 * Values packed by newInstance are read back in onCreate and passed to the view model's
 * submitPost. Taps and text edits go to the view model, and the view model's LiveData streams then
 * update the text, images, visibility flags, popup menu and picture list. Media picked or captured
 * in MediaHelperActivity comes back as an EventBus event, which is only received between onStart
 * and onStop. Picture-list observers cast the adapter set in setupRecyclerView, and they do
 * nothing if it is any other type.
 */
package app.ralbevia.model

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import app.avatar.AvatarAdapter
import app.avatar.ItemCountAdapter
import base.BaseFragment
import hashtag.HashTagItem
import app.mention.MentionItemWrapper
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import app.pet.holder.RalbeViaPostPictureAdapter
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import com.bralator.melmeno.databinding.WhatHappenedFragmentBinding
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.create_post.WhatHappenedViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WhatHappenedFragment: BaseFragment(R.layout.what_happened_fragment) {

    /**
     * Scoped to this fragment. It is declared as TelroNiaPostViewModel but built as
     * WhatHappenedViewModelImpl, which is why the hard cast in observeViewModel succeeds.
     */
    override val viewModel: TelroNiaPostViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
                .get(WhatHappenedViewModelImpl::class.java)
    }

    /**
     * Scoped to the host activity, so it outlives this fragment. If the first access happens while
     * the fragment has no activity, lazy caches null for the rest of the fragment's life.
     */
    private val telroNiaViewModel: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(it,
                    viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private val binding by autoClearedBinding(WhatHappenedFragmentBinding::bind)
    /**
     * Both adapters are assigned in onViewCreated, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaAdapter: ItemCountAdapter<HashTagItem>
    private lateinit var pictureAdapter: AvatarAdapter<MentionItemWrapper>

    /**
     * Must be injected before onStart, because onStart registers the subscriber on it.
     */
    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var picasso: Picasso

    // Receives picked or captured media from MediaHelperActivity
    private val busSubscriber = object : Any() {

        // MAIN_ORDERED always queues delivery on the main thread, even when the post comes from
        // the main thread. addPhoto therefore runs after the posting call has returned.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            viewModel.addPhoto(event.uri)
        }

    }

    override fun onStart() {
        super.onStart()
        // This pairs with unregister in onStop, so the subscriber is never registered twice, and
        // media events posted while the fragment is stopped do not reach it.
        eventBus.register(busSubscriber)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(busSubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters need a context, so they are built here rather than at construction.
        // requireActivity throws if the fragment is detached.
        mediaAdapter = ItemCountAdapter(requireActivity())
        pictureAdapter = AvatarAdapter(requireContext(), picasso)
        bindListeners()
        setupRecyclerView()
        // Called last, after listeners and the picture adapter exist, so anything the view model
        // emits in response has somewhere to go.
        viewModel.onViewCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys must match those written in newInstance. Without a PetPostType under ContextFlow,
        // nothing is submitted. Arguments survive recreation, so submitPost runs again on each
        // onCreate. Example: newInstance(type, null, "Rex", null, null) leads to submitPost(type,
        // null, "Rex", null, null).
        val contextFlow = arguments?.getSerializable("ContextFlow") as? PetPostType
        if (contextFlow != null) {
            val message = arguments?.getString("Message")
            val pictures = arguments?.getParcelableArrayList<RalbeViaPostPictureItem>("Pictures")
            val petName = arguments?.getString("PetName")
            val petPicture = arguments?.getString("PetPicture")
            viewModel.submitPost(contextFlow, message, petName, petPicture, pictures)
        }
    }

    private fun bindListeners() {

        // The photo request comes back as a navigateCommands event, which launches
        // MediaHelperActivity, whose result arrives as a MediaUriEvent.
        binding.addPictureLabel.root.setOnClickListener { viewModel.takePhoto() }

        // The full current text is sent to setPetName after every change, including changes made
        // by setText in an observer. A null Editable is ignored.
        binding.ralbeViaPostDetailsEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.setPetName(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        // Whether this button can be tapped is controlled by the observeDialogCommand observer.
        binding.whatHappenedNextButton.setOnClickListener {
            viewModel.clearDraft()
        }

    }

    private fun setupRecyclerView() {
        // The view model is handed to the adapter, and later observers find this adapter again by
        // a safe cast.
        binding.pictureList.recyclerView.adapter = RalbeViaPostPictureAdapter(viewModel, picasso)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
     * only touches the binding while the view exists.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as WhatHappenedViewModelImpl).navigateCommands
            .observe(viewLifecycleOwner, Observer { command ->
                activity?.let {
                    // TakePhoto launches an image capture, SelectPhoto launches with only the
                    // permission texts, and any other destination is ignored. Nothing launches
                    // when there is no activity.
                    when (command.destination) {
                        is FragmentCommand.TakePhoto -> MediaHelperActivity.launch(it,
                                R.string.PERMISSIONS_REQUEST_TITLE,
                                R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
                                MediaHelperActivity.PhotoType.SOCIAL,
                                MediaHelperActivity.Type.IMAGE, MediaHelperActivity.ImageActionType.CAPTURE)
                        is FragmentCommand.SelectPhoto -> MediaHelperActivity.launch(it,
                                R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_PHOTO_DESC)
                        else -> { }
                    }
                }
            })

        viewModel.observeLoadingCommand()
                .observe(viewLifecycleOwner, Observer {
                    // Replacing the text fires the TextWatcher above, so the new text also reaches
                    // setPetName.
                    binding.ralbeViaPostDetailsEditText.setText(it.text)
                })

        viewModel.pictureItems
                .observe(viewLifecycleOwner, Observer {
                    (binding.pictureList.recyclerView.adapter as? RalbeViaPostPictureAdapter)
                            ?.setPictures(it)
                })

        viewModel.observeMapCommand()
                .observe(viewLifecycleOwner, Observer {
                    // Loads the avatar URL into the header image at size 32f.
                    binding.ralbeViaPostDetailsHeader.addPostImageViewUser
                            .loadAvatar(it.pictureUrl, 32f, picasso)
                })


        viewModel.observeToastCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    activity?.let {
                        // command.progress is used as a drawable resource id.
                        binding.ralbeViaPostDetailsHeader.addPostImageViewUser
                                .setImageDrawable(ContextCompat.getDrawable(it, command.progress))
                    }
                })

        viewModel.observeCloseCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    binding.ralbeViaPostDetailsHeader.descriptionText.text = Html.fromHtml(command.text)
                })

        viewModel.observeDatePickerCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    binding.ralbeViaPostDetailsHeader.titleText.text = command.text
                })

        viewModel.observeSnackbarCommand()
                .observe(viewLifecycleOwner, Observer {
                    // resId holds a View visibility constant such as View.GONE, not a resource id.
                    binding.addPictureLabel.root.visibility = it.resId
                })

        viewModel.observeShareCommand()
                .observe(viewLifecycleOwner, Observer {
                    binding.pictureList.root.visibility = it.resId
                })

        viewModel.observeTimePickerCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    activity?.let {
                        // The popup is anchored to the add-picture label and filled from the menu
                        // resource command.id. The clicked item's id goes to removePictureAt, and
                        // returning true marks the click as handled.
                        val popup = PopupMenu(it, binding.addPictureLabel.root)
                        popup.inflate(command.id)

                        popup.setOnMenuItemClickListener { menuItem ->
                            viewModel.removePictureAt(menuItem.itemId)
                            true
                        }

                        popup.show()
                    }
                })

        // Forces every row of the picture list to rebind.
        viewModel.observePermissionCommand()
                .observe(viewLifecycleOwner, Observer {
                    (binding.pictureList.recyclerView.adapter as? RalbeViaPostPictureAdapter)?.notifyDataSetChanged()
                })

        // Adds one emitted picture to the adapter instead of replacing the whole list.
        viewModel.selectedPicture
                .observe(viewLifecycleOwner, Observer {
                    (binding.pictureList.recyclerView.adapter as? RalbeViaPostPictureAdapter)?.addPicture(it)
                })

        // Removes the emitted item from the adapter.
        viewModel.observePhotoUri()
                .observe(viewLifecycleOwner, Observer {
                    (binding.pictureList.recyclerView.adapter as? RalbeViaPostPictureAdapter)?.removePicture(it)
                })

        viewModel.observeErrorCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    activity?.let {
                        // command.id is a string resource, resolved through the activity into the
                        // hint.
                        binding.ralbeViaPostDetailsEditText.hint = it.getString(command.id)
                    }
                })

        viewModel.observeDialogCommand()
                .observe(viewLifecycleOwner, Observer { command ->
                    binding.whatHappenedNextButton.isEnabled = command.enabled
                })

        viewModel.observeUiState().observe(viewLifecycleOwner, Observer {
            // Does nothing when the fragment had no activity at first access of
            // telroNiaViewModel.
            telroNiaViewModel?.showPostPreview(it)
        })

        viewModel.observeNavigateCommand()
                .observe(viewLifecycleOwner, Observer {
                    // resId is again a visibility constant, applied to the header view.
                    binding.ralbeViaPostDetailsHeader.visibilityView.visibility = it.resId
                })

    }

    companion object Factory {

        /**
         * Packs the values under the same keys that onCreate reads. Null strings and a null list
         * are stored as null and come back as null.
         */
        fun newInstance(contextFlow: PetPostType, message: String?, petName: String?,
                        petPicture: String?, pictures: ArrayList<RalbeViaPostPictureItem>?): WhatHappenedFragment {

            return WhatHappenedFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putSerializable("ContextFlow", contextFlow)
                            putParcelableArrayList("Pictures", pictures)
                            putString("Message", message)
                            putString("PetName", petName)
                            putString("PetPicture", petPicture)
                        }
                    }
        }

    }

}
