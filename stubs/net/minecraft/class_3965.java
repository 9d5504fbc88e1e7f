// Stand-in for Minecraft's block hit result.
package net.minecraft;

public class class_3965 extends class_239 {
    /**
     * Minecraft's block hit result also takes a side and a block position; this stub does not.
     */
    public class_3965(class_240 type, class_243 pos) {
        super(type, pos);
    }
}
