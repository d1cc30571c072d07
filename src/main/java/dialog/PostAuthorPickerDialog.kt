/*
 * Lets the user pick one post author from a bottom-sheet list and reports the choice on the event
 * bus. newInstance stores the current author and the candidate list as arguments, and lazy
 * properties read them back, throwing when either is missing. On view creation, the list is
 * wrapped into PostAuthor items flagged for the current pick and handed to an adapter. The adapter
 * calls back onAuthorSelected, which posts a PickedAuthorEvent and dismisses the dialog.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.PostAuthor
import com.bralator.melmeno.social.events.PickedAuthorEvent
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData
import app.binding.PostAuthorDialogBinding
import app.core2.BaseBottomSheetFragment
import app.feed2.PostAuthorAdapter
import app.feed2.PostAuthorViewHolder

class PostAuthorPickerDialog :
                           BaseBottomSheetFragment(),
    PostAuthorViewHolder.OnAuthorSelectedListener {

    companion object {
        fun newInstance(
            pickedAuthor: PostAuthorData,
            authorsList: ArrayList<PostAuthorData>
        ): PostAuthorPickerDialog {
            val dialog = PostAuthorPickerDialog()
            val args = Bundle()
            args.putParcelable("pickedAuthor", pickedAuthor)
            args.putParcelableArrayList("authorsList", authorsList)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding : PostAuthorDialogBinding

    private lateinit var postAuthorAdapter: PostAuthorAdapter

    /**
     * Both arguments are required. Their first access, in setupList, throws
     * IllegalArgumentException if they were never stored.
     */
    private val pickedAuthor: PostAuthorData by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable("pickedAuthor") ?:
        throw IllegalArgumentException("Picked author needed")
    }

    private val authorsList: List<PostAuthorData> by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableArrayList<PostAuthorData>("authorsList") ?:
        throw IllegalArgumentException("Authors list needed")
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PostAuthorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Themed with getTheme. The show listener expands the sheet once its container exists.
        val dialog = BottomSheetDialog(requireContext(),
                                          theme)
        dialog.setOnShowListener {
            setupBottomSheet(it as DialogInterface)
        }
        return dialog
    }

    // Shows the sheet fully expanded
    private fun setupBottomSheet(parent: DialogInterface){
        val bottomSheet =
            (parent as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet)
        // Without the standard container, the sheet keeps its default state.
        if(bottomSheet != null)
            BottomSheetBehavior.from(bottomSheet).let{
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    private fun setupList(){
        // This fragment is passed as the selection listener, so a tap on a row reaches
        // onAuthorSelected.
        postAuthorAdapter = PostAuthorAdapter(this, picasso, eventBus)
        // Selection is matched by id, not by object equality. Authors with ids 1, 2, 3 and picked
        // id 2 give flags false, true, false. An id absent from the list flags none, and a
        // duplicated id flags each copy.
        postAuthorAdapter.setAuthors(
            authorsList.map{
                PostAuthor(
                    it, it.id == pickedAuthor.id
                )
            }
        )
        binding.run {
            recyclerView.adapter = postAuthorAdapter
            recyclerView.layoutManager = LinearLayoutManager(context,
                                                              RecyclerView.VERTICAL, false)
        }
    }

    @Override
    override fun onAuthorSelected(postAuthor: PostAuthorData) {
        // Posts the picked author for subscribers, then closes the sheet. The safe call on dialog
        // skips the dismiss if there is no dialog.
        eventBus.post(
            PickedAuthorEvent(
                postAuthor)        )
        dialog?.dismiss()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is ready for the recycler setup.
        setupList()
    }

    @Override
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
