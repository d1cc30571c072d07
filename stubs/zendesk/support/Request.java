// Stand-in of the Zendesk Support SDK's ticket (zendesk.support) for the support screens: a ticket
// as HelpCenter filed it.
package zendesk.support;

import java.util.Collections;
import java.util.List;

public final class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final String requesterEmail;
    private final List<String> tags;
    private final List<Attachment> attachments;

    Request(String id, CreateRequest form, String requesterEmail, List<Attachment> attachments) {
        this.id = id;
        this.subject = form.subject;
        this.description = form.description;
        this.requesterEmail = requesterEmail;
        this.tags = Collections.unmodifiableList(form.tags);
        this.attachments = Collections.unmodifiableList(attachments);
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getRequesterEmail() {
        return requesterEmail;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
