/*
 * Builds a screen for composing a success story post about a pet. The pet name, picture and post
 * details come in as arguments and go to a view model scoped to this fragment. One text field is
 * wired to both hashtag and mention suggestion lists, and there is also a picture list. Input
 * events go to that view model, and its observable streams drive the header, the picture list,
 * popup menus, media launches and the post button. Each prepared post goes on to a second view
 * model scoped to the host activity.
 */
package createstory

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarAdapter
import app.avatar.ItemCountAdapter
import base.BaseFragment
import hashtag.HashTagItem
import app.ixdetor.EndSearchView
import app.mention.MentionItemWrapper
import app.pet.holder.RalbeViaPostPictureAdapter
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.CreateSuccessStoryFragmentBinding
import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl
import com.bralator.melmeno.missing_pet.end_search.success_story.CreateSuccessStoryViewModelImpl
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.squareup.picasso.Picasso

class CreateSuccessStoryFragment: BaseFragment(R.layout.create_success_story_fragment) {

    /**
     * Must be assigned before the view is created, because the picture adapter, the mention
     * adapter and avatar loading all read it. Reading it earlier throws.
     */
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(CreateSuccessStoryFragmentBinding::bind)

    /**
     * First used in setupHashtagInput during onViewCreated, so requireContext succeeds;
     * updateHashtags then clears and refills this same instance.
     */
    private val hashtagAdapter by lazy {
        ItemCountAdapter<HashTagItem>(requireContext())
    }

    private val mentionAdapter by lazy {
        AvatarAdapter<MentionItemWrapper>(requireActivity(), picasso)
    }

