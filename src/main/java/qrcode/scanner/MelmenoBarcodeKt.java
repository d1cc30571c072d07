/*
 * Treats a barcode as a Melmeno code when its content value starts with "melmeno" in any letter
 * case, so "MELMENO-1" matches; no content or no value gives false.
 */
package qrcode.scanner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import barcode.Barcode;

public final class MelmenoBarcodeKt {
    public static final boolean isMelmenoBarcode(Barcode barcode) {
        String rawValue;
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Barcode.Content content = barcode.getContent();
        return (content == null || (rawValue = content.getValue()) == null || !StringsKt.startsWith(rawValue, "melmeno", true)) ? false : true;
    }
}
