// Stand-in for AdMob's client registry (zzay, renamed app.ads.client.ClientRegistry): holds the ad client factory.
package app.ads.client;

import app.databinding.WeatherUvBinding;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    /** No remote client factory exists here; AdManagerCreator makes the no-fill client itself. */
    public WeatherUvBinding clientFactory;
}
