package compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The named roots of a FileProvider authority, read from the provider's
 * android.support.FILE_PROVIDER_PATHS meta-data, so that a file can be turned into the provider's
 * content URI ("content://authority/name/relative path"). FileProvider keeps its own copy private.
 */
public final class FileProviderRoots {
    private static final HashMap<String, FileProviderRoots> cache = new HashMap<>();

    public final String authority;
    // Root name (the path tag's name) to its canonical directory
    public final HashMap<String, File> roots = new HashMap<>();

    private FileProviderRoots(String authority) {
        this.authority = authority;
    }

    /**
     * Parsed once per authority. Throws IllegalArgumentException when no provider of this app
     * has the authority or its paths can't be read, as FileProvider does.
     */
    public static FileProviderRoots getPathStrategy(Context context, String authority) {
        synchronized (cache) {
            FileProviderRoots strategy = cache.get(authority);
            if (strategy == null) {
                try {
                    strategy = parse(context, authority);
                } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                }
                cache.put(authority, strategy);
            }
            return strategy;
        }
    }

    private static FileProviderRoots parse(Context context, String authority) throws IOException, org.xmlpull.v1.XmlPullParserException {
        FileProviderRoots strategy = new FileProviderRoots(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            File target = baseDir(context, tag);
            if (target != null && name != null) {
                File root = path != null ? new File(target, path) : target;
                strategy.roots.put(name, root.getCanonicalFile());
            }
        }
        in.close();
        return strategy;
    }

    // The directory a path tag stands for; null for an unknown tag or a missing external volume
    private static File baseDir(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path": {
                File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-cache-path": {
                File[] dirs = ContextCompat.getExternalCacheDirs(context);
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-media-path": {
                File[] dirs = context.getExternalMediaDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            default:
                return null;
        }
    }
}
