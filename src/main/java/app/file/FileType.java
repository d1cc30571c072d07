package app.file;

import ly.a_2;
import ly.b_2;

public enum FileType {
    pdf,
    image,
    png,
    jpg,
    jpeg;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<FileType> getEntries() {
        return $ENTRIES;
    }
}
