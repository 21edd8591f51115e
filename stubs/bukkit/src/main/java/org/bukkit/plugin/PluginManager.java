// Stand-in for the Bukkit API (no registry serves it): registers listeners and fires events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Object[]> handlers = new ArrayList<>();

    /** Keeps every @EventHandler method of the listener that takes one event parameter. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, m});
            }
        }
    }

    /** Calls each registered method whose parameter type the event is, in registration order. */
    public void callEvent(Event event) {
        for (Object[] h : handlers) {
            Method m = (Method) h[1];
            if (m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(h[0], event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    System.out.println("[server] Could not pass " + event.getClass().getSimpleName() + " to "
                            + h[0].getClass().getName() + ": " + e.getCause());
                    e.getCause().printStackTrace();
                }
            }
        }
    }
}
