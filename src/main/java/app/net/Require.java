/*
 * Rejects strings that are empty or whitespace only by throwing IllegalArgumentException with the
 * caller's message.
 */
package app.net;

public final class Require {
  public static final void requireNotEmpty(String value, String message) {
    checkNotEmpty(value, message);
  }

  private static final void checkNotEmpty(String value, String message) {
    if (kotlin.text.StringsKt.isBlank(value)) {
      throw new IllegalArgumentException(message);
    }
  }
}
