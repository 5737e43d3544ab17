package com.bo.ios.launcher.model;

import android.net.Uri;

import java.io.File;

/**
 * A file found by the home search: the file itself and, once the app's FileProvider can serve it,
 * its content URI and MIME type for opening it in another app.
 */
public class FileSearch {
    private final File file;
    private Uri uri;
    private String mimeType;

    public FileSearch(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
