/*
 * Posts each submitted task to a main-looper handler, so it runs later on the UI thread.
 */
package util.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
	INSTANCE;

	public static final Handler handler = new Handler(Looper.getMainLooper());

	@Override public void execute(Runnable runnable) {	handler.post(runnable);	}
}
