// Stand-in for software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData (host class; not the real code).
package software.bernie.geckolib.core.keyframe.event.data;

public class CustomInstructionKeyframeData {
    private final String instructions;

    public CustomInstructionKeyframeData(String instructions) { this.instructions = instructions; }

    public String getInstructions() { return instructions; }
}
