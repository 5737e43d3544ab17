/*
 * Wraps android.util.Log with a level filter and also carries static helpers and implementations
 * of several ads-library interfaces. The level field drives both sides: a log call passes only
 * when level is at or below that call's Log constant, and s, r and l succeed only when level is 1.
 * getInstance lazily creates one shared instance at DEBUG, and the static helpers do not use any
 * instance.
 */
package work;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import adsruntime.AdsRuntime;
import adutil.AdLogger;

import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.db_2;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.i91;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.q50;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.ye;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zr;

import csi.SettingsBackupBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class WorkLogger implements com.google.android.gms.internal.ads.f_2, com.google.android.gms.internal.ads.s, m3_2, i91, zr, ck, dk {
    public static WorkLogger instance;

    /**
     * Compared against the Log priority constants; with the default 7, debug, info, warn and error
     * all stay silent because ERROR is 6.
     */
    public final int level;

    public WorkLogger() {
        this.level = 7;
    }


    public WorkLogger(int level) {
        this.level = level;
    }

    /**
     * The second argument is ignored; the level is set exactly as in the one-argument constructor.
     */
    public WorkLogger(int level, int unused) {
        this.level = level;
    }


    /**
     * Synchronized so concurrent first calls share one instance; at DEBUG (3) all four log methods
     * pass their check.
     */
    public static synchronized WorkLogger getInstance() {
        if (instance == null) {
            instance = new WorkLogger(Log.DEBUG);
        }
        return instance;
    }

    /**
     * Prefixes the tag with "WM-" and cuts it to at most 20 characters.
     */
    public static String tagFor(final String tag) {
        // Only the caller's tag is cut; a 25-character tag keeps its first 20 characters, giving a
        // 23-character result after the prefix.
        final int tagMaxLen = 20;

        final int rTotalLen = tag.length();
        // Capacity 23 is the 3-character prefix plus the 20-character tag limit.
        final StringBuilder rResult = new StringBuilder(23);

        rResult.append("WM-");
        if (rTotalLen >= tagMaxLen) {
            rResult.append(tag.substring(0, tagMaxLen));
        } else {
            rResult.append(tag);
        }

        return rResult.toString();
    }

    public void debug(String tag, String message, Throwable... errors) {
        // Only the first throwable is passed on; any further ones are dropped.
        if (level <= Log.DEBUG) {
            if (errors.length >= 1) {
                Log.d(tag, message, errors[0]);
            } else {
                Log.d(tag, message);
            }
        }
    }

    public void error(String tag, String message, Throwable... errors) {
        if (level <= Log.ERROR) {
            if (errors.length >= 1) {
                Log.e(tag, message, errors[0]);
            } else {
                Log.e(tag, message);
            }
        }
    }

    public void info(String tag, String message, Throwable... errors) {
        if (level <= Log.INFO) {
            if (errors.length >= 1) {
                Log.i(tag, message, errors[0]);
            } else {
                Log.i(tag, message);
            }
        }
    }

    public void warn(String tag, String message, Throwable... errors) {
        if (level <= Log.WARN) {
            if (errors.length >= 1) {
                Log.w(tag, message, errors[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }

    /**
     * Wires a controller, callbacks and a failure callback around one q5_2 built from the context,
     * then, holding that object's lock, builds the client on the ads runtime looper. The client is
     * stored into the q5_2 and its i() is called before the lock is released, and the returned
     * controller is the one the callbacks were given.
     */
    public static final db_2 create(final Context context, final bb_2 listener) {
        final q5_2 c = new q5_2(context);
        final db_2 associationController = new db_2(c);
        final wo0 callbacks = new wo0(2, c, listener, associationController);
        final q50 failureCallback = new q50(c, associationController, 6);
        synchronized (c.b) {
            ab_2 client = new ab_2((Context) c.d, AdsRuntime.instance.looperSource.getLooper(), callbacks, failureCallback, 0);
            c.c = client;
            client.i();
            return associationController;
        }
    }

    /**
     * Entries with a null key are skipped; each value must be a List of Strings, and each element
     * becomes its own pair, so {"a": ["1", "2"]} yields two pairs both keyed "a". map.size() is
     * only the starting capacity.
     */
    public static ArrayList flattenMap(Map map) {
        ArrayList flattenedList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            Iterator it = ((List) entry.getValue()).iterator();
            while (it.hasNext()) {
                flattenedList.add(new j5_2((String) entry.getKey(), (String) it.next()));
            }
        }
        return flattenedList;
    }

    /**
     * Both checks run before any field of target is written, so a missing context or an empty
     * version leaves target unchanged.
     */
    public static final void initConfig(SettingsBackupBinding target, jn csiConfig) {
        if (((Context) csiConfig.x) == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        if (TextUtils.isEmpty((String) csiConfig.z)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        target.context = (Context) csiConfig.x;
        target.afmaVersion = (String) csiConfig.z;
        target.label = (String) csiConfig.A;
        target.fileLoggingEnabled = new AtomicBoolean(false);
        ((AtomicBoolean) target.fileLoggingEnabled).set(((Boolean) ye.c.m()).booleanValue());
        // The data file is set only when file logging is enabled and the external storage
        // directory is non-null; otherwise dataFile is left as it was.
        if (((AtomicBoolean) target.fileLoggingEnabled).get()) {
            File external = Environment.getExternalStorageDirectory();
            if (external != null) {
                target.dataFile = new File(external, "sdk_csi_data.txt");
            }
        }
        Map em = (Map) csiConfig.y;
        for (Map.Entry entry : (Set<Map.Entry>) em.entrySet()) {
            ((LinkedHashMap) target.params).put((String) entry.getKey(), (String) entry.getValue());
        }
        // The background task is submitted before the three parameter rules below are added to
        // target.
        vr.a.execute(new z7_2(8, target));
        ((Map) target.paramRules).put("action", fe.b);
        ((Map) target.paramRules).put("ad_format", fe.b);
        ((Map) target.paramRules).put("e", fe.c);
    }

    @Override
    public final long i(long j) {
        return j;
    }

    @Override
    public final long a(com.google.android.gms.internal.ads.r_2 r_2Var) {
        return -1L;
    }

    @Override
    public final h0_2 s(int size, int indexInCurrentWindow) {
        // Only level 1 supports this call; every other level throws UnsupportedOperationException.
        switch (level) {
            case 1:
                return new com.google.android.gms.internal.ads.p_2();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void r(e0_2 header) {
        switch (level) {
            case 1:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void g(long j) {
    }

    @Override
    public final e0_2 b() {
        return new com.google.android.gms.internal.ads.w_2(-9223372036854775807L, 0L);
    }

    @Override
    public final void l() {
        switch (level) {
            case 1:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final JSONObject c_3(Object obj) {
        return (JSONObject) obj;
    }

    @Override
    public final Object q(JSONObject jSONObject) {
        return jSONObject;
    }

    @Override
    public void h(Object obj) {
        // The argument must be a bk, or one of the two casts fails.
        ak akVar = (ak) obj;
        AdLogger.log("Ending javascript session.");
        bk bkVar = (bk) akVar;
        HashSet hashSet = bkVar.x;
        for (Map.Entry entry : (HashSet<Map.Entry>) hashSet) {
            AdLogger.log("Unregistering eventhandler: ".concat(String.valueOf(((gi) entry.getValue()).toString())));
            // Each handler is unregistered from w under its key before the set is cleared, so a
            // second call finds nothing to unregister.
            bkVar.w.h((String) entry.getKey(), (gi) entry.getValue());
        }
        hashSet.clear();
    }
}
