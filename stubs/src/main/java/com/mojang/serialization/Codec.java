// Stand-in for Mojang's DataFixerUpper serialization, written from the mod's calls; not its code.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Turns a value into plain data (String, Number, Boolean, List, Map) and back; the stand-in's saves
 * and network copies go through it.
 */
public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);

    Codec<String> STRING = of(s -> s, o -> (String) o);
    Codec<Long> LONG = of(l -> l, o -> ((Number) o).longValue());
    Codec<Integer> INT = of(i -> i, o -> ((Number) o).intValue());
    Codec<Float> FLOAT = of(f -> f, o -> ((Number) o).floatValue());
    Codec<Double> DOUBLE = of(d -> d, o -> ((Number) o).doubleValue());
    Codec<Boolean> BOOL = of(b -> b, o -> (Boolean) o);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }

            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default Codec<List<A>> listOf() {
        return of(list -> new ArrayList<>(list.stream().map(this::encode).toList()),
                data -> new ArrayList<>(((List<?>) data).stream().map(this::decode).toList()));
    }
}
