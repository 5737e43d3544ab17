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
import androidx.appcompat.widget.z1_2;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.bo.ios.launcher.ui.view.widget.ScrollViewExt;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.measurement.m3_2;

import app.task.MenuHost;

import app.reward.RewardListener;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

import app.viewcompat.ViewApi16;
import app.viewcompat.ViewCompatMaps;

import androidx.fragment.app.ListFragment;
import app.page.PageDialog;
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
import app.sqlite.SqliteDatabaseWrapper;
import app.room.InvalidationTrackerHost;
import app.room.ObserverWrapper;
import app.collection.ObserverIterator;
import work.impl.WorkManagerImpl;
import work.constraints.WorkConstraintsTracker;
import concurrent.ListenableFuture;
import app.scroll.ListScrollCompat;
import app.scroll.NestedScrollHost;
import app.scroll.ScrollerState;
import app.menu.MenuBuilder;
import app.drawable.AnimatedDrawable;
import androidx.customview.widget.ViewDragHelper;
import app.cache.ReferenceCleaner;
import app.cache.ResourceReference;
import work.WorkLogger;
import work.SuccessResult;
import work.RetryResult;
import work.WorkerResult;
import work.model.WorkSpec;

/**
 * One Runnable type serves many unrelated callbacks, chosen by kind. The class of target must
 * match the branch for that kind, or the cast in run throws ClassCastException.
 */
public final class e_2 implements Runnable
{
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the pending value under data.a and resets the field before the lock is released, so a
     * value posted at the same time is either taken here or left for the next run. h is called
     * outside the lock.
     */
    private void flushPendingValue()
    {
        LiveData data = (LiveData)target;
        Object value;
        synchronized (data.a)
        {
            value = data.f;
            data.f = LiveData.k_3;
        }
        data.h(value);
    }

