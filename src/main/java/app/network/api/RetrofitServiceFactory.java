package app.network.api;

import image.api.ImageApi;
import image.api.ImageUploadApi;

import sy.l_2;

import z00.c0_2;

public final class RetrofitServiceFactory {

    public final ImageApi createFirstService(c0_2 retrofit) {
        l_2.g(retrofit, "retrofit");

        // The cast below holds only if the returned object implements the class passed in.
        Object create = retrofit.b(ImageApi.class);
        l_2.f(create, "create(...)");

        ImageApi imageApi = (ImageApi) create;

        return imageApi;
    }

    public final ImageUploadApi createSecondService(c0_2 retrofit) {
        l_2.g(retrofit, "retrofit");

        // The cast below relies on the result implementing ImageUploadApi.
        Object create = retrofit.b(ImageUploadApi.class);
        l_2.f(create, "create(...)");

        ImageUploadApi imageUploadApi = (ImageUploadApi) create;

        return imageUploadApi;
    }
}
