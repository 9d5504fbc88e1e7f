// Stand-in for Fabric API's key binding registry.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public class KeyBindingHelper {
    /** Hands the binding to the game's key bindings and returns it. */
    public static class_304 registerKeyBinding(class_304 binding) {
        // There is no check for a binding with a duplicate name here, unlike Fabric API, which
        // throws.
        class_310.method_1551().keys.add(binding);
        return binding;
    }
}
