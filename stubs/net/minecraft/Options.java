// Stand-in for Minecraft's game options: the mouse sensitivity option.
package net.minecraft;

public class Options {
    public final Option<Double> sensitivity = new Option<>(0.5);

    public Option<Double> method_42495() {
        return sensitivity;
    }

    public static class Option<T> {
        public T value;

        public Option(T value) {
            this.value = value;
        }

        public T method_41753() {
            return value;
        }
    }
}
