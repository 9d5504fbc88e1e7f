// Stand-in for Minecraft's key binding.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_304 {
    public final String name;
    /** The bound key; GLFW_KEY_UNKNOWN is no key. */
    public int code;
    private int presses;

    /**
     * Type and category are dropped here, whereas Minecraft's KeyBinding keeps both.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
    }

    public void press(int key) {
        if (key == code && code != GLFW.GLFW_KEY_UNKNOWN)
            presses++;
    }

    public boolean method_1436() {
        if (presses == 0)
            return false;
        presses--;
        return true;
    }
}
