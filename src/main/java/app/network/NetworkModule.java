package app.network;

import a10.h_2;

import app.core.UnitConverterFactory;
import app.maintenance.MaintenanceInterceptor;
import app.network4.NetworkErrorInterceptor;
import app.version.VersionCheckInterceptor;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import sy.l_2;

import z00.c0_2;

/**
 * Provides dependencies related to network
 */
public final class NetworkModule {

    public final c0_2 provideRetrofit() {
        // Uses a fixed base URL. A new Retrofit instance is built on every call, and nothing is
        // cached here.
        c0_2 retrofit2 = new c0_2.b_2().c("https://api.service.example").b(new UnitConverterFactory()).b(c10.a_2.f()).a(h_2.d()).e();
        l_2.f(retrofit2, "build(...)");
        return retrofit2;
    }

    public final z00.h_2<ResponseBody, ErrorResponseDto> provideErrorConverter(
            c0_2 retrofit
    ) {
        l_2.g(retrofit, "retrofit");
        // Reuses the Retrofit instance's converters to parse error response bodies into
        // ErrorResponseDto.
        z00.h_2<ResponseBody, ErrorResponseDto> responseBodyConverter = retrofit.i(ErrorResponseDto.class, new Annotation[0]);
        l_2.f(responseBodyConverter, "responseBodyConverter(...)");
        return responseBodyConverter;
    }

    public final OkHttpClient provideHttpClient(
            OkHttpClient httpClient,
            VersionCheckInterceptor appIllegalVersionInterceptor,
            MaintenanceInterceptor underMaintenanceInterceptor
    ) {
        l_2.g(httpClient, "httpClient");
        l_2.g(appIllegalVersionInterceptor, "appIllegalVersionInterceptor");
        l_2.g(underMaintenanceInterceptor, "underMaintenanceInterceptor");

        // newBuilder() keeps the injected client's settings but drops the cache and sets 60 s read
        // and connect timeouts. Interceptors run in the order they are added: version check, then
        // maintenance, then network-error handling.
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
