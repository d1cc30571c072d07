package files;

/** File name helpers for attachments. */
public final class FileNames {
    private FileNames() {
    }

    /** The text after the last dot of the name ("scan.PDF" gives "PDF"); empty when there is none. */
    public static CharSequence extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1);
    }
}
