/*
 * Five file kinds with lowercase constant names, so valueOf matches only lowercase text such as
 * "pdf" or "jpeg".
 */
package app.file;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileType {
    pdf,
    image,
    png,
    jpg,
    jpeg;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FileType> getEntries() {
        return $ENTRIES;
    }
}
