// Stand-in for Minecraft's math helper.
package net.minecraft;

public class class_3532 {
    /** Wraps an angle into [-180, 180). */
    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        return d >= 180.0 ? d - 360.0 : d < -180.0 ? d + 360.0 : d;
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
