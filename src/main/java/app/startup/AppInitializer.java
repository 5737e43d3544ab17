/*
 * Discovers component initializers listed in manifest metadata and runs each once, dependencies
 * first, caching every created result. getInstance builds one shared instance around the
 * application context. discoverInitializers collects classes from the metadata and feeds them to
 * initialize, which recurses into dependencies and detects cycles through a shared set of
 * components in progress.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.future.ios.launcher.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


public final class AppInitializer {
	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance.
	 */
	public static volatile AppInitializer instance;
	public static final Object lock = new Object();
	public final Context appContext;
	public final HashSet<Class<?>> discovered;
	public final HashMap<Class<?>, Object> initialized;

	/**
	 * Example: if A depends on B and B on A, initialize(A) marks A, recurses into B, marks B, then
	 * meets A again in the set and throws.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final Object initialize(Class<?> component, HashSet<Class<?>> initializing) {
		boolean tracing = androidx.tracing.Trace.isEnabled();
		try {
			if (tracing) {
				Trace.beginSection(component.getSimpleName());
			}
			// A component that is still being set up further up the chain means a dependency cycle
			if (initializing.contains(component)) {
				String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
				throw new IllegalStateException(message);
			}
			Object result;
			if (!initialized.containsKey(component)) {
				// Added before dependencies run and removed only after create succeeds, so the set
				// holds exactly the current chain.
				initializing.add(component);
				try {
					Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
					List<Class<?>> dependencies = initializer.dependencies();
					if (!dependencies.isEmpty()) {
						for (Class<?> clazz : dependencies) {
							if (!initialized.containsKey(clazz)) {
								initialize(clazz, initializing);
							}
						}
					}
					result = initializer.create(appContext);
					initializing.remove(component);
					initialized.put(component, result);
				} catch (Throwable throwable) {
					// Any failure, including a cycle found deeper in the chain, reaches callers
					// wrapped in StartupException.
					throw new StartupException(throwable);
				}
			} else {
				result = initialized.get(component);
			}
			return result;
		} finally {
			Trace.endSection();
		}
	}

	public final void discoverInitializers(Bundle metaData) {
		String startupName = appContext.getString(R.string.androidx_startup);
		if (metaData != null) {
			try {
				HashSet<Class<?>> initializing = new HashSet<>();
				Iterator<String> keys = metaData.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = metaData.getString(key, null);
					// Only keys whose value equals the androidx_startup string name initializer
					// classes, and classes that do not implement Initializer are skipped.
					if (startupName.equals(value)) {
						Class<?> clazz = Class.forName(key);
						if (Initializer.class.isAssignableFrom(clazz)) {
							discovered.add(clazz);
						}
					}
				}
				// All discovered classes share one in-progress set, and classes that are already
				// initialized return their cached result.
				for (Class<?> clazz : discovered) {
					initialize(clazz, initializing);
				}
			} catch (ClassNotFoundException exception) {
				throw new StartupException(exception);
			}
		}
	}

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	public AppInitializer(Context context) {
		// Keeps the application context so the singleton does not hold on to an activity.
		appContext = context.getApplicationContext();
		discovered = new HashSet<>();
		initialized = new HashMap<>();
	}
}
