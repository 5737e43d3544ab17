// Stand-in for AdMob's CSI (client-side instrumentation) reporter, renamed csi.SettingsBackupBinding: it keeps
// its setup in memory and sends nothing.
package csi;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsBackupBinding {
    public Context context;
    public String afmaVersion;
    public String label;
    public AtomicBoolean fileLoggingEnabled;
    public File dataFile;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public final Map<String, Object> paramRules = new LinkedHashMap<>();
}
