/*
 * Runs one of several small UI actions, chosen by an integer kind, against a target object whose
 * type each kind assumes. Most kinds do a single call. Some post this same runnable again, so one
 * instance works as a repeating task. The storage check retries every 500 ms. The desktop page
 * steps repeat every second. The slide menu scroll reposts until it stops moving.
 */
package androidx.activity;

import app.compat.ErrorLogger;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.measurement.HolderGroup;


import app.reward.RewardListener;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;


import androidx.fragment.app.ListFragment;
import androidx.fragment.app.FragmentManager;

import logging.Logger2;

import app.home.weather.TimeDialogB;
import app.home.weather.TimeDialogC;
import app.home.view.ClockItemView;
import app.home.view.ShortcutClickListener;
import app.drop.HomeDragController;
import app.utils.CommonUtils;
import app.ads.RewardedAdManager;
import app.ads.RewardedFullScreenCallback;
import app.library.AppLibraryHolder;
import androidx.customview.widget.ViewDragHelper;

public final class CallbackRunnable implements Runnable
{
    /**
     * Selects the branch taken by run(); a value with no matching case makes run() do nothing.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the case for kind casts it to, or run() throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }





    @Override
    public final void run()
    {
        // Cases 18, 21, 22 and 23 reschedule this same instance, so its kind and target stay fixed
        // across every repetition.
        switch (kind) {
            case 4: 
                // The toolbar's menu view and its presenter are private; showOverflowMenu makes
                // the same null checks before it opens the overflow menu.
                ((Toolbar)target).showOverflowMenu();
                break;
            case 6:
                ((ViewDragHelper)target).abort();
                break;
            case 8:
                ErrorLogger.log(target);
                SystemClock.uptimeMillis();
                throw null;
            case 11:
                // Passing the list view as both parent and child reports the list itself as newly
                // focusable, so the view hierarchy can give it focus.
                ViewGroup root = ((ListFragment)target).getListView();
                root.focusableViewAvailable(root);
                break;
            case 13:
                ((FragmentManager)target).executePendingTransactions();
                break;
            case 18:
                // Below Android R nothing happens, and the runnable is not reposted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    Logger2.log("runnableWallpaperPermission ------ " + Environment.isExternalStorageManager());
                    // Without all-files access, the same runnable is posted again on the main
                    // handler, so the check repeats every 500 ms until access is granted.
                    if (Environment.isExternalStorageManager())
                    {
                        ((Home) target).refreshWallpaperAndWeather();
                    }
                    else
                    {
                        ((Home) target).mainHandler.postDelayed(this, 500L);
                    }
                }
                break;

            case 19: // show the loaded ad, or a toast when none is ready
                RewardedAdManager adManager = RewardedAdManager.getInstance();
                np ad = adManager.ad;
                SettingsIconStyle settingsiconstyle = (SettingsIconStyle)target;

                AppLibraryHolder gg = new AppLibraryHolder(19, this);
                // Ends false only when the manager holds no ad, which is the single path to the
                // toast below.
                boolean setCall = true;
                if (ad == null)
                {
                    setCall = false;
                }
                else
                {
                    RewardedFullScreenCallback callback = new RewardedFullScreenCallback(adManager, false, settingsiconstyle);
                    ad.c.w = callback;
                    ad.b(settingsiconstyle, new RewardListener(adManager, gg, 17));
                    setCall = true;
                }
                if (!setCall)
                {
                    Toast.makeText(settingsiconstyle, R.string.ad_not_yet, Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:
                SettingsWallpapersDetail settingsapptabsdetail = (SettingsWallpapersDetail)target;
                // Moves the panel down by its own height while making it fully opaque, so it sits
                // just out of view, ready to slide in.
                settingsapptabsdetail.binding.bottomPanel.setTranslationY(settingsapptabsdetail.binding.bottomPanel.getHeight());
                settingsapptabsdetail.binding.bottomPanel.setAlpha(1.0F);
                settingsapptabsdetail.binding.chooseLock.animate().alpha(1.0F).setListener(new androidx.appcompat.widget.AnimationEndActionListener(8, this)).start();
                break;
            case 21:
                // Steps one page to the left, then reschedules one second later. From page 2 the
                // desktop goes to 1, then 0, and at 0 it stays but keeps rescheduling.
                int current = ((Desktop) Home.instance.views.desktop).getCurrentItem();
                if (current > 0)
                {
                    ((Desktop) Home.instance.views.desktop).setCurrentItem(current - 1);
                }
                ((HomeDragController)target).handler.postDelayed(this, 1000L);
                break;
            case 22:
                int pos = ((Desktop) Home.instance.views.desktop).getCurrentItem();
                // With 3 pages, positions 0 and 1 advance one page. Position 2 equals size - 1, so
                // a new page is added instead, letting a drag past the last page create space.
                if (pos < ((Desktop) Home.instance.views.desktop).pages.size() - 1)
                {
                    ((Desktop) Home.instance.views.desktop).setCurrentItem(pos + 1);
                }
                else if (pos == ((Desktop) Home.instance.views.desktop).pages.size() - 1)
                {
                    ((Desktop) Home.instance.views.desktop).addPage(true);
                }
                ((HomeDragController)target).handler.postDelayed(this, 1000L);
                break;
            case 23:
                SlideMenu slideMenu = (SlideMenu)target;
                // Saves the scroll position before scrolling, to detect whether the scroll by
                // currentPage pixels moved at all.
                int y = ((ScrollViewExt) slideMenu.binding.C).getScrollY();
                ((ScrollViewExt) slideMenu.binding.C).scrollBy(0, slideMenu.currentPage);
                // From y = 100 with a step of 20, the view reaches 120 and the task is posted
                // again. At a scroll edge y does not change, so the loop ends; a step of 0 ends it
                // at once.
                if(y != ((ScrollViewExt) slideMenu.binding.C).getScrollY() && slideMenu.currentPage != 0) {
                    slideMenu.post(this);
                }
                break;
            case 24:
                ((TimeDialogB)target).postInvalidate();
                break;
            case 25:
                ((TimeDialogC)target).postInvalidate();
                break;
            case 26:
                ((ClockItemView)target).postInvalidate();
                break;
            case 27:
                Home instance = Home.instance;
                AppManager manager = AppManager.get();
                // Looks up the app for the shortcut's item and launches it, passing the holder's
                // icon view as the launch source.
                instance.launchApp(manager.findApp(((ShortcutClickListener)target).item), ((ShortcutClickListener)target).holder.getIconView());
                break;
        }
    }
}
