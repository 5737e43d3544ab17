package tasks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Runs work off the main thread and hands work to it, and keeps the popups and the dialog that
 * the home screen shows one at a time.
 */
public final class TaskRunner {
    // Background work: disk, database, network and icon loading
    private static final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The popup of the moment (item menu or icon chooser), shown at popupX/popupY over Home. */
    public static PopupWindow popupWindow;
    public static PopupWindow overlayPopup;
    public static PopupWindow menuPopup;
    public static int popupX;
    public static int popupY;
    /** The dialog of the moment, dismissed by the action chosen in it. */
    public static Dialog dialog;

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    // Work whose result is posted as an event of its own, e.g. a weather refresh
    public static void postEvent(Runnable task) {
        execute(task);
    }

    /**
     * Runs the task on the main thread: at once when called there, else at the main looper's next
     * turn.
     */
    public static void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static <T> Continuation<T> interceptContinuation(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * Closes every popup that is open. Without animate they vanish at once, as when a new popup
     * is about to take the place of the old one.
     */
    public static void closePopups(boolean animate) {
        popupWindow = dismiss(popupWindow, animate);
        overlayPopup = dismiss(overlayPopup, animate);
        menuPopup = dismiss(menuPopup, animate);
    }

    /**
     * Each popup action calls this first: the item menu closes before the action itself runs.
     * keepOverlay is set by the actions that go on in the overlay (Edit, Rename, the clock
     * editor): their menu fades out and leaves the overlay open; a tap outside or Back still
     * closes both.
     */
    public static void setLoading(boolean keepOverlay) {
        if (keepOverlay && popupWindow != null) {
            popupWindow.setOnDismissListener(null);
        }
        closePopups(keepOverlay);
    }

    private static PopupWindow dismiss(PopupWindow popup, boolean animate) {
        if (popup != null && popup.isShowing()) {
            if (!animate) {
                popup.setAnimationStyle(0);
            }
            popup.dismiss();
        }
        return null;
    }
}
