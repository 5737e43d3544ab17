/*
 * Builds a settings header from an inflated layout with a back area, a back label and a title. The
 * styled attributes are read before inflating, so title and backLabel are ready to be written into
 * the views once they are found. Each required child is looked up in turn, and a missing one
 * raises a NullPointerException naming its id. The header is added full width and 62dp tall, with
 * a ClickActionListener on the back area.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.home.view.BackActionHolder;
import app.launcher.listener.ClickActionListener;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import binding.SettingsActionbarBinding;

import attrs.LauncherStyleable;

import util.ViewFinder;

public class SettingsActionbar extends FrameLayout {
    public SettingsActionbarBinding binding;
    public String title = "";
    public String backLabel = "";
    public BackActionHolder childActionbarListener;

    public SettingsActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, LauncherStyleable.SETTINGS_ACTIONBAR);
            setAttributes(a);
            a.recycle();
        }

        View view = ((LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_settings_actionbar, null, false);

        // i holds the id currently being searched for, so the thrown message reports the first
        // missing view.
        int i = R.id.llBack;
        LinearLayout llBack = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llBack);
        if (llBack != null) {
            i = R.id.tvBack;
            TextViewExt tvBack = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvBack);
            if (tvBack != null) {
                i = R.id.tvTitle;
                TextViewExt tvTitle = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    binding = new SettingsActionbarBinding((RelativeLayout) view, llBack, tvBack, tvTitle, 16);
                    // -1 is MATCH_PARENT, and the height is fixed at 62dp whatever the inflated
                    // layout asks for.
                    LayoutParams params = new LayoutParams(-1, ViewFinder.dpToPx(getContext(), 62));
                    RelativeLayout root;
                    switch (binding.kind) {
                        case 13:
                            root = (RelativeLayout) binding.root;
                            break;
                        default:
                            root = (RelativeLayout) binding.root;
                            break;
                    }
                    addView(root, params);
                    ((TextViewExt) binding.third).setText(title);
                    ((TextViewExt) binding.second).setText(backLabel);
                    ((LinearLayout) binding.first).setOnClickListener(new ClickActionListener(26, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private void setAttributes(TypedArray attr) {
        // Index 1 is the title and index 0 the back label. A missing title stays the empty string,
        // while a missing back label falls back to the settings string resource.
        if (attr.hasValue(1)) {
            title = attr.getString(1);
        }
        if (attr.hasValue(0)) {
            backLabel = attr.getString(0);
        } else {
            backLabel = getResources().getString(R.string.settings);
        }
    }

    public void setSettingsChildActionbarListener(BackActionHolder childActionbarListener) {
        this.childActionbarListener = childActionbarListener;
    }

    /**
     * Only the shown text changes; the title field keeps the value read from the attributes.
     */
    public void setTitle(String title) {
        ((TextViewExt) binding.third).setText(title);
    }
}
