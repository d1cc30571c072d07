/*
 * Contract for a single synchronous yes-or-no network availability check.
 */
package network3;

public interface NetworkStateProvider {

    boolean isNetworkAvailable();
}