    /**
     * Scoped to the activity, so it is shared with other users of that activity's provider. If
     * there is no activity on first access it is null, and lazy keeps that null.
     */
    private val endSearchViewModel: EndSearchView? by lazy {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(EndSearchViewModelImpl::class.java) }
    }

    /**
     * Always built as CreateSuccessStoryViewModelImpl, which observeViewModel relies on when it
     * casts back to that class.
     */
    override val viewModel: SocialPostView by lazy {
        ViewModelProvider(this, viewModelFactory).get(CreateSuccessStoryViewModelImpl::class.java)
    }

    private fun setupAdapter() {
        binding.pictureList.addPostPictureRecyclerView.let {
            // The adapter holds the view model directly; the observers below reach it by casting
            // the list's adapter and do nothing if that cast fails.
            it.adapter = RalbeViaPostPictureAdapter(viewModel, picasso)
        }
    }

    private fun updateHashtags(items: List<HashTagDetailsDto>) {
        // removePrefix strips one leading hash only: "#found" with count 3 becomes ("found", 3),
        // "##x" becomes "#x", and "found" is unchanged.
        val hashtags = items.map { HashTagItem(it.hashtag.removePrefix("#"), it.count) }
        // Clear then add replaces the suggestions wholesale; an empty input list leaves none.
        hashtagAdapter.clear()
        hashtagAdapter.addAll(hashtags)
    }

    private fun updateMentions(items: List<MentionDetailsDto>) {
        // One wrapper per mention, replacing the whole previous list.
        val mentions = items.map { MentionItemWrapper(it) }
        mentionAdapter.clear()
        mentionAdapter.addAll(mentions)
    }

    private fun setupListeners() {
        binding.addPictureLabel.root.apply {
            // The observeMenu popup is anchored to this same label.
            setOnClickListener {
                viewModel.finishStory()
            }
        }
        binding.foundPetStoryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit with the full current text, not just the changed part; a null
            // Editable is skipped.
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.showPetName(it.toString()) }
            }
        })
        binding.foundPetStoryEditText.setOnItemClickListener { parent, view, position, id ->
            // Only suggestions coming from the mention adapter are handled here
            if (parent.adapter is AvatarAdapter<*>) {
                // position is the index in the shown mention suggestions, passed on unchanged.
                viewModel.showPostCount(position)
            }
        }
        binding.successStoryPostButton.setOnClickListener {
            // The mentions read back from the field are sent to setHashTags.
            viewModel.setHashTags(binding.foundPetStoryEditText.getMentions())
        }
    }

    private fun setupHashtagInput() {
        binding.foundPetStoryEditText.apply {
            // A threshold of 1 offers suggestions after a single typed character.
            setThreshold(1)
            setHashtagAdapter(hashtagAdapter)
            setHashtagTextChangedListener { _, text ->
                viewModel.showStoryTitle(text.toString())
            }
        }
    }

    private fun setupMentionInput() {
        binding.foundPetStoryEditText.apply {
            // This is the same field as the hashtag setup, so both suggestion kinds share one
            // input.
            setMentionAdapter(mentionAdapter)
            setMentionTextChangedListener { _, text ->
                viewModel.showMessage(text.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The picture adapter and input callbacks are in place before initialize runs.
        setupAdapter()
        setupHashtagInput()
        setupMentionInput()
        viewModel.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so submitPost gets the arguments before any view
        // exists. A missing bundle or key arrives as null.
        val petName = arguments?.getString("PET_NAME")
        val petPicture = arguments?.getString("PET_PICTURE")
        val details = arguments?.getParcelable<PostDetailsDto>("POST_DETAILS")
        viewModel.submitPost(petName, petPicture, details)
    }

    override fun observeViewModel() {
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        super.observeViewModel()
        (viewModel as? CreateSuccessStoryViewModelImpl)?.let { lifecycle.addObserver(it) }
        (viewModel as CreateSuccessStoryViewModelImpl).navigateCommands.observe(this) { event ->
            activity?.let {
                // Only the two photo commands act. Capture passes explicit photo, media and action
                // types, while picking passes just the two strings. Other destinations, or a
                // missing activity, do nothing.
                when (event.destination) {
                    is FragmentCommand.CapturePhoto -> MediaHelperActivity.launch(
                        it, R.string.PERMISSIONS_REQUEST_TITLE,
                        R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
                        MediaHelperActivity.PhotoType.SOCIAL,
                        MediaHelperActivity.Type.IMAGE,
                        MediaHelperActivity.ImageActionType.CAPTURE
                    )

                    is FragmentCommand.PickPhoto -> MediaHelperActivity.launch(
                        it,
                        R.string.PERMISSIONS_REQUEST_TITLE,
                        R.string.PERMISSIONS_REQUEST_PHOTO_DESC
                    )

                    else -> null
                }
            }
        }
        // setText also fires the TextWatcher above, so showPetName receives this new text too.
        viewModel.observeStoryText().observe(this) { command ->
            binding.foundPetStoryEditText.setText(command.text)
        }
        viewModel.observePictureItems().observe(this) { pictures ->
            (binding.pictureList.addPostPictureRecyclerView.adapter as? RalbeViaPostPictureAdapter)?.setPictures(pictures)
        }
        viewModel.observePetImage().observe(this) { command ->
            binding.ralbeViaPostDetailsHeader.addPostImageViewUser.loadAvatar(command.pictureUrl, 32f, picasso)
        }
        viewModel.observeHeader().observe(this) { command ->
            binding.ralbeViaPostDetailsHeader.addPostTextViewUserName.text = Html.fromHtml(command.text)
        }
        viewModel.observeTimestamp().observe(this) { command ->
            binding.ralbeViaPostDetailsHeader.addPostTextViewHeaderInfo.text = command.text
        }
        viewModel.observeAddPictureVisibility().observe(this) { command ->
            binding.addPictureLabel.root.setVisibility(command.resId)
        }
        viewModel.observePictureListVisibility().observe(this) { command ->
            binding.pictureList.root.setVisibility(command.resId)
        }
        viewModel.observeMenu().observe(this) { command ->
            activity?.let {
                // A new popup is built on each emission, anchored to the add-picture label and
                // inflated from command.id.
                val popupMenu = PopupMenu(it, binding.addPictureLabel.root)
                popupMenu.inflate(command.id)
                popupMenu.setOnMenuItemClickListener {
                    viewModel.selectTab(it.itemId)
                    // Returning true marks the click as handled once the item id has gone to
                    // selectTab.
                    true
                }
                popupMenu.show()
            }
        }
        viewModel.observePicturesChanged().observe(this) {
            (binding.pictureList.addPostPictureRecyclerView.adapter as? RalbeViaPostPictureAdapter)?.notifyDataSetChanged()
        }
        viewModel.observePostPicture().observe(this) { picture ->
            (binding.pictureList.addPostPictureRecyclerView.adapter as? RalbeViaPostPictureAdapter)?.addPicture(picture)
        }
        viewModel.observeRemovedPicture().observe(this) { uri ->
            (binding.pictureList.addPostPictureRecyclerView.adapter as? RalbeViaPostPictureAdapter)?.removePicture(uri)
        }
        viewModel.observePostEnabled().observe(this) { command ->
            binding.successStoryPostButton.isEnabled = command.enabled
        }
        viewModel.observePreparedPost().observe(this) { post ->
            endSearchViewModel?.submitPost(post)
        }
        viewModel.observeHashTags().observe(this) { items ->
            updateHashtags(items)
        }
        viewModel.observeMentions().observe(this) { items ->
            updateMentions(items)
        }
    }

    companion object {

        fun newInstance(
            petNameInput: String?,
            petPictureInput: String?,
            details: PostDetailsDto?
        ) = CreateSuccessStoryFragment().apply {
            // These keys must match the ones read in onCreate; null inputs are stored as null
            // values.
            arguments = bundleOf(
                "PET_NAME" to petNameInput,
                "PET_PICTURE" to petPictureInput,
                "POST_DETAILS" to details
            )
        }
    }
}
