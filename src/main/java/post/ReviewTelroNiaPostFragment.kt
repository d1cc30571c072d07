/*
 * Shows a preview of a post, hands the post to a view model for submission and returns the
 * published post to the host activity. newInstance packs the post and its flow type into
 * arguments. onCreate unpacks them and passes both to the view model's submitReport, and
 * onViewCreated wires the two buttons and calls initialize. From then on the view model drives the
 * screen: each LiveData observed in observeViewModels fills one header, text, visibility or image
 * view, and showPostGallery lays out the picture list. When the published post arrives, its feed
 * item goes to the activity-scoped flow view model, and the post is set as the activity result
 * before the activity finishes.
 */
package post

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import app.binding.RalbeViaReviewBinding
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.review_post.ReviewTelroNiaPostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import app.ui.helpers.loadRoundedImage
import app.ui.helpers.setPressAlphaEffect
import app.ralbevia.model.RalbeViaPost
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import app.location2.DimensionUtils

/**
 * All of its behaviour comes from the arguments set by newInstance; with the bare constructor,
 * onCreate finds no post and submits nothing.
 */
class ReviewTelroNiaPostFragment: BaseFragment(R.layout.review_missing_pet_post_fragment) {

    /**
     * All view lookups below go through this binding, which RalbeViaReviewBinding::bind creates
     * from the fragment's view.
     */
    private val binding by autoClearedBinding(RalbeViaReviewBinding::bind)

