package app.file;

import sy.l_2;

public final class FileTypeResolver {
    public static final FileType resolveFileType(String type) {
        l_2.g(type, "type");
        // Returns pdf only when the check against "pdf" passes and image otherwise, so png, jpg
        // and jpeg never come from here.
        return l_2.b(type, "pdf") ? FileType.pdf : FileType.image;
    }

}
