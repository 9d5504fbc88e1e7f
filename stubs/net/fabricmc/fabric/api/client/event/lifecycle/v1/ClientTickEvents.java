// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;

public class ClientTickEvents {
    /** The game calls each registered callback at the end of every client tick. */
    public static final Event END_CLIENT_TICK = new Event();

    public static class Event {
        private final List<Consumer<class_310>> callbacks = new ArrayList<>();

        public void register(Consumer<class_310> callback) {
            callbacks.add(callback);
        }

        public void fire(class_310 client) {
            callbacks.forEach(c -> c.accept(client));
        }
    }
}
