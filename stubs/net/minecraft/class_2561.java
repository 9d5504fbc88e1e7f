// Stand-in for Minecraft's text component: a literal string.
package net.minecraft;

public class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    /**
     * Gives plain text here; in Minecraft's Text, getString does that.
     */
    @Override
    public String toString() {
        return text;
    }
}
