// Stand-in of the Zendesk Support SDK's new-ticket form (zendesk.support) for zendesk.ZendeskRepository.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public final class CreateRequest {
    String subject;
    String description;
    List<String> tags = new ArrayList<>();
    List<String> attachments = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(List<String> tags) {
        this.tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    }

    /** Upload tokens from UploadProvider.uploadAttachment. */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments == null ? new ArrayList<>() : new ArrayList<>(attachments);
    }
}
