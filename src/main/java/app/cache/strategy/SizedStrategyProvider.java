package app.cache.strategy;

import anim.CrossFadeTransition;
import load.DataSource;

/**
 * Memory-cache hits get NeverCached. Every other source shares one CrossFadeTransition built from
 * size and useDiskCache.
 */
public final class SizedStrategyProvider implements StrategyProvider {
    public final int size;
    public final boolean useDiskCache;

    public CrossFadeTransition engine;

    public SizedStrategyProvider(int size, boolean useDiskCache) {
        this.size = size;
        this.useDiskCache = useDiskCache;
    }

    @Override
    public final FolderListener select(DataSource ds) {
        if (ds == DataSource.MEMORY_CACHE) {
            return NeverCached.INSTANCE;
        } else {
            // created lazily on first non-memory load
            if (engine == null) {
                engine = new CrossFadeTransition(size, useDiskCache);
            }
            return engine;
        }
    }
}
