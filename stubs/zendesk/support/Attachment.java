// Stand-in of the Zendesk Support SDK's uploaded file (zendesk.support) for zendesk.ZendeskRepository.
package zendesk.support;

public final class Attachment {
    private final String fileName;
    private final String contentType;
    private final long size;

    Attachment(String fileName, String contentType, long size) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public Long getSize() {
        return size;
    }
}
