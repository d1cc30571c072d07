package app.net;

final class DateParser {
  /**
   * The pattern has no fractional seconds field and ends in a Z zone field.
   */
  private static final h00.b_2 FORMATTER = h00.a_2.b("yyyy-MM-dd'T'HH:mm:ssZ");

  static org.joda.time.b_2 parse(String str) {
    return org.joda.time.b_2.w(str, FORMATTER);
  }
}
