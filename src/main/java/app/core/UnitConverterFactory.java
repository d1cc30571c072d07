package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import z00.c0_2;
import z00.h_2;

public final class UnitConverterFactory extends h_2.a_2 {

    /**
     * Stateless, so a single shared instance serves every call.
     */
    private static final class UnitBodyConverter implements h_2<ResponseBody, Unit> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        private UnitBodyConverter() {
        }

        public void closeBody(ResponseBody value) {
            Intrinsics.g(value, "value");
            value.close();
        }

        @Override // z00.h_2
        public Unit a(ResponseBody responseBody) {
            closeBody(responseBody);
            return Unit.INSTANCE;
        }
    }

    @Override // z00.h_2.a_2
    public h_2<ResponseBody, ?> d(Type type, Annotation[] annotations, c0_2 retrofit) {
        Intrinsics.g(type, "type");
        Intrinsics.g(annotations, "annotations");
        Intrinsics.g(retrofit, "retrofit");
        // Only the exact Unit type matches. Every other type gets null from this factory.
        if (Intrinsics.b(type, Unit.class)) {
            return UnitBodyConverter.INSTANCE;
        }
        return null;
    }
}
