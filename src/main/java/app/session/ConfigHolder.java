/*
 * Groups a header, an untyped item list, settings and a label in public final fields that the one
 * constructor assigns once.
 */
package app.session;

import java.util.Collections;
import java.util.List;

public final class ConfigHolder
{
    /**
     * The root argument becomes header and byteList becomes label; nothing is checked for null.
     */
    public ConfigHolder(ConfigHeader root, List items, ConfigSettings settings, String byteList)
    {
        this.header = root;
        this.items = items;
        this.settings = settings;
        this.label = byteList;
    }

    public final ConfigHeader header;
    public final List items;
    public static final int defaultFlag = 0;

    public final ConfigSettings settings;

    public final String label;

    static
    {
        Collections.unmodifiableList((List) new p2.h_2(19).c);
    }
}
