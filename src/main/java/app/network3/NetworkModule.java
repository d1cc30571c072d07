/*
 * Builds the medical document remote source. provideEventHandler checks its three arguments,
 * creates a DocumentApi through provideApi and passes context, API and event bus to the repository
 * implementation.
 */
package app.network3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import app.document.api.DocumentApi;

import medical2.MedicalDocumentRemoteSource;

import com.bralator.melmeno.medical_documentation.data.repository.MedicalDocumentationRepositoryImpl;

/**
 * Provides the document API and the remote source built on it.
 */
public final class NetworkModule {

    public final DocumentApi provideApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a generated implementation of the DocumentApi interface. Because
        // the result is held as Object here, a non-null check and a cast follow.
        Object api = retrofit.create(DocumentApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (DocumentApi) api;
    }

    public final MedicalDocumentRemoteSource provideEventHandler(Context context,
                                                                 Retrofit retrofit,
                                                                 EventBus eventBus
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        // provideApi runs on every call, so each remote source gets its own DocumentApi instance.
        return new MedicalDocumentationRepositoryImpl(
                context,
                provideApi(retrofit),
                eventBus
        );
    }
}
