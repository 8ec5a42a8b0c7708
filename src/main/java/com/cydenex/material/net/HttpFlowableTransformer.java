package com.cydenex.material.net;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Unwraps a SimpleResponse: code 200 gives its data, any other code an error carrying the message.
 * Rx2 allows no null item, so a missing data becomes a new clazz instance (or no item when clazz is null).
 */
public class HttpFlowableTransformer<T> implements FlowableTransformer<SimpleResponse<T>, T> {

    private final Class<T> clazz;

    public HttpFlowableTransformer(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Publisher<T> apply(Flowable<SimpleResponse<T>> upstream) {
        return upstream.flatMap(response -> {
            // Checked before data, so a failed response never emits data, even when the server
            // sent some.
            if (response.code != 200) {
                return Flowable.<T>error(new Exception(response.message));
            }
            if (response.data != null) {
                return Flowable.just(response.data);
            }
            // newInstance needs a public no-arg constructor. Its checked exceptions turn into
            // onError through flatMap.
            return clazz != null ? Flowable.just(clazz.newInstance()) : Flowable.<T>empty();
        });
    }
}
