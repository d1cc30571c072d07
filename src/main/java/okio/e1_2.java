/*
 * Converts between String and byte[] using UTF-8 in both directions.
 */
package okio;

import kotlin.text.Charsets;

public final class e1_2 {
    public static final byte[] a(String string) {
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        return bytes;
    }

    public static final String b(byte[] bytes) {
        return new String(bytes, Charsets.UTF_8);
    }
}
