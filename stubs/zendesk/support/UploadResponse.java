// Stand-in of the Zendesk Support SDK's upload result (zendesk.support) for zendesk.ZendeskRepository:
// the token a new ticket names to attach the file, valid until getExpiresAt.
package zendesk.support;

import java.util.Date;

public final class UploadResponse {
    private final String token;
    private final Attachment attachment;
    private final Date expiresAt;

    UploadResponse(String token, Attachment attachment, Date expiresAt) {
        this.token = token;
        this.attachment = attachment;
        this.expiresAt = expiresAt;
    }

    public String getToken() {
        return token;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }
}
