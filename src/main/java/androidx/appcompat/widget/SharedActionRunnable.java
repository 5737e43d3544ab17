package androidx.appcompat.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.adapter.AppItemViewHolder2;
import app.adapter.AppResultHolder;
import app.ads.RewardedAdManager;
import app.ads.RewardedFullScreenCallback;
import app.icon.AppIconItemBinding;
import app.launcher.model.IndexListener;
import app.library.AppLibraryHolder;
import app.settings.handlers.WallpaperResultTask;
import app.settings.handlers.WallpaperTarget;
import app.task.GenericHandler;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.measurement.HolderGroup;

import logging.Logger2;

/**
 * Runnable shared by several callers; kind picks the job. owner holds the first constructor argument and argument the
 * other one, whichever constructor made it. 12 and 16 run on a background thread, the others on
 * the UI thread.
 */
public final class SharedActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SharedActionRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public SharedActionRunnable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16: {
                // Background: which app answers HOME. 0 this launcher, 1 another launcher is the
                // default, 2 none is chosen (the system resolver answers). The listener gets the
                // state on the main thread.
                Context context = (Context) owner;
                Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
                ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
                int state;
                if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
                    state = 2;
                } else if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    state = 0;
                } else {
                    state = 1;
                }
                IndexListener listener = (IndexListener) argument;
                new Handler(Looper.getMainLooper()).post(() -> listener.onPageSelected(state));
                return;
            }
            case 11: {
                // Transformers, "watch an ad" confirmed: the loaded rewarded ad is shown. The
                // reward goes to GenericHandler.onUserEarnedReward, which reads this object back:
                // argument the transformer to unlock, owner the list's listener holding the screen.
                SettingsTransformers activity = (SettingsTransformers) ((AppLibraryHolder) owner).target;
                RewardedAdManager manager = RewardedAdManager.getInstance();
                np ad = manager.ad;
                if (ad == null) {
                    Toast.makeText(activity, R.string.ad_not_yet, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every transformer is unlocked on its own, so the next ad is loaded after this one
                ad.c.w = new RewardedFullScreenCallback(manager, true, activity);
                ad.b(activity, new GenericHandler(18, this));
                return;
            }
            case 12: {
                // Wallpaper detail (background): the loaded wallpaper is set for the chosen
                // screens, then the screen reports and closes on the UI thread
                SettingsWallpapersDetail activity = (SettingsWallpapersDetail) owner;
                WallpaperTarget target = (WallpaperTarget) argument;
                int result = 0;
                try {
                    Bitmap bitmap = activity.thumbnail;
                    WallpaperManager manager = WallpaperManager.getInstance(activity);
                    if (Build.VERSION.SDK_INT >= 24) {
                        int which;
                        if (target == WallpaperTarget.LOCKSCREEN) {
                            which = WallpaperManager.FLAG_LOCK;
                        } else if (target == WallpaperTarget.HOME) {
                            which = WallpaperManager.FLAG_SYSTEM;
                        } else {
                            which = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                        }
                        manager.setBitmap(bitmap, null, true, which);
                    } else {
                        // One wallpaper serves both screens before API 24
                        manager.setBitmap(bitmap);
                    }
                } catch (Exception e) {
                    Logger2.logError("set wallpaper " + e.getMessage());
                    result = 1;
                }
                activity.runOnUiThread(new WallpaperResultTask(this, result));
                return;
            }
            case 13: {
                // App Library search row pressed: the app opens from its icon
                AppResultHolder holder = (AppResultHolder) owner;
                int position = holder.getAdapterPosition();
                if (Home.instance != null && position >= 0 && position < holder.adapter.apps.size()) {
                    Home.instance.launchApp((App) holder.adapter.apps.get(position), ((AppIconItemBinding) argument).icon);
                }
                return;
            }
            case 14: {
                // Home search app pressed: the app opens from its icon
                AppItemViewHolder2 holder = (AppItemViewHolder2) owner;
                int position = holder.getAdapterPosition();
                if (Home.instance != null && position >= 0 && position < holder.adapter.items.size()) {
                    Home.instance.launchApp((App) holder.adapter.items.get(position), (View) ((HolderGroup) argument).y);
                }
                return;
            }
        }
    }
}
