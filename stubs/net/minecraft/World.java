// Stand-in for Minecraft's client world: its entities and solid unit blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class World {
    public final List<class_1297> entities = new ArrayList<>();
    /** Solid blocks by their lowest corner: the cube [x, x+1) x [y, y+1) x [z, z+1). */
    public final Set<List<Integer>> blocks = new HashSet<>();

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    /** The first point where the segment enters a solid block, or a miss at its end. */
    public class_3965 method_17742(class_3959 ctx) {
        double[] a = {ctx.start.field_1352, ctx.start.field_1351, ctx.start.field_1350};
        double[] d = {ctx.end.field_1352 - a[0], ctx.end.field_1351 - a[1], ctx.end.field_1350 - a[2]};
        double first = 2;
        // Every block is a full unit cube here, whereas Minecraft's raycast follows each block's
        // own shape.
        for (List<Integer> b : blocks) {
            double near = 0, far = 1;
            for (int i = 0; i < 3; i++) {
                double lo = (b.get(i) - a[i]) / d[i], hi = (b.get(i) + 1 - a[i]) / d[i];
                near = Math.max(near, Math.min(lo, hi));
                far = Math.min(far, Math.max(lo, hi));
            }
            if (near <= far && near < first)
                first = near;
        }
        if (first > 1)
            return new class_3965(class_239.class_240.field_1333, ctx.end);
        return new class_3965(class_239.class_240.BLOCK, ctx.start.method_1031(d[0] * first, d[1] * first, d[2] * first));
    }
}
