// Stand-in for net.minecraftforge.eventbus.api.Event (host class; not the real code).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Inherited
    public @interface HasResult {}

    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event() {}

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("setCanceled on non-cancelable event " + getClass().getName());
        canceled = cancel;
    }

    /**
     * No setter exists here, so result stays DEFAULT, unlike Forge's setResult.
     */
    public Result getResult() { return result; }

}
