// Stand-in for Forge 1.12.2 and Forge 51/52 (MC 1.21.1), written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls the @SubscribeEvent methods of registered objects (or the static ones of registered
 * classes) whose one parameter takes the posted event; a generic event reaches only the methods
 * declared for its type, e.g. RegistryEvent.Register<Block>.
 */
public class EventBus implements net.minecraftforge.eventbus.api.IEventBus {
    private record Listener(Object target, Method method, Class<?> event, Type generic) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : type.getMethods()) {
            // Forge 1.21's annotation marks subscribers as well as 1.12.2's.
            if (!(m.isAnnotationPresent(SubscribeEvent.class) || m.isAnnotationPresent(net.minecraftforge.eventbus.api.SubscribeEvent.class))
                    || m.getParameterCount() != 1)
                continue;
            if ((target instanceof Class<?>) != Modifier.isStatic(m.getModifiers()))
                continue;
            Type p = m.getGenericParameterTypes()[0];
            Type generic = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
            listeners.add(new Listener(target, m, m.getParameterTypes()[0], generic));
        }
    }

    @Override
    public boolean post(net.minecraftforge.eventbus.api.Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.event.isInstance(event))
                continue;
            if (l.generic != null && event instanceof GenericEvent<?> g && l.generic != g.getGenericType())
                continue;
            try {
                l.method.invoke(l.target instanceof Class<?> ? null : l.target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            }
        }
        return false;
    }
}
