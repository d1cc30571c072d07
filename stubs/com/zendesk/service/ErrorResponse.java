// Stand-in of the Zendesk Support SDK's error (com.zendesk.service) for zendesk.ZendeskRepository.
package com.zendesk.service;

public final class ErrorResponse {
    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
