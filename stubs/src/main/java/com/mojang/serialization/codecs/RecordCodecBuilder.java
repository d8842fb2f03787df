// Stand-in for Mojang's DataFixerUpper serialization, written from the mod's calls; not its code.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** A field of record O with its getter; records encode as a map of their fields. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private static <O> Codec<O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> ctor) {
        return Codec.of(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (RecordCodecBuilder<O, ?> f : fields) map.put(f.field.name, f.encodeFrom(value));
            return map;
        }, data -> {
            Map<?, ?> map = (Map<?, ?>) data;
            Object[] args = new Object[fields.size()];
            for (int i = 0; i < args.length; i++) {
                RecordCodecBuilder<O, ?> f = fields.get(i);
                args[i] = f.field.codec.decode(map.get(f.field.name));
            }
            return ctor.apply(args);
        });
    }

    private Object encodeFrom(O value) {
        return field.codec.encode(getter.apply(value));
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist in this stub, whereas DataFixerUpper's Instance.group
         * accepts anywhere from one to sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> ctor) {
            return record(List.of(f1, f2), a -> ctor.apply((F1) a[0], (F2) a[1]));
        }
    }
}
