package app.rx.disposables;

/**
 * Resource that can be released and asked whether it has been.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
