// Stand-in of the Zendesk Support SDK's callback (com.zendesk.service; the SDK is served by no
// registry) for zendesk.ZendeskRepository: one outcome per provider call, on the main thread.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
