/*
 * Binder interface for global ads settings: initialization, app id and default ad unit, volume and
 * mute state, and debug logging. It also covers the request configuration, context and listener
 * registration, and ad inspector control. Queries return the mediation name, adapter statuses and
 * a float value. MobileAdsSettingManagerStub maps incoming transaction codes onto these methods.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.tk;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MobileAdsSettingManager extends IInterface {
    String getMediationName();

    void setAdInspectorClosedListener(OnAdInspectorClosedListener iOnAdInspectorClosedListener);

    void setRequestConfiguration(RequestConfigurationParcel requestConfiguration);

    List getAdapterStatuses();

    /**
     * Only method here that declares RemoteException.
     */
    void setDebugLogging(boolean debugEnabled) throws RemoteException;

    void initialize();

    void setMuted(boolean enabled);

    void setUserAgent(String userAgentJson);

    void initializeAds(cj cj);

    void setAppId(String publisherAppId);

    void setAppVolume(float volumeLevel);

    void reset();

    void setDefaultAdUnit(String str);

    void setAdContext(IObjectWrapper iObjectWrapper, String feature);

    void setEventListener(tk tk);

    void openAdInspector(IObjectWrapper iObjectWrapper, String callingPackage);

    boolean isMuted();

    float getSignature();
}
