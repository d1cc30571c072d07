/*
 * Holds an int index and an attachment id string, both fixed when the object is built. The
 * constructor rejects a null attachment id, and the getters are the only way to read either value.
 */
package attachments;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentRef {
    private final int index;

    private final String attachmentId;

    public AttachmentRef(int index, String attachmentId) {
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        this.index = index;
        this.attachmentId = attachmentId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getAttachmentId() {
        return this.attachmentId;
    }
}
