/*
 * Lets Retrofit calls declared to return Kotlin Unit discard their response body. The factory
 * supplies a converter only for that type, and the converter closes the body unread and returns
 * Unit.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class UnitConverterFactory extends Converter.Factory {

    private static final class UnitBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        private UnitBodyConverter() {
        }

        public void closeBody(ResponseBody value) {
            Intrinsics.checkNotNullParameter(value, "value");
            value.close();
        }

        @Override // retrofit2.Converter
        public Unit convert(ResponseBody responseBody) {
            // Closing the body releases the underlying connection even though no bytes are read.
            closeBody(responseBody);
            return Unit.INSTANCE;
        }
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Returning null for any other type tells Retrofit to try the next registered factory.
        // This factory must therefore be added before any other factory that would also accept
        // Unit.
        if (Intrinsics.areEqual(type, Unit.class)) {
            return UnitBodyConverter.INSTANCE;
        }
        return null;
    }
}
