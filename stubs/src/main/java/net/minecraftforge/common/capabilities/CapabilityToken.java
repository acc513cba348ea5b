// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken (host class; not the real code).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed anonymously; its type argument names the capability. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type arg = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType p) arg = p.getRawType();
        return arg instanceof Class<?> c ? c.getName() : arg.getTypeName();
    }
}
