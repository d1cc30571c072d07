/*
 * A callback that takes no arguments, returns nothing and is run only for its effect.
 */
package app.callback;

public interface Action {
    void run();
}
