// Stand-in for Minecraft's mouse: turns the gathered cursor deltas into a look change.
package net.minecraft;

public class class_312 {
    private double field_1789;
    private double field_1787;

    public void move(double dx, double dy) {
        field_1789 += dx;
        field_1787 += dy;
        updateMouse();
    }

    public void updateMouse() {
        class_310 client = class_310.method_1551();
        double sensitivity = client.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double mouseMult = sensitivity * sensitivity * sensitivity * 8.0;
        double dx = field_1789;
        double dy = field_1787;
        field_1789 = 0;
        field_1787 = 0;
        class_746 player = client.field_1724;
        player.yaw += dx * mouseMult * 0.15;
        // Unlike Minecraft's mouse, this stub ignores the invert-Y and smooth-camera options and
        // writes yaw and pitch directly.
        player.pitch = (float) class_3532.method_15350(player.pitch + dy * mouseMult * 0.15, -90, 90);
    }
}
