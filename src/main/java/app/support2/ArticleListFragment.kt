/*
 * Shows a support form where the user picks a topic from a string-array dialog, types a message
 * and submits both through a view model shared with the hosting activity. Launch arguments from
 * newInstance prefill the topic and message, and the tag addon is passed through on submit.
 * onSubmitClick, which the fragment never calls itself, validates the input and then shows a
 * non-cancelable progress dialog before calling submitTicket. The result comes back through three
 * LiveData streams observed on the view lifecycle: a request emission swaps the form for a success
 * panel, while failures and messages show a snackbar.
 */
package app.support2

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.binding.SupportFormBinding
import app.core2.BaseActionFragment
import app.location2.FormUtil
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.support.SupportViewModel

class ArticleListFragment : BaseActionFragment(R.layout.fragment_support) {

    /**
     * Must be assigned before viewModel is first read, which happens in observeViewModel during
     * onViewCreated; otherwise the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var parentActivity: ZendeskActivity
    /**
     * Kept so a dialog still showing is dismissed before a new one replaces it, and so result
     * observers can close it.
     */
    private var progressDialog: ProgressDialog? = null

    private val binding by autoClearedBinding(SupportFormBinding::bind)

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     */
    private val viewModel: SupportViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity(), viewModelFactory)[SupportViewModel::class.java] }

    /**
     * Null only when no arguments bundle was set; a bundle without the key yields false.
     */
    private val createTicketArg: Boolean? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("createTicket") }
    private val ticketMessageArg: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("ticketMessage") }
    private val tagAddonArg: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("tagAddon") }

    private fun sendTicket() {
        // Shown before submitting, so a result delivered during the call still finds a dialog to
        // dismiss.
        showProgressDialog()
        viewModel.submitTicket(binding.editText.text.toString(), binding.topicText.text.toString(), tagAddonArg)
    }

    /**
     * Returns the first entry that contains the topic; an empty topic matches no entry.
     */
    private fun findTopicIndex(topic: String): Int {
        // A selected entry's own text contains itself, so it maps back to its index unless an
        // earlier entry also contains it.
        resources.getStringArray(R.array.zendesk_topics).forEachIndexed { i, str ->
            if (topic.isNotEmpty() && str.contains(topic)) return i
        }

        val createTicket = createTicketArg

        // With createTicket true and no message, this returns 7 even when nothing matched, so the
        // dialog preselects it; onSubmitClick still rejects the unchanged placeholder topic.
        return if (createTicket == true && ticketMessageArg.isNullOrBlank()) {
            7 // default topic when a ticket is created without a message
        } else -1
    }

    private fun prefillFields() {
        val createTicket = createTicketArg
        val ticketMsg = ticketMessageArg

        // The placeholder topic is set only here; onSubmitClick rejects it until a real topic is
        // picked.
        if (createTicket == true && ticketMsg.isNullOrBlank()) {
            binding.topicText.setText(resources.getString(R.string.ZENDESK_SUPPORT_CHOOSE_TOPIC))
            binding.editText.setHint(R.string.SUPPORT_CREATE_TICKET_UNLOST_PET)
        }

        // A message that is non-null, even if blank, is copied in and the cursor is placed after
        // its last character.
        ticketMsg?.let {
            binding.editText.setText(it)
            binding.editText.setSelection(it.length)
        }
    }

    private fun bindClickListeners() {
        binding.topicLayout.setOnClickListener { onTopicClick(it) }
        binding.successButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onTopicClick(view: View) = showTopicDialog()

    /**
     * Bound to the button on the success panel, which only becomes visible after a request
     * emission.
     */
    private fun onCloseClick(view: View) = parentActivity.finishIfTicketShown()

    private fun observeViewModel() {
        // Any emission counts as success; errors arrive through the message streams instead, and
        // those also dismiss the progress dialog.
        viewModel.requests.observe(viewLifecycleOwner) { _ ->
            AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_CREATE_TICKET_COMPLETED.screenName)

            dismissProgressDialog()
            parentActivity.updateMenuForAction(ZendeskActivity.ActionType.EMPTY)
            // The form stays hidden for the rest of this view's life; nothing here shows it again.
            binding.editForm.visibility = View.GONE
            binding.successLayout.visibility = View.VISIBLE
        }

        viewModel.baseFailureEvents.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            // A missing failure or exception message gives an empty snackbar text.
            parentActivity.showSnackbar(it?.exception?.message.orEmpty())
        }

        viewModel.baseMessageEvents.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            parentActivity.showSnackbar(getString(it.resId))
        }
    }

    private fun showProgressDialog() {
        progressDialog?.dismiss()
        // The last argument makes the spinner indeterminate; cancelable false stops back from
        // closing it while waiting.
        progressDialog = ProgressDialog.show(parentActivity, null, getString(R.string.ZENDESK_SUPPORT_SENDING), true)
        progressDialog?.setCancelable(false)
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showTopicDialog() {
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_CREATE_TICKET_CHOOSE_TOPIC.screenName)

        // The checked item comes from the current topic text; -1 leaves no item checked.
        AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(R.array.zendesk_topics, findTopicIndex(binding.topicText.text.toString())) { dialog, which -> onTopicSelected(dialog, which) }
            .create().apply {
                setTitle(R.string.ZENDESK_SUPPORT_CHOOSE_TOPIC)
                setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.COMMON_CANCEL)) { dialog, which -> onDialogCancel(dialog, which) }
                show()
            }
    }

    private fun onTopicSelected(dialog: DialogInterface, which: Int) {
        // Stores the entry text, not its index, so validation later maps the text back through
        // findTopicIndex.
        binding.topicText.setText(resources.getStringArray(R.array.zendesk_topics)[which])
        dialog.dismiss()
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) = dialog.dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if another activity hosts this fragment.
        parentActivity = requireActivity() as ZendeskActivity

        parentActivity.apply {
            val toolbar = binding.toolbar.toolbarActionbar
            setSupportActionBar(toolbar)
            updateMenuForAction(ZendeskActivity.ActionType.SEND_TICKET)
            supportActionBar?.let {
                it.setTitle(getString(com.bralator.melmeno.R.string.CONTACT_SUPPORT))
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
        prefillFields()

        observeViewModel()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_CREATE_TICKET.screenName)
    }

    fun onSubmitClick() {
        val topic: Int = findTopicIndex(binding.topicText.getText().toString())
        // With create flag true and no message, the placeholder gives index 7, but the text check
        // still rejects it; an unmatched topic gives -1.
        if (topic == -1 || binding.topicText.getText().toString() == getString(R.string.ZENDESK_SUPPORT_CHOOSE_TOPIC)) {
            Toast.makeText(parentActivity, R.string.ZENDESK_SUPPORT_EMPTY_TOPIC, Toast.LENGTH_SHORT).show()
            return
        }

        // Only an empty field is rejected; whitespace-only text passes.
        if (binding.editText.getText().length == 0) {
            Toast.makeText(parentActivity, R.string.ZENDESK_SUPPORT_MESSAGE_NOT_EMPTY, Toast.LENGTH_SHORT).show()
            return
        }

        FormUtil.hideKeyboard(parentActivity)
        sendTicket()
    }

    companion object {
        /**
         * The bundle keys must match the ones read by the lazy argument properties.
         */
        fun newInstance(createTicket: Boolean, ticketMessage: String, tagAddon: String?): ArticleListFragment {
            return ArticleListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("createTicket", createTicket)
                    putString("ticketMessage", ticketMessage)
                    putString("tagAddon", tagAddon)
                }
            }
        }
    }
}
