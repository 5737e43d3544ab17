/*
 * Holds what one asset load needs: the target file, a callback, an executor and a key picked from
 * the running SDK level when the object is built. openAsset opens a named asset as a stream and
 * returns null rather than throwing when it cannot be found. postCallback wraps a result code and
 * its data in an IconDownloadTask of kind 0 and hands it to the executor, so callback.onResult
 * runs wherever that executor runs its tasks.
 */
package app.download;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profile.VersionKeys;

import exec.TaskExecutor;

public final class AssetFileLoader {
    public final File file;
    public final LoadCallback callback;
    public final Executor executor;
    public byte[] bytes;
    public final String assetName;
    public boolean fallbackUsed;
    public final byte[] sdkKey;
    public DataChunk[] chunks;

    public AssetFileLoader(AssetManager manager, TaskExecutor executor, LoadCallback callback, String assetName, File file) {
        super();
        this.fallbackUsed = false;
        this.executor = executor;
        this.callback = callback;
        this.assetName = assetName;
        this.file = file;
        int sdk = Build.VERSION.SDK_INT;
        // Key for the running SDK level; none outside 24..33.
        byte[] key;
        if(sdk < 24 || sdk > 33) {
            key = null;
        }
        else {
            // Several levels share one key: 24 and 25 both take sdk24, 28 to 30 take sdk28, and 31
            // to 33 take sdk31, so a device on SDK 29 gets VersionKeys.sdk28.
            switch(sdk) {
                case 24:
                case 25: {
                    key = VersionKeys.sdk24;
                    break;
                }
                case 26: {
                    key = VersionKeys.sdk26;
                    break;
                }
                case 27: {
                    key = VersionKeys.sdk27;
                    break;
                }
                case 28:
                case 29:
                case 30: {
                    key = VersionKeys.sdk28;
                    break;
                }
                case 31:
                case 32:
                case 33: {
                    key = VersionKeys.sdk31;
                    break;
                }
                default: {
                    key = null;
                }
            }
        }

        this.sdkKey = key;
    }

    /**
     * Callers must check for null, which stands for an asset that openFd could not open; any other
     * IOException still propagates to the caller.
     */
    public FileInputStream openAsset(AssetManager manager, String name) throws IOException {
        FileInputStream stream;
        try {
            stream = manager.openFd(name).createInputStream();
        }
        catch(FileNotFoundException e) {
            String message = e.getMessage();
            // openFd cannot open assets stored compressed in the package, and that failure
            // mentions "compressed" in its message; only in that case is the callback told before
            // null is returned.
            if(message != null && message.contains("compressed")) {
                this.callback.onCompressedAsset();
            }

            stream = null;
        }

        return stream;
    }

    public void postCallback(int code, Serializable data) {
        // The final 0 selects the kind 0 branch of IconDownloadTask.run, which passes code and
        // data to this loader's callback.onResult.
        IconDownloadTask task = new IconDownloadTask(this, code, data, 0);

        this.executor.execute(task);
    }
}
