/*
 * Describes one entry in an app's popup menu: a PopupAction type and, for Shortcut entries, the
 * ShortcutInfo whose label names it.
 */
package com.bo.ios.launcher.model;

import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.text.TextUtils;

import core.AppContext;

import app.launcher.model.PopupAction;

import logging.Logger2;

public class PopupItem {
    private ShortcutInfo shortcutInfo;
    private PopupAction type;

    public PopupItem(ShortcutInfo shortcutInfo, PopupAction type) {
        this.shortcutInfo = shortcutInfo;
        this.type = type;
    }

    public PopupItem(PopupAction type) {
        this.type = type;
    }

    /**
     * Shortcut entries use the short label, falling back to the long label when it is empty, but
     * only on API 25 or later with shortcut info set. Other types use the action's title resource.
     * Any exception is logged and the empty name is returned.
     */
    public String getName() {
        String name = "";
        try {
            if (getType() == PopupAction.Shortcut) {
                if (Build.VERSION.SDK_INT >= 25 && this.shortcutInfo != null) {
                    name = this.shortcutInfo.getShortLabel().toString();

                    if (TextUtils.isEmpty(name))
                        name = this.shortcutInfo.getLongLabel().toString();
                }
            } else {
                name = AppContext.context.getString(type.titleRes);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return name;
    }

    public ShortcutInfo getShortcutInfo() {
        return shortcutInfo;
    }

    public PopupAction getType() {
        return type;
    }

    public void setShortcutInfo(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    public void setType(PopupAction type) {
        this.type = type;
    }
}
