// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (host class; not the real code).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

    public boolean m_83281_() { return boxes.isEmpty(); }
}
