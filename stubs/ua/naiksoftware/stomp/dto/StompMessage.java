// Stand-in of StompProtocolAndroid's frame (ua.naiksoftware.stomp.dto; not served) for the direct
// messages client (app/jallenor): one STOMP frame, written and read as STOMP 1.2 text.
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StompMessage {
    private final String command;
    private final List<StompHeader> headers;
    private final String payload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.command = command;
        this.headers = headers == null ? Collections.emptyList() : headers;
        this.payload = payload;
    }

    public String getStompCommand() {
        return command;
    }

    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        for (StompHeader header : headers) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    /** The frame as sent: command, escaped headers, a blank line, the body and a NUL. */
    public String compile() {
        final boolean escape = !command.equals("CONNECT") && !command.equals("CONNECTED");
        final StringBuilder frame = new StringBuilder(command).append('\n');
        for (StompHeader header : headers) {
            frame.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        }
        frame.append('\n');
        if (payload != null) {
            frame.append(payload);
        }
        return frame.append('\0').toString();
    }

    /** Parses one frame; null for a heart-beat (an empty line). */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        final String text = data.replaceFirst("^[\\r\\n]+", "");
        int split = text.indexOf("\n\n");
        int skip = 2;
        final int crlf = text.indexOf("\r\n\r\n");
        if (crlf >= 0 && (split < 0 || crlf < split)) {
            split = crlf;
            skip = 4;
        }
        final String head = split < 0 ? text : text.substring(0, split);
        String body = split < 0 ? "" : text.substring(split + skip);
        final int nul = body.indexOf('\0');
        if (nul >= 0) {
            body = body.substring(0, nul);
        }
        final String[] lines = head.split("\r?\n");
        final boolean unescape = !lines[0].equals("CONNECTED") && !lines[0].equals("CONNECT");
        final List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            final int colon = lines[i].indexOf(':');
            if (colon > 0) {
                final String key = lines[i].substring(0, colon);
                final String value = lines[i].substring(colon + 1);
                headers.add(new StompHeader(unescape ? unescape(key) : key, unescape ? unescape(value) : value));
            }
        }
        return new StompMessage(lines[0], headers, body);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                final char n = s.charAt(++i);
                out.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 'c' ? ':' : n);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
