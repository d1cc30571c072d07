/*
 * Names the three QR code kinds. getEntries returns all the constants as a list built once when
 * the class loads.
 */
package qrcode.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QrCodeType {
    STICKER,
    NAMEPLATE,
    QR_TAG;
    private static final EnumEntries<QrCodeType> entries = EnumEntriesKt.enumEntries(QrCodeType.values());

    public static EnumEntries<QrCodeType> getEntries() {
        return entries;
    }
}
