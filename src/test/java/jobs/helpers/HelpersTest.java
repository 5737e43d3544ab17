package jobs.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import core.AppContext;

import example.DeviceApps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tasks.TaskRunner;
import util.ViewFinder;

/** The helpers every job leans on: background work handing results to the main thread, and sizes. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void backgroundResultIsDeliveredOnTheMainThread() throws InterruptedException {
        // The start's app loading holds a worker until an app is installed.
        DeviceApps.install(ApplicationProvider.getApplicationContext(), "com.example.notes", "Notes", false);
        List<Thread> threads = new CopyOnWriteArrayList<>();
        TaskRunner.execute(() -> {
            threads.add(Thread.currentThread());
            TaskRunner.run(() -> threads.add(Thread.currentThread()));
        });
        for (int i = 0; i < 500 && threads.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread main = Looper.getMainLooper().getThread();
        assertNotEquals(main, threads.get(0));
        assertEquals(main, threads.get(1));
        // On the main thread itself the work runs at once.
        threads.clear();
        TaskRunner.run(() -> threads.add(Thread.currentThread()));
        assertEquals(List.of(main), threads);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dpAndScreenSizesFollowTheDisplay() {
        assertEquals(30, ViewFinder.dpToPx(ApplicationProvider.getApplicationContext(), 10));
        assertEquals(4.5f, ViewFinder.dpToPx(ApplicationProvider.getApplicationContext(), 1.5f), 0f);
        assertEquals(1080, AppContext.instance.getScreenWidth());
        assertEquals(1920, AppContext.instance.getScreenHeight());
        // Turned sideways, width stays the shorter side.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(1080, AppContext.instance.getScreenWidth());
        assertEquals(1920, AppContext.instance.getScreenHeight());
    }
}
