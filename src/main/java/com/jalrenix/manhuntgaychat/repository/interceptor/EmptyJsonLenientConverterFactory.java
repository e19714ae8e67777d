/*
 * Retrofit converter factory that wraps a Gson factory so that parsing a response tolerates an
 * empty body and returns null instead of failing. Request bodies go through Gson unchanged.
 */
package com.jalrenix.manhuntgaychat.repository.interceptor;

import java.io.EOFException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmptyJsonLenientConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gsonFactory;

    public EmptyJsonLenientConverterFactory(GsonConverterFactory gsonFactory) {
        this.gsonFactory = gsonFactory;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The cast lets the wrapper return the delegate's result as Object; the delegate is made
        // once per type and reused for every response.
        Converter<ResponseBody, Object> converter = (Converter<ResponseBody, Object>) gsonFactory.responseBodyConverter(type, annotations, retrofit);

        return body -> EmptyJsonLenientConverterFactory.convertBody(converter, body);
    }

    /**
     * An empty body makes Gson throw EOFException, which becomes null here; other IOExceptions and
     * parse errors still reach the caller.
     */
    private static Object convertBody(Converter<ResponseBody, Object> converter, ResponseBody body) throws IOException {
        try {
            return converter.convert(body);
        } catch (EOFException ignored) {
            // an empty body is converted to null
            return null;
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
