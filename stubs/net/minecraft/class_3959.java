// Stand-in for Minecraft's raycast context: a segment from start to end.
package net.minecraft;

public class class_3959 {
    public final class_243 start, end;

    /**
     * The shape, fluid and entity are ignored here, while Minecraft's raycast context keeps them.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 { field_17558 }

    public enum class_242 { field_1348 }
}
