/*
 * Extends AppCompatEditText to apply one of the app's bundled typefaces. An int read from index 0
 * of FONT_STYLE_ATTRS picks the typeface: 0 is regular, 1 medium, 2 light, 4 italic and 5 bold.
 * Font padding is turned off.
 */
package com.home.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.home.base.manager.BaseTypeface;

import app.StyleableIds;

public class EditTextExt extends AppCompatEditText {
    /**
     * Stays 0, meaning regular, when attrs is null or the attribute is absent.
     */
    public int editFontStyle = 0;

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.FONT_STYLE_ATTRS);
            setAttributes(typedArray);
            typedArray.recycle();
        }
        // Drops the extra top and bottom font padding, so the bundled fonts align without
        // additional spacing.
        setIncludeFontPadding(false);
        switch (editFontStyle) {
            case 0:
                setTypeface(BaseTypeface.getRegular());
                break;
            case 1:
                setTypeface(BaseTypeface.getMedium());
                break;
            case 2:
                setTypeface(BaseTypeface.getLight());
                break;
            // Style 3 and any unlisted value skip setTypeface, keeping the typeface the superclass
            // constructor applied from XML or the theme.
            case 3:
            default:
                break;
            case 4:
                setTypeface(BaseTypeface.getItalic());
                break;
            case 5:
                setTypeface(BaseTypeface.getBold());
                break;
        }
    }

    private void setAttributes(TypedArray typedArray) {
        if (typedArray.hasValue(0)) {
            this.editFontStyle = typedArray.getInt(0, 0);
        }
    }

}
