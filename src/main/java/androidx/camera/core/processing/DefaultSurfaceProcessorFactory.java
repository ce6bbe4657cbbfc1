/*
 * Adapts the DefaultSurfaceProcessor constructor to a Function, building a new processor for each
 * dynamic range passed to apply.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;

public final class DefaultSurfaceProcessorFactory implements Function {
    @Override
    public final Object apply(Object dynamicRange) {
        return new DefaultSurfaceProcessor((DynamicRange) dynamicRange);
    }
}
