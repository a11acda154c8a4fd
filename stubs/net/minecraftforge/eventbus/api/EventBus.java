// Stand-in for Forge's event bus: calls the listeners that an event fits, highest priority first.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus {
    private record Listener(EventPriority priority, Class<?> eventType, Consumer<Object> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) { add(new Listener(EventPriority.NORMAL, null, (Consumer<Object>) listener)); }

    /** Registers the static @SubscribeEvent methods of a class. */
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            add(new Listener(subscribe.priority(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }));
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public <T> T post(T event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.eventType() != null && !listener.eventType().isInstance(event)) continue;
            try {
                listener.call().accept(event);
            } catch (ClassCastException e) {
                // A Consumer's event type is erased: an event it does not take fails the cast in the lambda's hidden frame.
                if (listener.eventType() != null || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
        return event;
    }
}
