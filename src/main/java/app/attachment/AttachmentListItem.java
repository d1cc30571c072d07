/*
 * Row model for an attachment list that can be built from raw values or from a MedicalDocumentDto,
 * with only its state settable after construction. The DTO constructor derives both the icon and
 * the FileType from the same type string, so the two always agree. Equality, hashing and toString
 * cover all six fields.
 */
package app.attachment;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;

import app.file.FileType;
import app.file.FileTypeResolver;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentListItem {
    private final String id;
    private final String name;
    private final String url;
    private final int icon;
    private final FileType type;
    /**
     * The only mutable field; setState replaces it, which changes the results of equals and
     * hashCode for this item.
     */
    private AttachmentSource state;

    public AttachmentListItem(String id, String name, String url, int icon, FileType fileType, AttachmentSource state) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileType, "type");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.type = fileType;
        this.state = state;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final AttachmentSource getState() {
        return this.state;
    }

    public final void setState(AttachmentSource attachmentSource) {
        Intrinsics.checkNotNullParameter(attachmentSource, "<set-?>");
        this.state = attachmentSource;
    }

    /**
     * Replaces a null document name with "fileName" and passes id, url and type through unchanged;
     * the checks in the other constructor throw on a null id or url. For a type that resolves to
     * pdf, icon is the PDF thumbnail and type is the pdf FileType.
     */
    public AttachmentListItem(MedicalDocumentDto documentDto, AttachmentSource state) {
        this(documentDto.getId(), documentDto.getName() == null ? "fileName" : documentDto.getName(), documentDto.getUrl(), AttachmentIconMapper.iconForType(documentDto.getType()), FileTypeResolver.resolveFileType(documentDto.getType()), state);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentListItem)) {
            return false;
        }
        AttachmentListItem other = (AttachmentListItem) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (this.icon != other.icon) {
            return false;
        }
        // FileType values are compared by identity, which is correct for the enum constants the
        // switch in AttachmentIconMapper uses.
        if (this.type != other.type) {
            return false;
        }
        return Intrinsics.areEqual(this.state, other.state);
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31 in the order id, name, url, icon, type,
        // state; the constructor and setState checks keep every field non-null, so no null guard
        // is needed.
        return (((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.url.hashCode()) * 31) + this.icon) * 31) + this.type.hashCode()) * 31) + this.state.hashCode();
    }

    @Override
    public String toString() {
        return "AttachmentListItem(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", icon=" + this.icon + ", type=" + this.type + ", state=" + this.state + ")";
    }
}
