// Stand-in for software.bernie.geckolib.core.object.PlayState (host class; not the real code).
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
