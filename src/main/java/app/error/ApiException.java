package app.error;

/**
 * An error answer of the backend: the HTTP status, the message and title of its error body, and
 * the backend's own error code (code), which the screens test to pick their handling.
 */
public class ApiException extends Exception {
    private final int statusCode;
    private final int code;
    private final String title;
    /** A message a screen words itself, shown instead of the backend's. */
    private String message;

    public ApiException(int statusCode, String message, int code, String title) {
        super(message);
        this.statusCode = statusCode;
        this.code = code;
        this.title = title;
    }

    /** Form with the default mask: bit 4 gives code its default, 0; bit 8 gives title "". */
    public ApiException(int statusCode, String message, int code, String title, int mask, Object marker) {
        this(statusCode, message, (mask & 4) != 0 ? 0 : code, (mask & 8) != 0 ? "" : title);
    }

    public final int statusCode() {
        return statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public final String getTitle() {
        return title;
    }
}
