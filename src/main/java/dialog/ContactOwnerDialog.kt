/*
 * Shows a bottom sheet for reaching a pet owner by phone call, SMS, email or opening their
 * profile. newInstance packs phone, email and user into the arguments, and lazy properties read
 * them back on first access. After onCreateView inflates the binding, onViewCreated fills in the
 * texts and avatar, hides the call and SMS icons when no phone is known, and wires each icon to an
 * action. Every action dismisses the sheet first, then acts only if the value it needs is
 * non-null. onCreateDialog builds the dialog with the style from getTheme and expands it when
 * shown.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.SmallUserWithPhoneDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import app.binding.RalbeViaContactOwnerDialogBinding
import app.core2.BaseBottomSheetFragment
import app.location2.DimensionUtils
import app.ui.helpers.loadAvatar

class ContactOwnerDialog : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView. bindContent and setListeners run later, in onViewCreated, so
     * reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : RalbeViaContactOwnerDialogBinding

    /**
     * Each argument lookup runs once, on first access, without locking, and a missing key yields
     * null.
     */
    private val phone: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("phone")
    }

    private val email: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("email")
    }

    private val user: UserDetailsDto? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable("user")
    }

    /**
     * Fallback source for phone, name and image when the primary arguments lack them. newInstance
     * does not store this key.
     */
    private val smallUser: SmallUserWithPhoneDto? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable("smallUser")
    }

    companion object {
        fun newInstance(phone: String?,
                        email: String?,
                        user: UserDetailsDto): ContactOwnerDialog {
            val dialog = ContactOwnerDialog()
            val args = Bundle()
            args.putString("phone", phone)
            args.putString("email", email)
            args.putParcelable("user", user)
            dialog.arguments = args
            return dialog
        }
    }

    private fun callOwner(){
        dismiss()
        // The phone argument wins, and the small user's phone is used only when that argument is
        // null. With both null, nothing is dialled.
        val phone = phone ?: smallUser?.phone
        if(phone != null) {
            DimensionUtils.dialPhone(requireActivity(), phone, 0)
        }
    }

    private fun emailOwner(){
        dismiss()
        if(email != null) {
            // The !! is needed because email is a delegated property, which cannot be smart-cast
            // after the null check.
            DimensionUtils.sendEmail(requireActivity(), email!!, "",
                "", null)
        }
    }

    private fun smsOwner() {
        dismiss()
        val phone = phone ?: smallUser?.phone
        if(phone != null) {
            DimensionUtils.sendSms(requireActivity(), phone, "", 0)
        }
    }

    private fun openProfile(){
        dismiss()
        // Copied to a local so the null check smart-casts, since the delegated property cannot.
        val user = user
        if(user != null) {
            UserProfileActivity.start(
                requireActivity(),
                0,
                userId = user.id, username = user.name
            )
        }
    }

    private fun bindContent(){

        binding.run {

            // The name falls back from user to small user and then to the literal "User". With
            // neither object present, the title is formatted with "User".
            titleTextView.text = getString(
                R.string.lost_pet_contact_owner_dialog_title,
                user?.name ?: smallUser?.name ?: "User")
            val userName = user?.name ?: smallUser?.name
            // When no name exists, the name view and the profile button keep their layout text.
            userName?.let{
                userNameTextView.text = it
                openUserProfileButton.text = getString(
                    R.string.lost_pet_contact_owner_dialog_open_profile,
                    it
                )
            }
            (user?.imageUrl ?: smallUser?.imageUrl)?.let {
                userImageView.loadAvatar(
                    it, 32f, picasso
                )
            }
            // True only if both sources are null or empty. For example, phone "" and no small user
            // gives true, which hides both the call and SMS icons. The email icon's visibility is
            // left as laid out.
            val noPhone = phone.isNullOrEmpty() && smallUser?.phone.isNullOrEmpty()
            phoneImageView.visibility =
                if (noPhone)
                    View.GONE
                else
                    View.VISIBLE
            messageImageView.visibility =
                if (noPhone)
                    View.GONE
                else
                    View.VISIBLE
        }
    }

    private fun setListeners(){
        binding.run {
            phoneImageView.setOnClickListener {
                callOwner()
            }
            messageImageView.setOnClickListener {
                smsOwner()
            }
            emailImageView.setOnClickListener {
                emailOwner()
            }
            openUserProfileButton.setOnClickListener{
                openProfile()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        setListeners()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, because the fragment adds the returned root
        // itself.
        binding = RalbeViaContactOwnerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the style from getTheme. The show listener expands the sheet once its container can
        // be looked up.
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
        // If the container is missing, the sheet keeps its default state. BottomSheetBehavior.from
        // would otherwise fail on a view without a bottom sheet behavior.
        if(bottomSheet != null)
            BottomSheetBehavior.from(bottomSheet).let{
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    @Override
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
