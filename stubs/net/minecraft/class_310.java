// Stand-in for Minecraft's client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724 = new class_746();
    public World field_1687 = new World();
    public class_437 field_1755;
    public Options field_1690 = new Options();
    public final List<class_304> keys = new ArrayList<>();

    public static class_310 method_1551() {
        return instance;
    }
}
