// Stand-in for Firebase Performance's OkHttp wrapper: runs the call as it is and measures nothing.
// When the system property launcher.services holds a base URL (e.g. http://localhost:8765, where
// localservices.LocalServices listens), the request goes there instead, path and query kept, with
// the host it was meant for in the X-Original-Host header.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        String base = System.getProperty("launcher.services");
        if (base == null || base.isEmpty()) {
            return call.execute();
        }
        HttpUrl local = HttpUrl.get(base);
        Request request = call.request();
        HttpUrl url = request.url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        Request redirected = request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build();
        return new OkHttpClient().newCall(redirected).execute();
    }
}
