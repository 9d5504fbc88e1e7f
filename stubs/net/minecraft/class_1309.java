// Stand-in for Minecraft's living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public boolean method_29504() {
        return health <= 0;
    }

    public float method_6032() {
        return health;
    }
}
