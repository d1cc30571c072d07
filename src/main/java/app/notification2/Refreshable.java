/*
 * A single-method callback for anything that can be asked to refresh.
 */
package app.notification2;

public interface Refreshable {
    void refresh();
}
