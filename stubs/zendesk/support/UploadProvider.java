// Stand-in of the Zendesk Support SDK's upload provider (zendesk.support) for zendesk.ZendeskRepository.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.io.File;

public interface UploadProvider {
    void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback);
}
