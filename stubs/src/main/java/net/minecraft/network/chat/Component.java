// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

/** A chat text: literal text or a translation key, with a style and appended siblings. */
public interface Component {
    /** Saved as {text|translate, color, extra}. */
    Codec<Component> CODEC = Codec.of(Component::toData, Component::fromData);

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent empty() {
        return literal("");
    }

    Style getStyle();

    /** The text with its siblings; a translation key stands for its text, as no lang file is read. */
    String getString();

    private static Object toData(Component c) {
        MutableComponent m = (MutableComponent) c;
        Map<String, Object> r = new LinkedHashMap<>();
        if (m.getKey() != null) r.put("translate", m.getKey());
        else r.put("text", m.getText());
        if (m.getStyle().getColor() != null) r.put("color", m.getStyle().getColor());
        if (!m.getSiblings().isEmpty()) r.put("extra", new java.util.ArrayList<>(m.getSiblings().stream().map(Component::toData).toList()));
        return r;
    }

    private static Component fromData(Object data) {
        Map<?, ?> m = (Map<?, ?>) data;
        MutableComponent c = m.containsKey("translate") ? translatable((String) m.get("translate")) : literal((String) m.get("text"));
        if (m.get("color") instanceof Number n) c.setStyle(c.getStyle().withColor(n.intValue()));
        if (m.get("extra") instanceof java.util.List<?> l) for (Object o : l) c.append(fromData(o));
        return c;
    }
}
