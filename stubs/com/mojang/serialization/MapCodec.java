// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import java.util.function.Function;
import com.google.gson.JsonObject;

public interface MapCodec<A> {
    /**
     * Takes JSON directly, not DynamicOps, and returns no DataResult.
     */
    A decode(JsonObject input);
    JsonObject encode(A value);

    /** No fields: always decodes to the value. */
    static <A> MapCodec<A> unit(A value) { return of(input -> value, v -> new JsonObject()); }

    static <A> MapCodec<A> of(Function<JsonObject, A> decoder, Function<A, JsonObject> encoder) {
        return new MapCodec<>() {
            @Override public A decode(JsonObject input) { return decoder.apply(input); }
            @Override public JsonObject encode(A value) { return encoder.apply(value); }
        };
    }
}
