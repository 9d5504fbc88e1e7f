// Stand-in for Minecraft's input utilities: the key type.
package net.minecraft;

public class class_3675 {
    /**
     * Minecraft's key type has three constants; this stub has one.
     */
    public enum class_307 { field_1668 }
}