    /**
     * Not assigned in this class. Because it is lateinit, it must be set before the first image
     * observer or gallery listener runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso

    companion object {

        /**
         * The keys "postDetails" and "flowContext" must stay identical to the ones onCreate reads.
         * The post is read back with getParcelable and the flow type with getSerializable.
         */
        fun newInstance(
            postDetails: RalbeViaPost,
            flowContext: PetPostType
        ): ReviewTelroNiaPostFragment {
            val fragment = ReviewTelroNiaPostFragment()
            fragment.arguments = bundleOf(
                "postDetails" to postDetails,
                "flowContext" to flowContext
            )
            return fragment
        }
    }

    // Each gallery image is loaded once its view has been measured, so it can be resized to the view's bounds.
    private fun showPostGallery(gallery: List<RalbeViaPostPictureItem>) {

        // Picks a layout by list size. The third slot, the overlay and the counter are switched
        // with isInvisible, which keeps their space in the layout, so the grid keeps its size
        // across cases.
        when (gallery.size) {

            // Two pictures: the third slot, overlay and counter are hidden, and only indices 0 and
            // 1 are read.
            2 -> {

                binding.ralbeViaReviewContainer.postGallery.postGalleryFrameLayoutThirdContainer.isInvisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewOverlay.isInvisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryTextViewCounter.isInvisible = true

                // The view may not be measured yet, so the load waits for a pre-draw pass in which
                // the view reports a measured size.
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // A positive width or a positive height is enough to go ahead. Until
                            // then the listener stays registered and is asked again before every
                            // draw.
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredHeight > 0
                            ) {
                                // Removing the listener before loading means each call of
                                // showPostGallery starts one request per slot; without the
                                // removal, every frame would start a new load.
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.removeOnPreDrawListener(this)
                                // Resizes to the view's laid-out size, crops to fill it and rounds
                                // the corners by 4 dp with a zero margin; a 300×200 px view gets a
                                // 300×200 px bitmap.
                                picasso.load(gallery[0].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst)
                            }
                            // Returning true lets the current draw go ahead, so the listener only
                            // watches for the size and never holds back drawing.
                            return true
                        }
                    }
                )

                // The same deferred load for the second slot, fed from gallery[1].
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[1].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond)
                            }
                            return true
                        }
                    }
                )

            }
            // Three pictures: the third slot is shown, the overlay and counter stay hidden, and
            // indices 0 to 2 are loaded.
            3 -> {
                binding.ralbeViaReviewContainer.postGallery.postGalleryFrameLayoutThirdContainer.isVisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewOverlay.isInvisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryTextViewCounter.isInvisible = true

                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[0].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst)
                            }
                            return true
                        }
                    }
                )

                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[1].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond)
                            }
                            return true
                        }
                    }
                )

                // The third slot loads gallery[2] in the same way.
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[2].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird)
                            }
                            return true
                        }
                    }
                )

            }
            else -> {
                // Every size other than two or three lands here. All three slots, the overlay and
                // the counter are shown, and only the first three pictures are loaded.
                binding.ralbeViaReviewContainer.postGallery.postGalleryFrameLayoutThirdContainer.isVisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewOverlay.isVisible = true
                binding.ralbeViaReviewContainer.postGallery.postGalleryTextViewCounter.isVisible = true
                // The counter shows how many pictures are not displayed: with five pictures, the
                // string is formatted with 5 - 3 = 2.
                binding.ralbeViaReviewContainer.postGallery.postGalleryTextViewCounter.text = getString(
                    R.string.POST_GALLERY_MORE_COUNTER,
                    gallery.size - 3
                )

                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[0].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewFirst)
                            }
                            return true
                        }
                    }
                )

                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[1].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSecond)
                            }
                            return true
                        }
                    }
                )

                // The third slot still loads gallery[2]; the pictures beyond it appear only as the
                // counter's number.
                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.measuredWidth > 0 ||
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.measuredHeight > 0
                            ) {
                                binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.viewTreeObserver.removeOnPreDrawListener(this)
                                picasso.load(gallery[2].uri)
                                    .placeholder(R.drawable.post_image_placeholder)
                                    .resize(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.width, binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird.height)
                                    .centerCrop()
                                    .transform(RoundedCornersTransformation(DimensionUtils.dp(4f), 0))
                                    .into(binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewThird)
                            }
                            return true
                        }
                    }
                )
            }
        }
    }


    /**
     * Scoped to this fragment and created on first access, which comes through viewModel() or the
     * navigateCommands observer.
     */
    private val reviewViewModel: ReviewTelroNiaPostViewModelImpl by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(
            ReviewTelroNiaPostViewModelImpl::class.java
        )
    }

    /**
     * Taken from the host activity's ViewModelStore, so any fragment of that activity asking for
     * TelroNiaFlowViewModelImpl gets the same instance. If the fragment is detached on first
     * access, lazy keeps the null, and onPostPublished is skipped from then on.
     */
    private val flowViewModel: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory).get(
                TelroNiaFlowViewModelImpl::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Submission starts only when the post is present and the flow type casts to PetPostType;
        // otherwise nothing is submitted and no error is raised.
        arguments?.getParcelable<RalbeViaPost>("postDetails")?.let { postDetails ->
            val flowContext = arguments?.getSerializable("flowContext")

                (flowContext as? PetPostType)?.let{
                    // Fragment arguments survive recreation, so this also runs again each time the
                    // fragment is recreated, for example after a configuration change.
                    viewModel().submitReport(postDetails, it)
                }

        }

    }

    /**
     * Inflates the same layout that is passed to the constructor, with attachToRoot false so the
     * container is not given the view here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.review_missing_pet_post_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners only call into the view model, so they are in place by the time
        // initialize starts feeding the views.
        bindClickListeners()
        viewModel().initialize()
    }

    private fun bindClickListeners(){
        // The post button calls refreshFeed. The learn-more footer gets the press-alpha effect and
        // calls loadMore.
        binding.ralbeViaReviewPostButton.setOnClickListener { viewModel().refreshFeed() }
        binding.ralbeViaReviewFooterLearnMore.setPressAlphaEffect()

        binding.ralbeViaReviewFooterLearnMore.setOnClickListener { viewModel().loadMore() }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Acts only on BeaconTimeoutAction destinations, opening ZendeskActivity with the action's
        // value; other destinations, and emissions while detached, are ignored.
        reviewViewModel.navigateCommands.observe(this) {
            (it.destination as? FragmentCommand.BeaconTimeoutAction)?.let { action ->
                activity?.let { host ->
                    ZendeskActivity.start(host, action.value)
                }
            }
        }

        // The header text is parsed as HTML, so any markup in the user-name line is rendered
        // instead of shown as literal tags.
        viewModel().observeHeader().observe(this) {
            binding.ralbeViaReviewContainer.addPostHeader.addPostTextViewUserName.text = Html.fromHtml(
                it.text
            )
        }

        // The created-at text goes into the header info line as plain text, without HTML parsing.
        viewModel().observeCreatedAt().observe(this) {
            binding.ralbeViaReviewContainer.addPostHeader.addPostTextViewHeaderInfo.text = it.text
        }

        // This observer and the drawable observer below both write to the same ImageView, so
        // whichever emits last decides what is shown. The URL is loaded through the shared Picasso
        // instance with a size argument of 32f.
        viewModel().observeAvatar().observe(this) {
            binding.ralbeViaReviewContainer.addPostHeader.addPostImageViewUser.loadAvatar(it.pictureUrl, 32f, picasso)
        }

        // The emitted value's progress field is used as a drawable resource id and resolved
        // against the host activity; nothing happens while the fragment is detached.
        viewModel().observeAvatarDrawable().observe(this) {
            activity?.let { host ->
                binding.ralbeViaReviewContainer.addPostHeader.addPostImageViewUser.setImageDrawable(ContextCompat.getDrawable(host, it.progress))
            }
        }

        viewModel().observeTitle().observe(this) {
            binding.ralbeViaReviewContainer.lostPostHolderPetName.text = it.text

        }

        viewModel().observeDescription().observe(this) {
            binding.ralbeViaReviewContainer.lostPostHolderMessage.text =it.text

        }

        viewModel().observeAddress().observe(this) {
            binding.ralbeViaReviewContainer.lostPostHolderLocation.text =it.text

        }

        // resId carries a View visibility constant that goes straight to setVisibility, as in the
        // gallery and label observers.
        viewModel().observeSinglePictureVisibility().observe(this) {
            binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSingle.setVisibility(it.resId)

        }

        viewModel().observeGalleryVisibility().observe(this) {
            binding.ralbeViaReviewContainer.postGallery.postGalleryMultiple.setVisibility(it.resId)

        }

        // The single picture uses the same wait-for-measure pattern as the gallery. It loads
        // through loadRoundedImage with the emitted corner radius and the view's size passed as
        // floats.
        viewModel().observeSinglePicture().observe(this) { image ->
            binding.ralbeViaReviewContainer.postGallery.postGalleryImageViewSingle.apply {
                viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (this@apply.measuredWidth > 0 || this@apply.measuredHeight > 0) {
                                // The listener is removed first so the load runs once. The safe
                                // cast then skips loading silently if the view is not an
                                // ImageView.
                                this@apply.viewTreeObserver.removeOnPreDrawListener(this)
                                (this@apply as? ImageView)?.loadRoundedImage(
                                    url = image.pictureUrl,
                                    placeholder = R.drawable.post_image_placeholder,
                                    picasso = picasso,
                                    radius = image.cornerRadius,
                                    width = this@apply.width.toFloat(),
                                    height = this@apply.height.toFloat()
                                )
                            }
                            return true
                        }
                    }
                )
            }
        }

        // Each emission of the picture list reruns showPostGallery, which registers new pre-draw
        // listeners for the slots it uses.
        viewModel().observePictures().observe(this, ::showPostGallery)

        // The footer text arrives as a string resource id and is resolved only while an activity
        // is attached.
        viewModel().observeFooterText().observe(this) {
            activity?.let { act ->
                binding.ralbeViaReviewFooter.text = act.getString(it.id)

            }

        }

        // The published feed item goes to the activity-scoped flow view model; if that reference
        // is null, the item is dropped.
        viewModel().observeFeedItem().observe(this) {
            flowViewModel?.onPostPublished(it)

        }

        // Returns the new post to the launching activity under the extra "addedPost" with result
        // code 92, then finishes it. Whatever reads the result must use that same code and key.
        viewModel().observePostDetails().observe(this) {
            activity?.let { act ->
                val resultIntent = Intent().apply {
                    putExtra("addedPost", it)
                }
                act.setResult(92, resultIntent)
                act.finish()
            }

        }

        // Switches the label in the post header with a View visibility constant.
        viewModel().observeLabelVisibility().observe(this) {
            binding.ralbeViaReviewContainer.addPostHeader.ralbeViaPostLabel.setVisibility(it.resId)

        }
    }

    /**
     * Every view-model call in this class goes through this accessor except navigateCommands, so
     * apart from that field the fragment depends only on the ReviewTelroNiaPostViewModel type.
     */
    override fun viewModel(): ReviewTelroNiaPostViewModel = reviewViewModel

}
