package iconpack;

import com.bo.ios.launcher.model.App;

/**
 * An app whose icon the icon store has in the chosen style: the icon's download address and the
 * name it is kept under, files/icons/iconPacks/<package>_<class>.png, which IconPackManager
 * looks up for that app.
 */
public final class AppIconEntry {
    public final App app;
    public final String url;
    public final String iconUrl;

    public AppIconEntry(App app, String url) {
        this.app = app;
        this.url = url;
        this.iconUrl = url;
    }

    public String getIconKey() {
        return app.getPackageName() + "_" + app.getClassName();
    }

    public String getIconName() {
        return getIconKey();
    }

    public String fileName() {
        return getIconKey();
    }
}
