// Stand-in for net.minecraft.world.level.pathfinder.Path (host class; not the real code).
package net.minecraft.world.level.pathfinder;

import java.util.List;

public class Path {
    private final List<Node> nodes;
    private final boolean reached;

    public Path(List<Node> nodes, boolean reached) {
        this.nodes = nodes; this.reached = reached;
    }

    public Node m_77395_() { return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1); }
    public boolean m_77403_() { return reached; }
}
