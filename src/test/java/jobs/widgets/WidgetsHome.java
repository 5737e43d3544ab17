package jobs.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.adapter.PopupAdapter;
import app.home.view.ResizableItemView;
import app.launcher.model.PopupAction;
import app.launcher.model.WidgetType;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.model.PopupItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.PickWidgetActivity;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import tasks.TaskRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The steps the widget tests share: Home started from MAIN/HOME, bounded waits, view lookups. */
final class WidgetsHome {
    private WidgetsHome() {}

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    static Home startHome() {
        example.DeviceApps.install(context(), "com.example.notes", "Notes", false);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context().getPackageName());
        Robolectric.buildActivity(Home.class, intent).setup();
        waitFor(() -> Home.instance != null && Home.instance.doneLoading);
        return Home.instance;
    }

    /** A widget provider of the installed notes app, as the device lists it. */
    static AppWidgetProviderInfo provider(String name, int minWidth, int minHeight) {
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.notes", "com.example.notes." + name);
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.packageName = "com.example.notes";
        provider.providerInfo.name = provider.provider.getClassName();
        provider.providerInfo.nonLocalizedLabel = name;
        provider.providerInfo.applicationInfo = context().getApplicationInfo();
        provider.minWidth = minWidth;
        provider.minHeight = minHeight;
        shadowOf(AppWidgetManager.getInstance(context())).addInstalledProvider(provider);
        shadowOf(AppWidgetManager.getInstance(context())).setAllowedToBindAppWidgets(true);
        return provider;
    }

    /** The edit bar's "+" (edit mode must be on): the widget picker opens and lists what can be added. */
    static PickWidgetActivity openPicker(Home home) {
        run(500);
        home.findViewById(R.id.editTvAdd).performClick();
        PickWidgetActivity picker = startNext(home, PickWidgetActivity.class);
        waitFor(() -> picker.binding.pb.getVisibility() == View.GONE);
        return picker;
    }

    /** Starts the activity that the given one started last, as the system would. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper (clock included, for animations) until the condition holds, 15 s at most. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            run(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock by ms; clock cards redraw every 41 ms, so never "until empty". */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Places a built-in card on page 0 as the picker does; returns its frame. */
    static ResizableItemView placeCard(Home home, WidgetType type) {
        Item item = Item.newWGCItem(type);
        Desktop desktop = (Desktop) home.views.desktop;
        desktop.placeItemFrom(item, 0);
        run(100);
        waitFor(() -> viewOf(desktop.getCurrentPage(), item.getId()) != null);
        return (ResizableItemView) viewOf(desktop.getCurrentPage(), item.getId());
    }

    /** A touch of the view at (x, y) in its own coordinates. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Holds a finger on the widget until its own long-press timing opens the item menu. */
    static void longPress(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        run(1100);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        run(300);
    }

    /** Taps the open item menu's row for the action. */
    static void choose(PopupAction action) {
        RecyclerView list = find(TaskRunner.popupWindow.getContentView(), RecyclerView.class).get(0);
        PopupAdapter adapter = (PopupAdapter) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((PopupItem) adapter.items.get(i)).getType() == action) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                run(300);
                return;
            }
        }
        throw new AssertionError(action + " not in the menu");
    }

    /** Every view below root with the given class, in drawing order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    /** The view below root whose tag is the stored item with the given id. */
    static View viewOf(View root, int itemId) {
        for (View view : find(root, View.class)) {
            if (view.getTag() instanceof Item && ((Item) view.getTag()).getId() == itemId) return view;
        }
        return null;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }
}
