/*
 * Builds the network stack: a Retrofit with converters and an RxJava2 call adapter, a converter
 * for error bodies taken from such a Retrofit, and an OkHttpClient derived from a base client. The
 * provider factories call these methods on each request. provideRetrofit and provideHttpClient
 * build a new object every time.
 */
package app.network;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.core.UnitConverterFactory;
import app.maintenance.MaintenanceInterceptor;
import app.network4.NetworkErrorInterceptor;
import app.version.VersionCheckInterceptor;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Provides dependencies related to network
 */
public final class NetworkModule {

    public final Retrofit provideRetrofit() {
        // The base URL is https://api.service.example unless the setting melmeno.api.url (a system
        // property) names another, such as the backend stand-in's. A new Retrofit instance is built
        // on every call, and nothing is cached here.
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(System.getProperty("melmeno.api.url", "https://api.service.example")).addConverterFactory(new UnitConverterFactory()).addConverterFactory(MoshiConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit2, "build(...)");
        return retrofit2;
    }

    public final retrofit2.Converter<ResponseBody, ErrorResponseDto> provideErrorConverter(
            Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The converter is looked up by type with no annotations, through the same factory order
        // as ordinary responses.
        retrofit2.Converter<ResponseBody, ErrorResponseDto> responseBodyConverter = retrofit.responseBodyConverter(ErrorResponseDto.class, new Annotation[0]);
        Intrinsics.checkNotNullExpressionValue(responseBodyConverter, "responseBodyConverter(...)");
        return responseBodyConverter;
    }

    public final OkHttpClient provideHttpClient(
            OkHttpClient httpClient,
            VersionCheckInterceptor appIllegalVersionInterceptor,
            MaintenanceInterceptor underMaintenanceInterceptor
    ) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(appIllegalVersionInterceptor, "appIllegalVersionInterceptor");
        Intrinsics.checkNotNullParameter(underMaintenanceInterceptor, "underMaintenanceInterceptor");

        // newBuilder keeps the base client's settings but turns off the disk cache and sets
        // 60-second read and connect timeouts. It appends three application interceptors after any
        // the base client has: version check, then maintenance, then network error.
        return httpClient
            .newBuilder()
            .cache(null)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(appIllegalVersionInterceptor)
            .addInterceptor(underMaintenanceInterceptor)
            .addInterceptor(new NetworkErrorInterceptor())
            .build();
    }
}
