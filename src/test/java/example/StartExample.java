/*
 * Runs the launcher once on a simulated device and records what it shows. Twelve apps are
 * installed, and some get intent filters for dock roles. A solid wallpaper is set, and the
 * activity to start is chosen from system properties. That activity is then built through an
 * ActivityController. The main looper is settled before and after a forced measure and layout at a
 * fixed size. The wallpaper and the decor view are drawn into one bitmap, which is saved as a PNG.
 * A recursive walk then prints every visible label.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephony;

/**
 * Not a test: the README's start command. It does the host's part and no more: installs a few apps
 * (the device's data), starts the activity that the intent resolves to (MAIN/HOME unless
 * -Dstart.activity=<class> or -Dstart.action=<action> is given), lets the main looper settle,
 * writes target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The phone's apps: the dock's roles (dialer, browser, SMS, Play store, settings, mail), two
        // Google apps and a few others; LauncherApps also lists the launcher's own icons
        String[][] apps = {{"com.example.phone", "Phone", Intent.ACTION_DIAL, "tel"},
                {"com.android.chrome", "Chrome", null, null}, {"com.example.messages", "Messages", null, null},
                {"com.android.vending", "Play Store", null, null},
                {"com.android.settings", "Settings", Settings.ACTION_SETTINGS, null},
                {"com.example.mail", "Mail", Intent.ACTION_SENDTO, "mailto"},
                {"com.google.android.gm", "Gmail", null, null}, {"com.google.android.youtube", "YouTube", null, null},
                {"com.example.camera", "Camera", null, null}, {"com.example.notes", "Notes", null, null},
                {"com.example.maps", "Maps", null, null}, {"com.example.music", "Music", null, null}};
        // Each row is package, label, optional intent action and optional data scheme. A non-null
        // action becomes an IntentFilter on that package's MainActivity, so resolving the role
        // finds the app. For example, Phone answers ACTION_DIAL with tel data.
        for (String[] app : apps) {
            DeviceApps.install(context, app[0], app[1], false);
            if (app[2] != null) {
                IntentFilter role = new IntentFilter(app[2]);
                // Only Phone and Mail carry a scheme. The Settings filter matches the bare action.
                if (app[3] != null) role.addDataScheme(app[3]);
                shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(app[0], app[0] + ".MainActivity"), role);
            }
        }
        // Messages has no filter row, so it is made the SMS app through the telephony shadow
        // instead.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.messages");
        DeviceApps.listOwnActivities(context);
        // The device's wallpaper, one plain colour: white labels read on it as on a phone
        Bitmap wallpaper = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A single pixel is enough, because the bitmap is stretched over the whole window when the
        // frame is drawn.
        wallpaper.eraseColor(Color.rgb(40, 90, 140));
        WallpaperManager.getInstance(context).setBitmap(wallpaper);
        Intent intent;
        // The empty default means no class was given, and the intent is then built from an action.
        String activity = System.getProperty("start.activity", "");
        if (!activity.isEmpty()) {
            intent = new Intent().setClassName(context, activity);
        } else {
            intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
            // Only the MAIN action gets the HOME category. Any other action from start.action is
            // resolved as given.
            if (intent.getAction().equals(Intent.ACTION_MAIN)) intent.addCategory(Intent.CATEGORY_HOME);
            // Limiting the intent to the launcher's package keeps resolution from picking an
            // installed app that answers the same action.
            intent.setPackage(context.getPackageName());
        }
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        // If the package manager finds no match, the class name is taken from the intent's
        // explicit component instead.
        String name = resolved != null ? resolved.activityInfo.name : intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // window exists before settling.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        View root = controller.get().getWindow().getDecorView();
        // These are the qualifiers' 411 by 891 dp at xhdpi density 2: 411 × 2 = 822 and 891 × 2 =
        // 1782.
        int width = 822, height = 1782;
        // EXACTLY specs force this size whatever the views ask for. layout then places the root at
        // the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // A second settle lets work triggered by the first real layout post its results before
        // drawing.
        settle();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The system draws the wallpaper behind the launcher's see-through window
        canvas.drawBitmap(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM),
                null, new Rect(0, 0, width, height), null);
        // The window is drawn after the wallpaper, so its see-through areas show the wallpaper
        // underneath.
        root.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + name + "; window drawn to " + png.getAbsolutePath());
        System.out.println("visible texts:");
        printTexts(root);
    }

    /** Lets background work post its results and the main looper run them. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling and sleeping 100 ms give background threads about three seconds
        // to post. The final idle runs anything posted during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first walk that stops at any view not VISIBLE. Children of a hidden or gone group
     * are never printed, even if they are visible themselves.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView gives its text and an AppItemViewLite its label. Any other view gives null,
        // and only its children are visited.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof AppItemViewLite ? ((AppItemViewLite) view).getLabel() : null;
        // Empty texts are skipped as well as null ones.
        if (text != null && text.length() > 0) System.out.println("  " + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
