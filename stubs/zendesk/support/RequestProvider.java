// Stand-in of the Zendesk Support SDK's ticket provider (zendesk.support) for zendesk.ZendeskRepository.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<Request> callback);
}
