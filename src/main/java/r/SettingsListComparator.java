package r;

import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;

import iconpack.IconPackItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orderings of settings lists; kind picks the list, the screen gives the locale.
 */
public final class SettingsListComparator implements Comparator<Object> {
    public final int kind;
    public final Object target;

    public SettingsListComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 1: {
                // Icon packs by name, as the screen's language sorts words
                SettingsIconPacks activity = (SettingsIconPacks) target;
                Collator collator = Collator.getInstance(activity.getResources().getConfiguration().locale);
                return collator.compare(((IconPackItem) first).label, ((IconPackItem) second).label);
            }
            default:
                return 0;
        }
    }
}
