/*
 * Runnable with two jobs, chosen by the constructor that built it. Type 0 forwards a Home, an
 * attempt count, a Handler and a callback to PermissionManager.openHomeAllFilesAccess. Type 1
 * first hands a task to the holder's guard and then checks connectivity. When the device is
 * online, it passes the item and attempt count to holder.a. When offline, it reschedules the item
 * with the attempt count raised by one, inside a database transaction, and retries starting that
 * transaction while the database is locked. On the type 1 path, onDone runs whether that work
 * succeeds or throws.
 */
package com.bo.ios.launcher.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;

import c5.h_2;
import c5.k_2;

import com.bo.ios.launcher.ui.activity.Home;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import x4.i_2;

public final class PermissionSyncRunnable implements Runnable {
    public final int type;
    public final Object source;
    public final Object target;
    /**
     * Attempt count: type 0 passes it through unchanged, and type 1 reschedules with it raised by
     * one.
     */
    public final int attempt;
    public final Runnable onDone;

    /**
     * Builds a type 0 task; the Handler is kept as the target.
     */
    public PermissionSyncRunnable(Home home, int n, Handler h, Runnable r) {
        this.type = 0;
        this.source = home;
        this.attempt = n;
        this.target = h;
        this.onDone = r;
    }

    /**
     * Builds a type 1 task; the holder supplies the context, scheduler, guard and task target used
     * in run.
     */
    public PermissionSyncRunnable(h_2 holder, i_2 ci, int n, Runnable r) {
        this.type = 1;
        this.source = holder;
        this.target = ci;
        this.attempt = n;
        this.onDone = r;
    }

    @Override
    public final void run() {
        int i = this.type;
        int n = this.attempt;
        Runnable r = this.onDone;
        Object target = this.target;
        Object source = this.source;
        switch (i) {
            case 0:
                PermissionManager.openHomeAllFilesAccess((Home) source, n, (Handler) target, r);
                return;
            default:
                h_2 holder = (h_2) source;
                i_2 ci = (i_2) target;
                k_2 scheduler = holder.d;
                e5.b_2 guard = holder.f;
                try {
                    d5.d_2 taskTarget = holder.c;
                    h8.a_2 task = new h8.a_2(5, taskTarget);
                    ((d5.k_2) guard).o(task);
                    NetworkInfo info = ((ConnectivityManager) holder.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null NetworkInfo means there is no active network, so it is handled the
                    // same as a disconnected one.
                    if (info == null || !info.isConnected()) {
                        d5.k_2 store = (d5.k_2) guard;
                        SQLiteDatabase database = store.a();
                        c8.b_2 failureHandler = new c8.b_2(6);
                        long startTime = ((f5.b_2) store.y).a();
                        while (true) {
                            // Retry while the database is locked, until the timeout has passed
                            try {
                                database.beginTransaction();
                            } catch (SQLiteDatabaseLockedException e) {
                                // Retries every 50 ms until the clock passes start plus store.z.c;
                                // for example, with start 5000 and c 1000, about 20 tries are made
                                // before the clock reaches 6000.
                                if (((f5.b_2) store.y).a() < store.z.c + startTime) {
                                    SystemClock.sleep(50);
                                    continue;
                                }
                                // Once the deadline has passed, the lock exception goes to the
                                // failure handler instead of being retried again.
                                failureHandler.a(e);
                            }
                            // Rescheduling happens inside the transaction, so it commits only if
                            // setTransactionSuccessful is reached; endTransaction in the finally
                            // block ends the transaction either way.
                            try {
                                ((c5.c_2) scheduler).a(ci, n + 1, false);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            return;
                        }
                    } else {
                        // When online, the item is passed on with the same attempt count, not the
                        // raised one.
                        holder.a(ci, n);
                        return;
                    }
                } catch (SynchronizationException e) {
                    ((c5.c_2) scheduler).a(ci, n + 1, false);
                } finally {
                    // Runs on every outcome of the type 1 path, including a
                    // SynchronizationException, so the caller is always told that the work is
                    // over.
                    r.run();
                }
                return;
        }
    }
}
