/*
 * Tests shortcuts that other apps pin to the desktop. The legacy INSTALL_SHORTCUT broadcast is
 * skipped if the target app was installed within the last five seconds, since that install has
 * just placed the app's icon. Otherwise the shortcut's bitmap is written under the files directory
 * and the desktop icon is drawn from it. A PinItemRequest backed by a proxy system side opens
 * ConfirmPinActivity, whose Add button accepts the request and places the shortcut. shortcut and
 * shownColour search every desktop page, not only the first.
 */
package jobs.start;

import static jobs.start.StartHome.*;
import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;

import app.home.view.CellLayout;
import app.launcher.model.ItemKind;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.ConfirmPinActivity;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;

import example.DeviceApps;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Shortcuts other apps pin, by the legacy broadcast and by a PinItemRequest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHome.Phone.class)
public class PinShortcutTest {
    /**
     * The shortcut targets packageName.MainActivity and carries an 8x8 solid red bitmap, which
     * shownColour later looks for on screen.
     */
    private static Intent installShortcut(String packageName, String name) {
        Intent target = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName(packageName, packageName + ".MainActivity"));
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        return new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
    }

    /** The colour at the middle of the icon that the desktop shows for the item. */
    private static int shownColour(Home home, Item item) {
        // Every cell whose tag is this very Item instance, compared with ==, is drawn scaled to
        // 48x48, and the centre pixel at 24,24 is read; with no matching cell or no icon, the
        // bitmap stays transparent and 0 is returned.
        Bitmap shown = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        for (Object page : ((Desktop) home.views.desktop).pages) {
            for (View cell : ((CellLayout) page).getAllCells()) {
                Drawable icon = cell.getTag() == item ? ((AppItemViewLite) cell).getIcon() : null;
                if (icon == null) continue;
                icon.setBounds(0, 0, 48, 48);
                icon.draw(new Canvas(shown));
            }
        }
        return shown.getPixel(24, 24);
    }

    private static Item shortcut(Home home, String name) {
        List<Item> shown = new ArrayList<>();
        for (Object page : ((Desktop) home.views.desktop).pages) shown.addAll(items(page));
        Item item = find(shown, name);
        // A matching label on an app or folder does not count; only a SHORTCUT item is returned.
        return item != null && item.getType() == ItemKind.SHORTCUT ? item : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void legacyShortcutIsSkippedWithinFiveSecondsOfItsAppsInstall() {
        Home home = startHome();
        // Mail's install puts its icon on the desktop; the store's shortcut at install would repeat it
        DeviceApps.install(context(), "com.example.mail", "Mail", true);
        // The broadcast is sent right after Mail's install, within the five-second window.
        context().sendBroadcast(installShortcut("com.example.mail", "Inbox"));
        idle();
        // A single idle() is enough here because the test expects nothing to be added.
        assertNull(shortcut(home, "Inbox"));

        // Camera was on the phone before the launcher started: no install time is recorded
        context().sendBroadcast(installShortcut("com.example.camera", "Selfie"));
        waitFor(() -> shortcut(home, "Selfie") != null);
        Item selfie = shortcut(home, "Selfie");
        assertNotNull(selfie);
        // The icon is saved as icons/<id>_<package>_<class>.png under the app's files directory.
        assertTrue(new File(context().getFilesDir(), "icons/" + selfie.getId() + "_com.example.camera_com.example.camera.MainActivity.png").exists());
        // The desktop shows the icon the shortcut came with, read back from that file
        waitFor(() -> shownColour(home, selfie) == Color.RED);
        assertEquals(Color.RED, shownColour(home, selfie));
    }

    @Test
    public void confirmPinShowsTheShortcutsLabelAndAddPutsItOnTheDesktop() {
        Home home = startHome();
        ShortcutInfo info = new ShortcutInfo.Builder(context(), "compose").setShortLabel("Compose")
                .setActivity(new ComponentName("com.example.camera", "com.example.camera.MainActivity"))
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .setIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).build();
        // A one-element array lets the proxy's lambda change the flag that the test reads
        // afterwards.
        boolean[] accepted = {false};
        // The system side of the request: valid until answered, accept() reports the answer
        IPinItemRequest inner = (IPinItemRequest) Proxy.newProxyInstance(IPinItemRequest.class.getClassLoader(),
                new Class<?>[] {IPinItemRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getShortcutInfo": return info;
                        case "isValid": return !accepted[0];
                        case "accept": accepted[0] = true; return true;
                        default: return null;
                    }
                });
        // The request is built through its constructor by reflection, wrapping the proxy as a
        // shortcut-type request.
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(IPinItemRequest.class, inner),
                ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);

        ConfirmPinActivity confirm = Robolectric.buildActivity(ConfirmPinActivity.class, intent).setup().get();
        // The confirm screen shows the short label taken from the request's ShortcutInfo.
        assertEquals("Compose", confirm.binding.labelView.getText().toString());
        confirm.binding.addButton.performClick();
        waitFor(() -> shortcut(home, "Compose") != null);
        // The request must have been accepted, not merely read, when the shortcut appears.
        assertTrue(accepted[0]);
        assertNotNull(shortcut(home, "Compose"));
    }
}
