/*
 * Screen listing blocked users, with setup run from onAuthenticatedCreate. It connects toolbar and
 * pull-to-refresh input to the injected view model. It then observes the view model's live data
 * and command streams, turning them into adapter updates, toasts, visibility changes, a confirm
 * dialog or finishing the screen. The recycler view and its adapter are created only when a clear
 * command arrives, so list data observed before that is dropped. Other screens open it through
 * start.
 */
package com.bralator.melmeno.blocked_users

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.BaseActivity
import blocked.BlockedUsersAdapter
import contract.BlockedUsersContract
import app.binding.BlockedUsersBinding
import com.squareup.picasso.Picasso
import com.bralator.melmeno.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class BlockedUsersActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var picasso: Picasso

    /**
     * The first access, in onAuthenticatedCreate, needs viewModelFactory already injected; NONE
     * skips locking, so this must only be touched from one thread.
     */
    private val viewModel: BlockedUsersContract by lazy(NONE) {
        ViewModelProvider(this, viewModelFactory)[BlockedUsersViewModel::class.java]
    }
    /**
     * Null until the first clear command; each clear command replaces it with a fresh adapter,
     * discarding the previous rows.
     */
    private var adapter: BlockedUsersAdapter? = null
    private val binding: BlockedUsersBinding by lazy(NONE) {
        BlockedUsersBinding.inflate(layoutInflater)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)

        setupListeners()
        // Observers are registered before onStart2 so whatever it emits at start is handled.
        observeViewModel()
        viewModel.onStart2()
    }

    private fun setupListeners() = binding.apply {
        blockedUsersToolbar.setCallbackListener(viewModel)
        blockedUsersRefreshLayout.setOnRefreshListener {
            onRefreshRequested(this, this@BlockedUsersActivity)
        }
    }

    private fun observeViewModel() = viewModel.apply {
        emptyStateVisibilityLiveData.observe(this@BlockedUsersActivity){
            adapter?.updateBlockedCount(it)
        }

        usersLiveData.observe(this@BlockedUsersActivity) {
            adapter?.updateUsers(it)
        }
        clearCommands.observe(this@BlockedUsersActivity) {
            setupRecyclerView()
        }
        setCountCommands.observe(this@BlockedUsersActivity) {
            Toast.makeText(this@BlockedUsersActivity, it.count, LENGTH_SHORT).show()
        }
        showMessageCommands.observe(this@BlockedUsersActivity) {
            Toast.makeText(this@BlockedUsersActivity, it.message, LENGTH_SHORT).show()
        }
        navigateBackCommands.observe(this@BlockedUsersActivity) {
            finish()
        }
        scrollToTopCommands.observe(this@BlockedUsersActivity){
            binding.blockedUsersLoadingView.visibility = View.VISIBLE
        }
        hideKeyboardCommands.observe(this@BlockedUsersActivity){
            binding.blockedUsersLoadingView.visibility = View.GONE
        }
        // The command's resId is applied directly as the View visibility value.
        visibilityCommands.observe(this@BlockedUsersActivity){
            binding.blockedUsersEmptyListTextView.visibility = it.resId
        }
        popupCommands.observe(this@BlockedUsersActivity) {
            showConfirmActionDialogDefaults(it.data, viewModel)
        }
    }

    private fun onRefreshRequested(binding: BlockedUsersBinding, activity: BlockedUsersActivity) = binding.apply {
        // The swipe spinner is stopped before the reload starts, so it never stays spinning while
        // the view model refreshes.
        blockedUsersRefreshLayout.isRefreshing = false
        activity.viewModel.onRefresh()
    }

    private fun setupRecyclerView(){
        adapter = BlockedUsersAdapter(viewModel, picasso)
        binding.blockedUsersRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.blockedUsersRecyclerView.adapter = adapter
    }

    companion object {
        /**
         * Starts the screen with no extras; all of its data comes from the view model.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, BlockedUsersActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
