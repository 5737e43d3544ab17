/*
 * Receives a compressed-asset signal and coded results with their data.
 */
package app.download;

public interface LoadCallback {
    void onCompressedAsset();

    void onResult(int code, Object data);
}
