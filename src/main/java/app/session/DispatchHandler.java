/*
 * Adapts one object to many unrelated callback and helper interfaces: each constructor stores an
 * integer kind and a target, and most methods cast target to the type they need, so calling a
 * method meant for another target fails with ClassCastException. Only checkForeground and toString
 * branch on kind. Kind 10 wraps a latch released by task callbacks, kind 9 drives session start
 * and timeout bookkeeping on a b4_2, and other targets include a Trace turned into a proto, an
 * AppBarLayout, a SideSheetBehavior, a RecyclerView and a JSON config.
 */
package app.session;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.iz0;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.zzaly;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.perf.metrics.Trace;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import d6.m_2;

import e6.j_2;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ads.client.b2_2;

import t6.b4_2;
import t6.e2_2;
import t6.i3_2;
import t6.l1_2;
import t6.m2_2;
import t6.t1_2;

import u9.i_2;

import v9.v_2;
import v9.w_2;
import v9.z_2;

import app.view.drag.DragSource;

public final class DispatchHandler
        implements p5_2, iz0, e6.d_2, e6.b_2, m_2, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.Continuation, OnApplyWindowInsetsListener, com.google.android.gms.tasks.OnCanceledListener, DragSource {

    /**
     * Set by the constructor; values appearing here are 1, 8, 9, 10, 13, 17, 18, 20 and 22, but
     * only checkForeground and toString read it.
     */
    public int kind;
    /**
     * Shared object that the methods cast on each call; the two-argument constructor does not
     * check it against kind.
     */
    public Object target;
    // The insets the AppBarLayout listener applied last (the layout keeps its own copy private).
    private WindowInsetsCompat lastInsets;

    /**
     * Kind 10 uses a latch of count one. It is released by onCanceled(), onSuccess or onFailure, and
     * checkForeground blocks on it for every kind except 9.
     */
    public DispatchHandler() {
        this.kind = 10;
        this.target = new CountDownLatch(1);
    }

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 gets a fresh b2_2 with one emulator device entry, kind 22 an OkHttp pool keeping up
     * to 5 idle connections for 5 minutes, and any other kind a null target.
     */
    public DispatchHandler(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 22) {
                this.target = null;
                return;
            }
            this.target = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
            return;
        }
        b2_2 requestBuilder = new b2_2();
        // handleEmulatorBundle removes this same string again when live emulator ads are
        // requested.
        this.target = requestBuilder;
        // Emulator device id hash
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public DispatchHandler(SideSheetBehavior behavior) {
        this.kind = 13;
        this.target = behavior;
    }

    public DispatchHandler(SlidingUpPanelLayout layout) {
        this.kind = 20;
        this.target = layout;
    }

    public DispatchHandler(SlidingUpPanelLayout layout, int unused) {
        this(layout);
    }

    public DispatchHandler(RealConnectionPool pool) {
        this.kind = 22;
        this.target = pool;
    }

    /**
     * Same pool settings as kind 22, except the five-unit keep-alive is measured in the given
     * unit, e.g. SECONDS gives 5 seconds.
     */
    public DispatchHandler(TimeUnit unit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit));
    }

    public DispatchHandler(e2_2 service) {
        this.kind = 8;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
        this.target = service;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped; callers write
        // throw sneakyThrow(th) only so the compiler sees the branch end.
        throw (T) th;
    }

    @Override
    public final void T(int i8) {
        ((d6.d_2) this.target).T(i8);
    }

    @Override
    public final void U() {
        ((d6.d_2) this.target).U();
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper a_4() {
        // Calls O3 with the target's own y field and the string BANNER, then unwraps field c
        // through d() into an IObjectWrapper.
        w5.b_2 adLoader = (w5.b_2) this.target;
        return (com.google.android.gms.dynamic.IObjectWrapper) adLoader.O3(adLoader.y, null, "BANNER", null, null).c.d();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 9 runs a foreground check against the b4_2 target; every other kind blocks until its
     * latch target is counted down.
     */
    public final void checkForeground() {
        try {
            switch (this.kind) {
                case 9:
                {
                    ((b4_2) this.target).j();
                    t6.b2_2 prefs = ((m2_2) ((b4_2) this.target).w).D;
                    m2_2.f(prefs);
                    // w is given the current wall-clock time; when it returns true the G flag is
                    // set, and startSession clears it again.
                    if (prefs.w(System.currentTimeMillis())) {
                        t6.b2_2 prefs2 = ((m2_2) ((b4_2) this.target).w).D;
                        m2_2.f(prefs2);
                        prefs2.G.a(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                                new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a session starts at
                        // once only in the foreground, otherwise G stays set for a later
                        // checkSessionTimeout.
                        if (runningAppProcessInfo.importance == 100) {
                            t1_2 logger = ((m2_2) ((b4_2) this.target).w).E;
                            m2_2.h(logger);
                            logger.J.a("Detected application was in foreground");
                            startSession(System.currentTimeMillis(), false);
                        }
                    }
                    return;
                }
                // An interrupted wait, or a target that is not a latch, surfaces unchecked through
                // the catch below.
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void e(ConnectionResult resolutionResult) {
        // Error code 0 is ConnectionResult.SUCCESS: the client then runs h with its p() result;
        // any other code goes to listener p, and is dropped when no listener is set.
        if (resolutionResult.getErrorCode() == 0) {
            e6.e_2 client = (e6.e_2) this.target;
            client.h(null, client.p());
            return;
        }
        e6.c_2 listener = ((e6.e_2) this.target).p;
        if (listener != null) {
            listener.g0(resolutionResult);
        }
    }

    @Override
    public final void f(j_2 client, Object obj) {
        try {
            n6.b_2 appSetClient = (n6.b_2) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj;
            n6.d_2 service = (n6.d_2) appSetClient.q();
            n6.g_2 callback = new n6.g_2(taskSource);
            // Hand-built IAppSetService call: interface token, then 1 to mark a present argument,
            // then an empty SafeParcel object, then the callback binder that wraps the task
            // source.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int ignored = n6.a_2.a;
            data.writeInt(1);
            int header = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.finishObjectHeader(data, header);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 runs synchronously (flags 0); readException rethrows any
                // exception the service wrote into the reply, and the finally block recycles both
                // parcels either way.
                service.w.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void g(zzaly value) {
        ((xr) this.target).c(value);
    }

    public final void handleEmulatorBundle(Bundle bundle) {
        // The bundle is filed under AdMobAdapter's class name in the builder's b bundle; it must
        // be non-null because getBoolean is read from it.
        b2_2 requestBuilder = (b2_2) this.target;
        requestBuilder.b.putBundle(AdMobAdapter.class.getName(), bundle);
        // When _emulatorLiveAds is true, the emulator device entry added by the kind-1 constructor
        // is removed.
        if (AdMobAdapter.class.equals(AdMobAdapter.class)
                && bundle.getBoolean("_emulatorLiveAds")) {
            ((b2_2) this.target).d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public final boolean canDrag() {
        // canScrollVertically(1) asks about scrolling down, so dragging is allowed only once the
        // list is at its bottom.
        return !((RecyclerView) this.target).canScrollVertically(1);
    }

    @Override
    public final boolean canDrop() {
        // Direction -1 is upward: dropping is allowed only when the list is scrolled to its top.
        return !((RecyclerView) this.target).canScrollVertically(-1);
    }

    /**
     * Copies the Trace target into a z_2 proto: D and K.w, the difference of the x fields of end
     * and start, each counter's name and current value, nested subtraces, attributes and non-null
     * sessions.
     */
    public final z_2 buildTraceProto() {
        w_2 builder = z_2.Q();
        builder.o(((Trace) this.target).D);
        builder.m(((Trace) this.target).K.w);
        Trace trace = (Trace) this.target;
        i_2 start = trace.K;
        i_2 end = trace.L;
        // Example: start.x 1000 and end.x 4500 give 3500.
        builder.n(end.x - start.x);
        for (o9.c_2 counter : (Collection<o9.c_2>) ((Trace) this.target).E.values()) {
            builder.l(counter.w, counter.x.get());
        }
        Trace trace2 = (Trace) this.target;
        ArrayList subtraces = trace2.H;
        if (!subtraces.isEmpty()) {
            Iterator it = subtraces.iterator();
            while (it.hasNext()) {
                // Each subtrace is converted by a new kind-17 handler, so nesting depth sets
                // recursion depth.
                builder.k(new DispatchHandler(17, (Trace) it.next()).buildTraceProto());
            }
        }
        Map<String, String> attributes = trace2.getAttributes();
        builder.i();
        z_2.B((z_2) builder.x).putAll(attributes);
        Trace trace3 = (Trace) this.target;
        List sessions;
        // The session list is copied under its own lock so concurrent additions cannot interleave;
        // null entries are dropped.
        synchronized (trace3.G) {
            ArrayList nonNullSessions = new ArrayList();
            for (r9.a_2 session : (List<r9.a_2>) trace3.G) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        v_2[] sessionProtos = r9.a_2.b(sessions);
        // When r9.a_2.b returns null, the proto gets no session list.
        if (sessionProtos != null) {
            List sessionProtoList = Arrays.asList(sessionProtos);
            builder.i();
            z_2.D((z_2) builder.x, (List) sessionProtoList);
        }
        return (z_2) builder.g();
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        return null;
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WindowInsetsCompat newInsets;
        if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // A relayout is requested only when the stored insets change; without fitsSystemWindows, null
        // is stored. The incoming insets are always returned unchanged.
        if (!ObjectsCompat.equals(lastInsets, newInsets)) {
            lastInsets = newInsets;
            // Drawing is enabled only when a status bar foreground is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && newInsets != null && newInsets.getSystemWindowInsetTop() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Requires d() to be true, then stamps J with the timestamp, logs, passes the session id as
     * _sid, stores it in K, clears G and logs the _s event with origin auto.
     */
    public final void startSession(long timestamp, boolean includeAib) {
        ((b4_2) this.target).j();
        if (!((m2_2) ((b4_2) this.target).w).d()) {
            return;
        }
        t6.b2_2 prefs = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs);
        prefs.J.c(timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        t1_2 logger = ((m2_2) ((b4_2) this.target).w).E;
        m2_2.h(logger);
        logger.J.b("Session started, time", Long.valueOf(elapsedRealtime));
        // Session id is the timestamp in whole seconds, truncated: 12345678 ms gives 12345.
        Long sessionId = timestamp / 1000;
        i3_2 events = ((m2_2) ((b4_2) this.target).w).L;
        m2_2.g(events);
        events.C(timestamp, sessionId, "auto", "_sid");
        t6.b2_2 prefs2 = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs2);
        prefs2.K.c(sessionId.longValue());
        t6.b2_2 prefs3 = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs3);
        prefs3.G.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // _aib is added only when flag b0 is on and the caller asked for it; checkForeground
        // always passes false.
        if (((m2_2) ((b4_2) this.target).w).C.v(null, l1_2.b0) && includeAib) {
            bundle.putLong("_aib", 1L);
        }
        i3_2 events2 = ((m2_2) ((b4_2) this.target).w).L;
        m2_2.g(events2);
        events2.u(timestamp, bundle, "auto", "_s");
        m7_2.x.w.a();
        // With flag e0 on and a non-empty stored P value, a separate _ssr event carries it as
        // _ffr; an empty or null value sends nothing.
        if (((m2_2) ((b4_2) this.target).w).C.v(null, l1_2.e0)) {
            t6.b2_2 prefs4 = ((m2_2) ((b4_2) this.target).w).D;
            m2_2.f(prefs4);
            String referrer = prefs4.P.e();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                i3_2 events3 = ((m2_2) ((b4_2) this.target).w).L;
                m2_2.g(events3);
                events3.u(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * Width m minus l and n, floored at zero: m 300, l 40, n 20 give 240, while n 280 gives 0.
     */
    public final int getAvailableSpace() {
        return Math.max(
                0,
                getSideSheetWidth()
                        - ((SideSheetBehavior) this.target).l
                        - ((SideSheetBehavior)
                                        this.target)
                                .n);
    }

    public final int getSideSheetWidth() {
        return ((SideSheetBehavior) this.target).m;
    }

    /**
     * j() and n() run first; when w accepts the timestamp, G is set, p9_2.c() runs and, with flag
     * k0, m().t() too; J is updated on every call.
     */
    public final void checkSessionTimeout(long timestamp, boolean includeAib) {
        ((b4_2) this.target).j();
        ((b4_2) this.target).n();
        t6.b2_2 prefs = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs);
        if (prefs.w(timestamp)) {
            t6.b2_2 prefs2 = ((m2_2) ((b4_2) this.target).w).D;
            m2_2.f(prefs2);
            prefs2.G.a(true);
            p9_2.c();
            if (((m2_2) ((b4_2) this.target).w).C.v(null, l1_2.k0)) {
                ((m2_2) ((b4_2) this.target).w).m().t();
            }
        }
        t6.b2_2 prefs3 = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs3);
        prefs3.J.c(timestamp);
        t6.b2_2 prefs4 = ((m2_2) ((b4_2) this.target).w).D;
        m2_2.f(prefs4);
        // G may still be set from an earlier checkForeground that found the app in the background,
        // so a session can start here without a new timeout.
        if (prefs4.G.b()) {
            startSession(timestamp, includeAib);
        }
    }

    @Override
    public final String toString() {
        // Only kind 18 treats target as a reflected Field; other kinds use Object's identity-based
        // text.
        switch (this.kind) {
            case 18:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        // A new y8.e_2 context is built from the writer and the config's a to d on each call, so
        // no state carries between calls; h(obj), j() and the flush of context.b run in that
        // order.
        y8.d_2 config = (y8.d_2) this.target;
        y8.e_2 context = new y8.e_2(writer,
                config.a,
                config.b,
                config.c,
                config.d);
        context.h(obj);
        context.j();
        context.b.flush();
    }
}
