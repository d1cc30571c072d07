/*
 * Encodes bytes to Base64 text and decodes Base64 text back to bytes. At class load, the standard
 * and URL-safe alphabets are converted through f_2.x into byte tables a and b. The encoder b takes
 * either table as its map, and c is a default-argument entry that supplies a. The decoder a uses
 * no table and accepts characters from both alphabets.
 */
package okio;

import java.util.Arrays;

public final class d1_2 {
    private static final byte[] a;
    private static final byte[] b;

    static {
        f_2.a_2 companion = f_2.x;
        a = companion.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").s();
        b = companion.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").s();
    }

    public static String c(byte[] data, byte[] map, int defaults, Object marker) {
        // Bit 0 of defaults set means the caller omitted map, so the standard table is used.
        if ((defaults & 1) != 0) {
            map = a;
        }
        return b(data, map);
    }

    public static final String b(byte[] data, byte[] map) {
        // Each group of up to 3 input bytes becomes 4 characters; for 5 bytes, (5 + 2) / 3 * 4 =
        // 8.
        byte[] out = new byte[(((data.length + 2) / 3) * 4)];
        // Rounds the length down to a multiple of 3, e.g. 5 becomes 3, so the loop handles only
        // full groups and the tail is padded afterwards.
        int end = data.length - (data.length % 3);
        int i = 0;
        int index = 0;
        while (i < end) {
            int byte1Index = i + 1;
            byte byte0 = data[i];
            int byte2Index = byte1Index + 1;
            byte byte1 = data[byte1Index];
            int nextIndex = byte2Index + 1;
            byte byte2 = data[byte2Index];
            int outIndex1 = index + 1;
            // Splits 24 bits into four 6-bit indexes; masking with 255 stops negative bytes from
            // sign-extending into an index.
            out[index] = map[(byte0 & 255) >> 2];
            int outIndex2 = outIndex1 + 1;
            out[outIndex1] = map[((byte0 & 3) << 4) | ((byte1 & 255) >> 4)];
            int outIndex3 = outIndex2 + 1;
            out[outIndex2] = map[((byte1 & 0xf) << 2) | ((byte2 & 255) >> 6)];
            index = outIndex3 + 1;
            out[outIndex3] = map[byte2 & 63];
            i = nextIndex;
        }
        int remainder = data.length - end;
        // One leftover byte gives 2 characters and two padding bytes (61); byte 0xFF maps to
        // indexes 63 and 48.
        if (remainder == 1) {
            byte b = data[i];
            int outIndex1 = index + 1;
            out[index] = map[(b & 255) >> 2];
            int outIndex2 = outIndex1 + 1;
            out[outIndex1] = map[(b & 3) << 4];
            out[outIndex2 + 1] = (byte) 61;
            out[outIndex2] = (byte) 61;
        } else if (remainder == 2) {
            byte b0 = data[i];
            byte b1 = data[i + 1];
            int outIndex1 = index + 1;
            out[index] = map[(b0 & 255) >> 2];
            int outIndex2 = outIndex1 + 1;
            out[outIndex1] = map[((b0 & 3) << 4) | ((b1 & 255) >> 4)];
            out[outIndex2] = map[(b1 & 0xf) << 2];
            out[outIndex2 + 1] = (byte) 61;
        }
        // Every output byte comes from the map, so decoding as UTF-8 is a byte-for-byte conversion
        // only when the map holds ASCII, as both tables here do.
        return e1_2.b(out);
    }

    // Accepts both the standard and the URL-safe alphabet; returns null for malformed input.
    public static final byte[] a(String input) {
        // Trailing padding and whitespace are dropped before sizing; "TQ==" leaves limit 2.
        int limit = input.length();
        while (limit > 0) {
            char c = input.charAt(limit - 1);
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break;
            }
            limit--;
        }
        // An upper bound of 6 bits per character: limit 2 gives 12 / 8 = 1 byte.
        byte[] out = new byte[(int) ((limit * 6L) / 8L)];
        int outCount = 0;
        int bitCount = 0;
        int word = 0;
        for (int index = 0; index < limit; index++) {
            char inWord = input.charAt(index);
            int byte0;
            // Letters A-Z map to 0-25, a-z to 26-51 (97 - 71), and digits to 52-61 (48 + 4).
            if (65 <= inWord && inWord <= 90) {
                byte0 = inWord - 65;
            } else if (97 <= inWord && inWord <= 122) {
                byte0 = inWord - 71;
            } else if (48 <= inWord && inWord <= 57) {
                byte0 = inWord + 4;
            } else if (inWord == '+' || inWord == '-') {
                byte0 = 62;
            } else if (inWord == '/' || inWord == '_') {
                byte0 = 63;
            } else if (inWord == '\n' || inWord == '\r' || inWord == ' ' || inWord == '\t') {
                // Whitespace inside the text is skipped and does not count toward a group.
                continue;
            } else {
                return null;
            }
            // word gathers 6 bits per character; after every fourth one its low 24 bits are
            // written as 3 bytes, and older high bits are dropped by the byte casts.
            word = (word << 6) | byte0;
            bitCount++;
            if (bitCount % 4 == 0) {
                int outIndex1 = outCount + 1;
                out[outCount] = (byte) (word >> 16);
                int outIndex2 = outIndex1 + 1;
                out[outIndex1] = (byte) (word >> 8);
                outCount = outIndex2 + 1;
                out[outIndex2] = (byte) word;
            }
        }
        // A leftover of 1 character (6 bits) cannot form a byte, so the input is rejected. A
        // leftover of 2 characters (12 bits) yields 1 byte: "TQ" gives word 1232, shifted left by
        // 12 and right by 16 to give 77. A leftover of 3 characters (18 bits) yields 2 bytes.
        switch (bitCount % 4) {
            case 1:
                return null;
            case 2:
                out[outCount] = (byte) ((word << 12) >> 16);
                outCount++;
                break;
            case 3:
                int word2 = word << 6;
                int outIndex1 = outCount + 1;
                out[outCount] = (byte) (word2 >> 16);
                outCount = outIndex1 + 1;
                out[outIndex1] = (byte) (word2 >> 8);
                break;
        }
        // The estimate overshoots when whitespace inside the text was counted in limit, so the
        // array is trimmed.
        if (outCount == out.length) {
            return out;
        }
        return Arrays.copyOf(out, outCount);
    }
}
