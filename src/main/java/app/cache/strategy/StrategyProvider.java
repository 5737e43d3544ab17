/*
 * Chooses a Glide transition from a load's data source.
 */
package app.cache.strategy;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.DataSource;

public interface StrategyProvider {
    Transition select(DataSource ds);
}
