package app.home.view;

/**
 * What a settings action bar runs on its back button; ActivityTask carries the screen to close.
 */
public abstract class BackActionHolder {
}
