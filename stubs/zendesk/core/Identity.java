// Stand-in of the Zendesk SDK's user identity (zendesk.core; served by no registry): who files tickets.
package zendesk.core;

public interface Identity {
    String getEmail();

    String getName();
}
