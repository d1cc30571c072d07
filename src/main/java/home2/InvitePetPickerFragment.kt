/*
 * Shows a bottom sheet listing the pets passed in through the fragment arguments and reports the
 * one the user taps. newInstance packs the list and invite type into a Bundle, and the lazy
 * properties read them back on first use, throwing IllegalArgumentException if either is missing.
 * onCreateView inflates the binding, then onViewCreated builds the adapter and sets the title, and
 * the dialog's show listener forces the sheet open. A tap posts a PickedPetInfoEvent with the pet
 * and invite type, then closes the dialog.
 */
package home2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PetInfoDialogBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.util.InviteType
import kotlin.LazyThreadSafetyMode.NONE

class InvitePetPickerFragment : BaseBottomSheetFragment(),
  PetViewHolder.PetClickListener {

  private lateinit var binding: PetInfoDialogBinding

  /**
   * The value is computed once, on first access. NONE does no locking, so it is meant to be read
   * from a single thread.
   */
  private val petList: List<PetInfo> by lazy(NONE) {
    arguments?.getParcelableArrayList<PetInfo>("petList")
      ?: throw IllegalArgumentException("Pet list needed")
  }
  private val inviteType: InviteType by lazy(NONE) {
    arguments?.getSerializable("inviteType") as? InviteType ?: throw IllegalArgumentException(
      "Invite Type needed"
    )
  }

  private lateinit var petInfoAdapter: PetListAdapter

  /**
   * Because the when is used as an expression, it must cover every InviteType case, so a new case
   * needs its own title before it compiles.
   */
  private fun getDialogTitle() = when (inviteType) {
    InviteType.GUARDIAN_INVITE -> getString(R.string.HOME_BANNER_GUARDIANS_POPUP_TITLE)
    InviteType.PARENT_INVITE -> getString(R.string.PET_PARENTS_PET_LIST_DIALOG_TITLE)
  }

  /**
   * The cast throws for any other dialog type, but onCreateDialog always builds a
   * BottomSheetDialog. If no view with that id is found, the sheet stays in its default state.
   */
  private fun expandBottomSheet(di: DialogInterface) {
    (di as BottomSheetDialog)
      .findViewById<View>(R.id.design_bottom_sheet)
      ?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
  }

  private fun setupViews() {
    // This is the first read of petList, so a missing argument fails here, during view setup.
    petInfoAdapter = PetListAdapter(
      this,
      picasso
    ).also { it.setPets(petList) }

    with(binding) {
      petInfoDialogTitle.text = getDialogTitle()
      petInfoDialogRecyclerView.apply {
        adapter = petInfoAdapter
        layoutManager = LinearLayoutManager(
          context,
          LinearLayoutManager.VERTICAL,
          false
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs after onCreateView, so binding is already initialised when setupViews uses it.
    setupViews()
  }

  /**
   * Expansion waits for the show listener because the sheet view only exists once the dialog is
   * shown.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
    .apply { setOnShowListener { expandBottomSheet(it) } }

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PetInfoDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onPetClick(pet: PetInfo) {
    eventBus.post(PickedPetInfoEvent(pet, inviteType))
    // dialog is null if the fragment is not showing as a dialog, and then nothing is dismissed.
    dialog?.dismiss()
  }


  companion object {
    /**
     * The keys must match the ones the lazy properties read. The list is an ArrayList because
     * putParcelableArrayList requires one.
     */
    fun newInstance(petList: ArrayList<PetInfo>, inviteType: InviteType) =
      InvitePetPickerFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList("petList", petList)
          putSerializable("inviteType", inviteType)
        }
      }
  }
}
