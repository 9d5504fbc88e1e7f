// Stand-in for Minecraft's entity class: position, look, size, team.
package net.minecraft;

public class class_1297 {
    public double x, y, z;
    public float yaw, pitch;
    /**
     * These are fixed for every entity, unlike Minecraft, where the entity type's dimensions set
     * them.
     */
    public float height = 1.8f, eyeHeight = 1.62f;
    public String team;

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight, z);
    }

    public float method_17682() {
        return height;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public String method_5781() {
        return team;
    }

    public boolean method_5722(class_1297 other) {
        return team != null && team.equals(other.team);
    }
}
