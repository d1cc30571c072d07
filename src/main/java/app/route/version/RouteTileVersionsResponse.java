/*
 * Abstract response carrying the list of available route tile version strings; typeAdapter hands
 * Gson the adapter defined in RouteTileVersionsResponseValue.
 */
package app.route.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@SuppressWarnings("all")
public abstract class RouteTileVersionsResponse {

  public static TypeAdapter<RouteTileVersionsResponse> typeAdapter(final Gson gson) {
    return new RouteTileVersionsResponseValue.RouteTileVersionsResponseTypeAdapter(gson);
  }

  public abstract List<String> getAvailableVersions();
}
