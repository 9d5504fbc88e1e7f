// Stand-in for Cloth Config's field builders and the screen entries they build.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T extends Comparable<T>> {
    final class_2561 name;
    private final Function<String, T> parser;
    private T value, defaultValue, min, max;
    private Consumer<T> saveConsumer = v -> {};
    private class_2561 tooltip;
    private String text;
    String error;

    ConfigEntry(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    /**
     * Builder and entry are one object here, whereas Cloth Config's build() returns a separate
     * list entry.
     */
    public ConfigEntry<T> build() {
        return set(value);
    }

    private ConfigEntry<T> set(T value) {
        this.value = value;
        text = String.valueOf(value);
        error = min != null && value.compareTo(min) < 0 ? "below the minimum " + min
                : max != null && value.compareTo(max) > 0 ? "above the maximum " + max : null;
        return this;
    }

    void type(String typed) {
        try {
            set(parser.apply(typed));
        } catch (IllegalArgumentException e) {
            text = typed;
            error = "not a valid value";
        }
    }

    void reset() {
        set(defaultValue);
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name + ": " + text + (error == null ? "" : " (error: " + error + ")") + "  - "
                + String.valueOf(tooltip).replace('\n', ' ');
    }
}
