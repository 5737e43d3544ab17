package app.cache.strategy;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.load.DataSource;

/**
 * Memory-cache hits get NeverCached. Every other source shares one DrawableCrossFadeTransition built from
 * size and useDiskCache.
 */
public final class SizedStrategyProvider implements StrategyProvider {
    public final int size;
    public final boolean useDiskCache;

    public DrawableCrossFadeTransition engine;

    public SizedStrategyProvider(int size, boolean useDiskCache) {
        this.size = size;
        this.useDiskCache = useDiskCache;
    }

    @Override
    public final Transition select(DataSource ds) {
        if (ds == DataSource.MEMORY_CACHE) {
            return NeverCached.INSTANCE;
        } else {
            // created lazily on first non-memory load
            if (engine == null) {
                engine = new DrawableCrossFadeTransition(size, useDiskCache);
            }
            return engine;
        }
    }
}
