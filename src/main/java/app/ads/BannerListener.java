package app.ads;

/** Listener a screen may hand to a Banner; the Banner takes it but reports nothing to it. */
public interface BannerListener {
}
