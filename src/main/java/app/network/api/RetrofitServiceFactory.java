/*
 * Builds the two image service interfaces from a given Retrofit. Each method asks retrofit.create
 * for a proxy implementing ImageApi or ImageUploadApi, so base URL, client and converters come
 * from the Retrofit passed in. Every call makes a new proxy.
 */
package app.network.api;

import image.api.ImageApi;
import image.api.ImageUploadApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory {

    public final ImageApi createFirstService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        Object create = retrofit.create(ImageApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        ImageApi imageApi = (ImageApi) create;

        return imageApi;
    }

    public final ImageUploadApi createSecondService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        Object create = retrofit.create(ImageUploadApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        ImageUploadApi imageUploadApi = (ImageUploadApi) create;

        return imageUploadApi;
    }
}
