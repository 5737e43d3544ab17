/*
 * Handles legacy install-shortcut broadcasts. It reads the name and launch intent from the extras
 * and skips a shortcut whose package was recorded as installed within the last 5 seconds. It then
 * resolves an icon from a resource reference, falling back to the bitmap extra. Finally it builds
 * an Item, saves the icon under a key made from the item's id, package and class name, and adds
 * the item to the desktop when the home activity and its views exist. Any exception is logged
 * instead of thrown.
 */
package com.bo.ios.launcher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import androidx.core.content.res.ResourcesCompat;

import core.AppContext;

import logging.Logger2;

import app.utils.CommonUtils;

import app.launcher.model.LauncherSettings;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {

            // Without extras there is no name, intent or icon to read, so the broadcast is
            // ignored.
            if (intent.getExtras() == null) return;

            Logger2.log("ShortcutReceiver onReceive " + intent.toString());

            String name = intent.getExtras().getString(Intent.EXTRA_SHORTCUT_NAME);

            Intent shortCutIntent = (Intent) intent.getExtras().get(Intent.EXTRA_SHORTCUT_INTENT);

            // The install-time check runs only when the launch intent names a component, since the
            // preference key is built from its package name; a null intent still goes on to item
            // creation.
            if (shortCutIntent != null && shortCutIntent.getComponent() != null) {

                BaseSettings settings = LauncherSettings.getInstance();
                // A package with no recorded install time reads as 0, so the elapsed time is huge
                // and the shortcut is kept.
                long lastInstalled = settings.get(AppContext.context.getString(R.string.pref_key__time_install_) + shortCutIntent.getComponent().getPackageName(), 0L);
                // A shortcut that arrives within 5 s of the recorded install time is skipped.
                // For example, install at t and broadcast at t+3000 returns here, while t+6000 is
                // kept.
                if (System.currentTimeMillis() - lastInstalled <= 5000L) {
                    Logger2.log("tạo shortcut ngay lúc cài app. bỏ qua");
                    return;
                }
            }

            Drawable icon = null;

            try {

                Parcelable iconParcel = intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                // getParcelable returns null when the extra is absent, so this instanceof test
                // fails and the bitmap fallback below is used.
                if (iconParcel instanceof Intent.ShortcutIconResource) {
                    Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) iconParcel;
                    Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                    // With null type and package, getIdentifier needs a fully qualified resource
                    // name and returns 0 when nothing matches; getDrawable then throws for id 0,
                    // which lands in the catch.
                    int id =
                            resources.getIdentifier(iconResource.resourceName, null, null);
                    icon = ResourcesCompat.getDrawable(resources, id, null);
                }

                if (icon == null) {
                    icon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
                }

            } catch (Exception e) {
                Logger2.logError("ShortcutReceiver " + e.getMessage());
                // Any lookup failure, such as a package unknown to getResourcesForApplication,
                // falls back to the raw bitmap extra.
                icon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
            } finally {
                // Runs after either path and acts only if no icon was set by then.
                if (icon == null) {
                    icon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
                }
            }

            Item item = Item.newShortcutItem(shortCutIntent, name);

            // The icon file key joins id, package and class name with underscores, so an item with
            // id 7 for com.example/com.example.Main gives 7_com.example_com.example.Main.
            CommonUtils.saveIconBitmap(context, CommonUtils.drawableToBitmap(icon), item.getId() + "_" + item.getPackageName() + "_" + item.getClassName());
            // The icon is saved even when Home is not running; the item is placed on the desktop
            // only while Home and its views exist.
            if (Home.instance != null && Home.instance.views != null)
                ((Desktop) Home.instance.views.desktop).addItem(item);
        } catch (Exception e) {
            // Failures such as a ClassCastException from a non-Intent shortcut extra are logged,
            // so a bad broadcast never escapes onReceive.
            Logger2.logException(e);
        }

    }

}
