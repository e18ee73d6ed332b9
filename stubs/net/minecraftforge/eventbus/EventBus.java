// Stand-in for Forge's EventBus (the real one is not served here).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    /** register(Class): takes the class's static @SubscribeEvent methods. */
    public void register(Class<?> subscriber) {
        // Methods with the wrong number of parameters are skipped, where Forge throws
        // IllegalArgumentException for them.
        for (Method m : subscriber.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                listeners.add(m);
            }
        }
    }

    /** post: calls each listener whose parameter type matches. */
    public void post(Event event) {
        // Priorities and cancellation are ignored, and the order follows getDeclaredMethods, which
        // is unspecified.
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
