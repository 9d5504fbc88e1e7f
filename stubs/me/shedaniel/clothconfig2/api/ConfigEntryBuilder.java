// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * Returns an entry; Cloth Config returns a builder.
     */
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value, text -> {
            if (!text.matches("true|false"))
                throw new IllegalArgumentException();
            return Boolean.valueOf(text);
        });
    }

    public ConfigEntry<Float> startFloatField(class_2561 name, float value) {
        return new ConfigEntry<>(name, value, Float::valueOf);
    }
}
