package pairing.ui

/** Told by [DevicePairingSheet] which kind of tag the user chose to pair. */
interface PairingCallback {
    fun onDeviceTypeSelected(tagKind: TagKind)
}
