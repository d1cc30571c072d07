package qrscanner

import barcode.Barcode
import qrcode.scanner.MelmenoBarcodeKt

/** Whether the scanned code is one of the app's QR tags (see [MelmenoBarcodeKt.isMelmenoBarcode]). */
fun Barcode.isPawscoutBarcode(): Boolean = MelmenoBarcodeKt.isMelmenoBarcode(this)
