/*
 * Picks a thumbnail drawable for a record from its attachment list. No attachments give the empty
 * icon and two or more give the multiple icon. A single attachment gives the PDF icon when
 * FileTypeResolver reports its type as pdf, otherwise the image icon.
 */
package ui.medical_records;

import com.bralator.melmeno.R;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;

import app.file.FileType;
import app.file.FileTypeResolver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailIconMapper {

    public static final int getThumbnailResId(List<MedicalDocumentDto> attachments) {
        boolean all;
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        // The order matters: the empty and multi-attachment cases return first, so only a list of
        // exactly one attachment reaches the type check.
        if (attachments.isEmpty()) {
            return R.drawable.ic_thumbnail_no_attachment;
        }
        if (attachments.size() > 1) {
            return R.drawable.ic_thumbnail_multiple_attachments;
        }
        // With one element, the loop comes down to one test: all stays true only if
        // resolveFileType returns FileType.pdf for that attachment's type.
        Iterable<MedicalDocumentDto> documents = attachments;
        if ((documents instanceof Collection) && ((Collection) documents).isEmpty()) {
            all = true;
        } else {
            Iterator<MedicalDocumentDto> it = documents.iterator();
            while (true) {
                if (!it.hasNext()) {
                    all = true;
                    break;
                }
                MedicalDocumentDto document = it.next();
                if (FileTypeResolver.resolveFileType(document.getType()) != FileType.pdf) {
                    all = false;
                    break;
                }
            }
        }
        return all ? R.drawable.ic_thumbnail_pdf : R.drawable.ic_thumbnail_img;
    }
}
