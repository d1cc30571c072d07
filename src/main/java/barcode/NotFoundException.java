/*
 * Not-found barcode error served as one shared instance with an empty stack trace. Under a
 * surefire test run, getInstance builds a fresh instance on each call instead.
 */
package barcode;

public final class NotFoundException extends BarcodeException {
    private static final NotFoundException INSTANCE;

    static {
        NotFoundException notFoundException = new NotFoundException();
        INSTANCE = notFoundException;
        notFoundException.setStackTrace(NotFoundException.emptyStackTrace);
    }

    private NotFoundException() {
    }

    public static NotFoundException getInstance() {
        if (BarcodeException.testRun) {
            return new NotFoundException();
        }
        return INSTANCE;
    }
}
