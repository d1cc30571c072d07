/*
 * Shows a bottom sheet where the user picks one of two pairing targets, a Bluetooth tag or a QR
 * tag, and reports the choice through the callback. selectedTarget holds the current pick. Tapping
 * either the image or the label of an option toggles that option, dims the other one, and then
 * refreshes the confirm button. The toggle has to run before updateConfirmButton so the button
 * shows the new state. Confirming passes the pick to the callback and dismisses the sheet. binding
 * is assigned in onCreateView before onViewCreated wires the listeners that use it.
 */
package pairing.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelectDeviceTypeDialogBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R

class DevicePairingSheet(private val callback: PairingCallback) : BaseBottomSheetFragment() {

	// For the fragment manager, which brings a shown sheet back with no arguments; onCreate closes it.
	constructor() : this(object : PairingCallback { override fun onDeviceTypeSelected(tagKind: TagKind) {} })

	companion object {
		fun create(callback: PairingCallback) =
			DevicePairingSheet(callback)
	}

	override fun getTheme() = R.style.BottomSheetDialogTheme

	/**
	 * Null means nothing is picked, which leaves the confirm button disabled and labelled "Select
	 * Device".
	 */
	private var selectedTarget: TagKind? = null
	private lateinit var binding: SelectDeviceTypeDialogBinding

	/**
	 * A sheet brought back after a rotation or a restored process has lost its callback with the
	 * old instance, so it closes at once; the host shows a new one when asked again.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) dismissAllowingStateLoss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		BottomSheetDialog(requireContext(), theme).apply {
			// Sets the sheet to STATE_EXPANDED once it is shown, so it opens fully instead of at
			// peek height.
			setOnShowListener { expandSheet(it) }
		}

	private fun expandSheet(dialog: DialogInterface) =
		(dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
			BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
		}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		SelectDeviceTypeDialogBinding.inflate(inflater, container, false).also { binding = it }.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.selectDeviceButton.setOnClickListener(::onConfirmClick)
		binding.melmenoTagImageView.setOnClickListener(::onBluetoothCardClick)
		binding.melmenoTagTextView.setOnClickListener(::onBluetoothLabelClick)
		binding.melmenoQrImageView.setOnClickListener(::onQrCardClick)
		binding.melmenoQrTextView.setOnClickListener(::onQrLabelClick)
	}

	private fun onConfirmClick(view: View) {
		// With nothing picked the tap does nothing and the sheet stays open.
		selectedTarget?.let {
			callback.onDeviceTypeSelected(it)
			dismiss()
		}
	}

	private fun onBluetoothCardClick(view: View) {
		toggleBluetooth()
		updateConfirmButton()
	}

	private fun onBluetoothLabelClick(view: View) {
		toggleBluetooth()
		updateConfirmButton()
	}

	private fun onQrCardClick(view: View) {
		toggleQr()
		updateConfirmButton()
	}

	private fun onQrLabelClick(view: View) {
		toggleQr()
		updateConfirmButton()
	}

	private fun toggleBluetooth() {
		// For example, with QR picked, a Bluetooth tap takes the else branch: the tag image goes
		// to full opacity, the QR image dims to 0.3, and the pick becomes BLUETOOTH_TAG. A second
		// tap clears the pick again.
		selectedTarget = when (selectedTarget) {
			null -> {
				binding.melmenoTagImageView.alpha = 1f
				TagKind.BLUETOOTH_TAG
			}
			TagKind.BLUETOOTH_TAG -> {
				binding.melmenoTagImageView.alpha = .3f
				null
			}
			else -> {
				binding.melmenoTagImageView.alpha = 1f
				binding.melmenoQrImageView.alpha = .3f
				TagKind.BLUETOOTH_TAG
			}
		}
	}

	private fun toggleQr() {
		selectedTarget = when (selectedTarget) {
			null -> {
				binding.melmenoQrImageView.alpha = 1f
				TagKind.MELMENO_QR
			}
			TagKind.MELMENO_QR -> {
				binding.melmenoQrImageView.alpha = .3f
				null
			}
			else -> {
				binding.melmenoQrImageView.alpha = 1f
				binding.melmenoTagImageView.alpha = .3f
				TagKind.MELMENO_QR
			}
		}
	}

	private fun updateConfirmButton() {
		binding.selectDeviceButton.isEnabled = selectedTarget != null
		// This when has no else branch, so every TagKind value needs its own branch here for the
		// code to compile.
		binding.selectDeviceButton.text = when (selectedTarget) {
			null -> "Select Device"
			TagKind.BLUETOOTH_TAG -> "Pair Bluetooth Tag"
			TagKind.MELMENO_QR -> "Pair PetTrackQR"
		}
	}
}