    /**
     * The close lock's read side is held so the database cannot be closed during the query. The
     * compareAndSet lets only one run consume a pending refresh request.
     */
    private void refreshInvalidation()
    {
        InvalidationTrackerHost host = (InvalidationTrackerHost)target;
        java.util.concurrent.locks.Lock readLock = host.database.closeLock.readLock();
        HashSet nextTables = null;
        try
        {
            readLock.lock();
            if (!host.ensureInitialized())
                return;

            if (!host.pendingRefresh.compareAndSet(true, false))
                return;

            SqliteDatabaseWrapper database = (SqliteDatabaseWrapper) host.database.openHelper.getWritableDatabase();
            // An open transaction on this connection means the log may still change, so this run
            // reads nothing.
            if (database.delegate.inTransaction())
            {
                return;
            }
            InvalidationTrackerHost tracker = (InvalidationTrackerHost) target;
            // With write-ahead logging, the read and the cleanup update happen in one transaction,
            // so rows flagged between them are not cleared unseen.
            if (tracker.database.writeAheadLogging)
            {
                SqliteDatabaseWrapper db = (SqliteDatabaseWrapper) tracker.database.openHelper.getWritableDatabase();
                db.beginTransaction();
                try
                {
                    nextTables = queryInvalidatedTables();
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
            }
            else
            {
                nextTables = queryInvalidatedTables();
            }
        }
        catch (IllegalStateException | SQLiteException exception)
        {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
        }
        finally
        {
            readLock.unlock();
        }
        // Observers are visited only after the read lock is released, and only when at least one
        // table changed.
        if (nextTables != null && !nextTables.isEmpty())
        {
            InvalidationTrackerHost tracker = (InvalidationTrackerHost) target;
            synchronized (tracker.observerMap)
            {
                ObserverIterator it = (ObserverIterator) tracker.observerMap.iterator();
                if (it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    ObserverWrapper obs = (ObserverWrapper) entry.getValue();
                    obs.getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Every path completes worker.E exactly once. A missing class name, no delegate or no stored
     * spec give success, not failure. Unmet constraints give a retry.
     */
    private void runDelegateWorker()
    {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        // A value that is not a String counts the same as an absent or empty name.
        Object objClass = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String workerClassName = (objClass instanceof String) ? (String) objClass : null;
        if (TextUtils.isEmpty(workerClassName)) {
            WorkLogger.getInstance().error(ConstraintTrackingWorker.G, "No worker to delegate to.");
            SuccessResult success = new SuccessResult();
            worker.E.i(success);
            return;
        }
        worker.F = worker.getWorkerFactory().a(
                worker.getApplicationContext(),
                workerClassName,
                worker.B);
        if (worker.F == null) {
            WorkLogger.getInstance().debug(ConstraintTrackingWorker.G, "No worker to delegate to.");
            SuccessResult success = new SuccessResult();
            worker.E.i(success);
            return;
        }
        WorkSpec workSpec = WorkManagerImpl.getInstance(worker.getApplicationContext())
                .c0.workSpecDao()
                .getWorkSpec(worker.getId().toString());
        if (workSpec == null) {
            SuccessResult success = new SuccessResult();
            worker.E.i(success);
            return;
        }
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(
                worker.getApplicationContext(),
                worker.getTaskExecutor(),
                worker
        );
        // Constraints are tracked for this single spec, and the check uses this worker's id.
        tracker.c(Collections.singletonList(workSpec));
        if (tracker.a(worker.getId().toString())) {
            WorkLogger.getInstance().debug(ConstraintTrackingWorker.G, String.format("Constraints met for delegate %s", workerClassName));
            try {
                ListenableFuture future = worker.F.startWork();
                // The delegate's result is forwarded from the background executor once its future
                // completes.
                future.addListener(
                        new androidx.appcompat.widget.j_2(worker, 10, future),
                        worker.getBackgroundExecutor()
                );
            } catch (Throwable t) {
                WorkLogger.getInstance().debug(ConstraintTrackingWorker.G,
                        String.format("Delegated worker %s threw exception in startWork.", workerClassName), t);
                // When startWork throws, the outcome depends on worker.D, read under worker.C:
                // retry if set, success otherwise.
                synchronized (worker.C) {
                    if (worker.D) {
                        WorkLogger.getInstance().debug(ConstraintTrackingWorker.G, "Constraints were unmet, Retrying.");
                        RetryResult retry = new RetryResult();
                        worker.E.i(retry);
                    } else {
                        SuccessResult success = new SuccessResult();
                        worker.E.i(success);
                    }
                }
            }
        } else {
            WorkLogger.getInstance().debug(ConstraintTrackingWorker.G,
                    String.format("Constraints not met for delegate %s. Requesting retry.", workerClassName));
            RetryResult retry = new RetryResult();
            worker.E.i(retry);
        }
    }

    /**
     * Returns the values of column 0 of each row flagged invalidated. Rows holding 2, 5 and 5 give
     * {2, 5}. The cleanup statement runs only when something was found, so an empty log causes no
     * write.
     */
    public final HashSet queryInvalidatedTables()
    {
        HashSet set = new HashSet();
        androidx.sqlite.db.SimpleSQLiteQuery query = new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Cursor cursor = ((InvalidationTrackerHost)target).database.query(query);
        try {
            while (cursor.moveToNext()) {
                set.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // Closed in finally so a failing read does not leak the cursor.
            cursor.close();
        }
        if (!set.isEmpty()) {
            InvalidationTrackerHost host = (InvalidationTrackerHost) this.target;
            host.cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            // Never returns. This branch drains the reference queue forever, so it needs a thread
            // of its own. An interrupt is re-asserted and the loop goes on.
            default: {
                ReferenceCleaner queueObj = (ReferenceCleaner)target;
                queueObj.getClass();
                while (true) {
                    try {
                        queueObj.cleanup((ResourceReference) queueObj.referenceQueue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 0: {
                j_2 callback = (j_2)target;
                try
                {
                    j_2.k(callback);
                }
                catch (IllegalStateException e)
                {
                    // Only this exact message, raised after state has been saved, is swallowed.
                    // Any other IllegalStateException propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState"))
                        throw e;
                }
                break;
            }
            case 1:
                MenuHost host = (MenuHost)target;
                Window.Callback w = host.windowCallback;
                Menu menu = host.getMenu();
                MenuBuilder jm = (MenuBuilder) (menu instanceof MenuBuilder ? menu : null);
                if (jm != null) {
                    jm.w();
                }
                // The calls to w and v are in try/finally so v still runs when a window callback
                // throws. If either callback refuses, the menu is cleared so no half-built menu is
                // shown.
                try {
                    menu.clear();
                    if (!w.onCreatePanelMenu(0, menu) || !w.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (jm != null) {
                        jm.v();
                    }
                }
                break;
            case 2:
                AnimatedDrawable drawable = (AnimatedDrawable)target;
                drawable.animate(true);
                drawable.invalidateSelf();
                break;
            case 3: 
                z1_2 view = (z1_2)target;
                view.H = null;
                view.drawableStateChanged();
                break;
            case 4: 
                // The toolbar's menu view and its presenter are private; showOverflowMenu makes
                // the same null checks before it opens the overflow menu.
                ((Toolbar)target).showOverflowMenu();
                break;
            case 5:
                NestedScrollHost foo = (NestedScrollHost)target;
                if(foo.animating) {
                    // Restarts the ramp from now. A stopTime of -1 means no stop has been
                    // requested.
                    if(foo.needsReset) {
                        foo.needsReset = false;
                        ScrollerState scroller = foo.scroller;
                        scroller.getClass();
                        scroller.startTime = scroller.deltaTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.stopValue = 0.5f;
                    }

                    ScrollerState scroller = foo.scroller;
                    // Done only after a stop was requested and its ramp-down has also elapsed.
                    boolean finished = scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration;
                    if(finished || !foo.shouldAnimate()) {
                        foo.animating = false;
                        break;
                    }

                    // A single ACTION_CANCEL is sent so the target view drops the touch gesture it
                    // was handling before scrolling takes over.
                    if(foo.needsCancel) {
                        foo.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        foo.target.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (scroller.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.getValueAt(currentTime);
                    long elapsed = currentTime - scroller.deltaTime;
                    scroller.deltaTime = currentTime;
                    // 4v(1-v) is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. With 16 ms
                    // elapsed, v = 0.5 and targetVelocity 2, dy = 16 * 1 * 2 = 32. The int cast
                    // truncates toward zero.
                    int dy = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocity);
                    ListScrollCompat.scrollListBy(foo.listView, dy);
                    WeakHashMap animators = ViewCompatMaps.animatorMap;
                    // The step repeats on each animation frame while animating stays true.
                    ViewApi16.postOnAnimation(foo.target, this); // runs this again on the next animation frame
                }
                break;
            case 6:
                ((ViewDragHelper)target).abort();
                break;
            case 7:
                synchronized (this)
                {
                    ((androidx.databinding.l_2) target).c = false;
                }
                for (;;)
                {
                    Reference ref = androidx.databinding.l_2.q.poll();
                    if (ref == null)
                        break;
                    if (ref instanceof androidx.databinding.m_2)
                    {
                        ((androidx.databinding.m_2) ref).a();
                    }
                }
                View view2 = ((androidx.databinding.l_2) target).e;
                // Removing before adding keeps the listener registered once, even when this runs
                // repeatedly while detached. An attached view gets d() at once.
                if (!view2.isAttachedToWindow())
                {
                    View view3 = ((androidx.databinding.l_2) target).e;
                    androidx.databinding.h_2 listener = androidx.databinding.l_2.r;
                    view3.removeOnAttachStateChangeListener(listener);
                    ((androidx.databinding.l_2) target).e.addOnAttachStateChangeListener(listener);
                }
                else
                {
                    ((androidx.databinding.l_2) target).d();
                }
                break;
            case 8:
                ErrorLogger.log(target);
                SystemClock.uptimeMillis();
                throw null;
            case 9:
                flushPendingValue();
                break;
            case 10:
                ((PageDialog)target).dismissNow();
                break;
            case 11:
                ViewGroup root = ((ListFragment)target).getListView();
                root.focusableViewAvailable(root);
                break;
            case 13:
                ((FragmentManager)target).executePendingTransactions();
                break;
            case 14:
                refreshInvalidation();
                break;
            case 15: 
                ViewPager vp = (ViewPager)target;
                vp.setScrollState(0);
                vp.w();
                break;
            case 16:
                Worker worker = (Worker)target;
                try {
                    WorkerResult result = worker.doWork();
                    worker.B.i(result);
                } catch (Throwable t) {
                    worker.B.j(t);
                }
                break;
            case 17:
                runDelegateWorker();
                break;
            case 18:
                // Polls every 500 ms until all-files access is granted. Below Android R nothing
                // happens and nothing is reposted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    Logger2.log("runnableWallpaperPermission ------ " + Environment.isExternalStorageManager());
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
                boolean setCall = true;
                // When no ad is loaded, only the toast is shown.
                if (ad == null)
                {
                    setCall = false;
                }
                else
                {
                    RewardedFullScreenCallback callback = new RewardedFullScreenCallback(adManager, false, settingsiconstyle);
                    // The full-screen callback is set before the ad is shown, so it gets the ad's
                    // events.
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
                // The panel starts one full height lower and fully opaque, ready to slide in while
                // the header fades in.
                settingsapptabsdetail.binding.bottomPanel.setTranslationY(settingsapptabsdetail.binding.bottomPanel.getHeight());
                settingsapptabsdetail.binding.bottomPanel.setAlpha(1.0F);
                settingsapptabsdetail.binding.chooseLock.animate().alpha(1.0F).setListener(new androidx.appcompat.widget.d_2(8, this)).start();
                break;
            case 21:
                // Moves back one page, never below page 0. The repost is unconditional, so the
                // owner of handler must remove this callback to stop the paging.
                int current = ((Desktop) Home.instance.views.desktop).getCurrentItem();
                if (current > 0)
                {
                    ((Desktop) Home.instance.views.desktop).setCurrentItem(current - 1);
                }
                ((HomeDragController)target).handler.postDelayed(this, 1000L);
                break;
            case 22:
                int pos = ((Desktop) Home.instance.views.desktop).getCurrentItem();
                // Moves forward one page. On the last page a new page is added instead. With 3
                // pages and pos 2, addPage runs. Reposts every 1000 ms, like the previous case.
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
                // Scrolls by currentPage pixels per step. It reposts only while the scroll
                // position still changes and the step is non-zero, so it stops at either edge.
                int y = ((ScrollViewExt) slideMenu.binding.C).getScrollY();
                ((ScrollViewExt) slideMenu.binding.C).scrollBy(0, slideMenu.currentPage);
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
                // Launches the app that AppManager finds for the shortcut's item, with the
                // holder's icon view passed alongside.
                instance.launchApp(manager.findApp(((ShortcutClickListener)target).item), ((ShortcutClickListener)target).holder.getIconView());
                break;
            case 28:
                com.bumptech.glide.n_2 foo2 = (com.bumptech.glide.n_2) target;
                foo2.y.f(foo2);
                break;
        }
    }
}
