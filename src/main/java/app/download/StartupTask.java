/*
 * Writes the app's profile without blocking the caller, in two steps: kind 0 starts a
 * single-thread pool and queues a kind 1 task on it, and kind 1 calls
 * ProfileInstaller.writeProfile with the stored context.
 */
package app.download;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.profileinstaller.ProfileInstaller;

public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        switch(this.kind) {
            case 0: {
                // Hand the work to a single background thread.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 1));
                return;
            }
            default: {
                ProfileInstaller.writeProfile(context);
            }
        }
    }
}
