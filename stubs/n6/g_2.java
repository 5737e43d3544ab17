// Stand-in for the app-set-id result callback (appset n6.g_2): a binder that holds the task source to settle.
// Nothing calls it back here.
package n6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 extends Binder {
    public final TaskCompletionSource<?> source;

    public g_2(TaskCompletionSource<?> source) {
        this.source = source;
    }
}
