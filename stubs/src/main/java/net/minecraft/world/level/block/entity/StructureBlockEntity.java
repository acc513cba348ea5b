// Stand-in for net.minecraft.world.level.block.entity.StructureBlockEntity (host class; not the real code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.state.BlockState;

/** A structure block's region: an offset from the block and a size (empty until set). */
public class StructureBlockEntity extends BlockEntity {
    private BlockPos structurePos = new BlockPos(0, 1, 0);
    private Vec3i structureSize = new Vec3i(0, 0, 0);

    public StructureBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public BlockPos m_59902_() { return structurePos; }
    public Vec3i m_155805_() { return structureSize; }
    public void setStructurePos(BlockPos pos) { structurePos = pos; }
    public void setStructureSize(Vec3i size) { structureSize = size; }
}
