/*
 * Parses text in the fixed pattern below, seconds and numeric zone offset included, into Joda
 * DateTime values.
 */
package app.net;

final class DateParser {
  private static final org.joda.time.format.DateTimeFormatter FORMATTER = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

  static org.joda.time.DateTime parse(String str) {
    return org.joda.time.DateTime.parse(str, FORMATTER);
  }
}
