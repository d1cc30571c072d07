/*
 * Base value holder for RouteTileVersionsResponse: it requires a non-null list and bases equals,
 * hashCode and toString on that list.
 */
package app.route.version;

import java.util.List;

@SuppressWarnings("all")
abstract class AutoRouteTileVersionsResponse extends RouteTileVersionsResponse {

  AutoRouteTileVersionsResponse(
      final List<String> availableVersions) {
    if (availableVersions == null) {
      throw new NullPointerException("Null availableVersions");
    }
    this.availableVersions = availableVersions;
  }

  private final List<String> availableVersions;

  @Override
  public List<String> getAvailableVersions() {
    return availableVersions;
  }

  @Override
  public String toString() {
    return "RouteTileVersionsResponse{"
        + "availableVersions=" + availableVersions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any RouteTileVersionsResponse whose getAvailableVersions equals this list, whatever
    // its concrete class.
    if (o instanceof RouteTileVersionsResponse) {
      RouteTileVersionsResponse that = (RouteTileVersionsResponse) o;
      return this.availableVersions.equals(that.getAvailableVersions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: an empty list has hash 1, giving 1 ^ 0xF4243 = 0xF4242.
    return availableVersions.hashCode() ^ 0xF4243;
  }

}
