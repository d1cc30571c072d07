/*
 * Concrete value class plus the Gson TypeAdapter that reads and writes RouteTileVersionsResponse
 * as an object with one availableVersions array of strings. The list adapter is fetched from the
 * supplied Gson on first use and cached in a field that read and write share.
 */
package app.route.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
final class RouteTileVersionsResponseValue extends AutoRouteTileVersionsResponse {
  RouteTileVersionsResponseValue(List<String> availableVersions) {
    super(availableVersions);
  }

  public static final class RouteTileVersionsResponseTypeAdapter extends TypeAdapter<RouteTileVersionsResponse> {
    private final Gson gson;
    /**
     * Volatile cache filled lazily; two threads may both fetch an adapter, and whichever is stored
     * last is kept.
     */
    private volatile TypeAdapter<List<String>> availableVersionsAdapter;
    public RouteTileVersionsResponseTypeAdapter(final Gson gson) {
      this.gson = gson;
    }
    @Override public void write(final JsonWriter jsonWriter,
        final RouteTileVersionsResponse routeTileVersionsResponse) throws IOException {
      // A null response is written as JSON null, matching what read accepts.
      if (routeTileVersionsResponse == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("availableVersions");
      // getAvailableVersions is abstract, so a null return is written as JSON null.
      if (routeTileVersionsResponse.getAvailableVersions() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the later use see
        // the same adapter.
        TypeAdapter<List<String>> availableVersionsAdapter =
            this.availableVersionsAdapter;

        if (availableVersionsAdapter == null) {
          this.availableVersionsAdapter = availableVersionsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(

              TypeToken.getParameterized(List.class, String.class));
        }
        availableVersionsAdapter.write(jsonWriter, routeTileVersionsResponse.getAvailableVersions());
      }
      jsonWriter.endObject();
    }
    @Override public RouteTileVersionsResponse read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than a response object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      List<String> availableVersions = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A member whose value is null is skipped, so an explicit null availableVersions leaves
        // the list unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "availableVersions": {
            TypeAdapter<List<String>> availableVersionsAdapter =
                this.availableVersionsAdapter;

            if (availableVersionsAdapter == null) {
              this.availableVersionsAdapter = availableVersionsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(

                  TypeToken.getParameterized(List.class, String.class));
            }
            availableVersions = availableVersionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped; an object with availableVersions ["a"] and x 1 yields
            // the list [a].
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing or null availableVersions leaves the list null, and the super constructor then
      // throws a NullPointerException; an empty object {} fails here.
      return new RouteTileVersionsResponseValue(
          availableVersions);
    }
  }
}
