/*
 * Gives the Mapbox SDK a loader whose load call passes the library name straight to
 * System.loadLibrary; each call returns a fresh NativeLoader.
 */
package mapbox;

import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.LibraryLoaderProvider;

public class MapboxLibraryLoader implements LibraryLoaderProvider {

    @Override
    public LibraryLoader getDefaultLibraryLoader() {
        return new NativeLoader();
    }


    private static class NativeLoader extends LibraryLoader  {

        @Override
        public void load(String pathName) {
            System.loadLibrary(pathName);
        }

    }

}
