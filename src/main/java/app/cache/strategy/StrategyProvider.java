package app.cache.strategy;

import load.DataSource;

/**
 * Picks the transition listener for a load based on where its data came from.
 */
public interface StrategyProvider {
    FolderListener select(DataSource ds);
}
