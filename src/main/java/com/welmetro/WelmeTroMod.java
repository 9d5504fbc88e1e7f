package com.welmetro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class WelmeTroMod implements ClientModInitializer {
    public static final String MOD_ID = "welmetro";
    public static class_304 toggleKeybind;

    @Override
    public void onInitializeClient() {
        // Loads before any toggle can fire, so the first key press flips the saved state rather
        // than the built-in default.
        WelmeTroConfig.load();
        // The key starts unbound (GLFW_KEY_UNKNOWN), so the player has to assign one before it
        // does anything.
        toggleKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.welmetro.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.welmetro"));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press queued since the last tick, so each press flips the state once
            // and is saved immediately.
            while (toggleKeybind.method_1436()) {
                WelmeTroConfig.enabled = !WelmeTroConfig.enabled;
                WelmeTroConfig.save();
            }
        });
    }
}
