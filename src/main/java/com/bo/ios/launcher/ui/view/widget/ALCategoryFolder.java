/*
 * Shows a category as a square tile with up to four app icons in a two-by-two grid. The
 * constructor picks a light or dark background from LauncherSettings and adds four ImageViews.
 * Each view gets click and long-click listeners tagged with slot indices 0 to 3, and a tap on the
 * tile itself reports index 4. onMeasure and onLayout size and place the grid from the icon size
 * and the portrait side padding. setCategoryItem fills the slots from the category's app list.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.future.ios.launcher.R;

import app.home.view.CategoryFolderListener;
import app.home.view.FolderItemClickListener;
import app.home.view.FolderItemLongClickListener;

import app.launcher.model.LauncherSettings;

public class ALCategoryFolder extends FrameLayout {
    public ImageView topLeftIcon, topRightIcon, bottomLeftIcon, bottomRightIcon;
    public CategoryItem categoryItem;
    public CategoryFolderListener categoryFolderListener;

    /**
     * Read once in the constructor and used only by onLayout. onMeasure reads the same settings
     * again on every pass.
     */
    public int itemSize;
    public int itemPadding;

    public ALCategoryFolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (LauncherSettings.getInstance().isDarkMode()) {
            setBackgroundResource(R.drawable.al_category_bg_dark);
        } else {
            setBackgroundResource(R.drawable.al_category_bg);
        }

        itemSize = LauncherSettings.getInstance().getIconSize();
        itemPadding = LauncherSettings.getInstance().getSidePaddingPortrait();

        topLeftIcon = new ImageView(getContext());
        // onMeasure never measures the children, so these MATCH_PARENT params do not decide where
        // icons go. onLayout sets each icon's bounds by hand.
        LayoutParams topLeftParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(topLeftIcon, topLeftParams);

        topRightIcon = new ImageView(getContext());
        LayoutParams topRightParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(topRightIcon, topRightParams);

        bottomLeftIcon = new ImageView(getContext());
        LayoutParams bottomLeftParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(bottomLeftIcon, bottomLeftParams);

        bottomRightIcon = new ImageView(getContext());
        LayoutParams bottomRightParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(bottomRightIcon, bottomRightParams);

        topLeftIcon.setOnClickListener(new FolderItemClickListener(this, 0));
        topLeftIcon.setOnLongClickListener(new FolderItemLongClickListener(this, 0));

        topRightIcon.setOnClickListener(new FolderItemClickListener(this, 1));
        topRightIcon.setOnLongClickListener(new FolderItemLongClickListener(this, 1));

        bottomLeftIcon.setOnClickListener(new FolderItemClickListener(this, 2));
        bottomLeftIcon.setOnLongClickListener(new FolderItemLongClickListener(this, 2));

        bottomRightIcon.setOnClickListener(new FolderItemClickListener(this, 3));
        bottomRightIcon.setOnLongClickListener(new FolderItemLongClickListener(this, 3));

        // Index 4 is one past the icon slots and marks a tap on the tile outside the four icons.
        setOnClickListener(new FolderItemClickListener(this, 4));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconSize = LauncherSettings.getInstance().getIconSize();
        int iconPadding = LauncherSettings.getInstance().getSidePaddingPortrait();

        // The side is two icons plus three gaps (padding, icon, padding, icon, padding). Example:
        // icon 60 and padding 10 give 60*2 + 10*3 = 150 px for both width and height. The parent's
        // measure specs are ignored.
        int size = iconSize * 2 + iconPadding * 3;

        setMeasuredDimension(size, size);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first, and the explicit layout calls below then set each icon's
        // final bounds. They must stay after it.
        super.onLayout(changed, left, top, right, bottom);

        // Positions use the itemSize and itemPadding read in the constructor. The right column
        // starts one icon plus one padding after the left one, and the rows are spaced the same
        // way.
        topLeftIcon.layout(itemPadding, itemPadding, itemPadding + itemSize, itemPadding + itemSize);

        // With itemSize 60 and itemPadding 10 this gives left 80, top 10, right 140, bottom 70.
        topRightIcon.layout(itemPadding + itemSize + itemPadding, itemPadding, itemPadding + itemSize + itemPadding + itemSize, itemPadding + itemSize);

        bottomLeftIcon.layout(itemPadding, itemPadding + itemSize + itemPadding, itemPadding + itemSize, itemPadding + itemSize + itemPadding + itemSize);

        // With the same numbers the bottom-right icon spans 80 to 140 both ways, leaving the last
        // 10 px padding inside the measured 150.
        bottomRightIcon.layout(itemPadding + itemSize + itemPadding, itemPadding + itemSize + itemPadding, itemPadding + itemSize + itemPadding + itemSize, itemPadding + itemSize + itemPadding + itemSize);
    }

    /**
     * List entries are cast to App. Each of the first three slots shows the app at the same
     * position, or is cleared when the list is shorter, so a reused view drops stale icons.
     * Example: a list of 2 fills top-left and top-right and clears both bottom slots.
     */
    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;

        if (categoryItem.getList().size() > 0) {
            topLeftIcon.setImageDrawable(((App) categoryItem.getList().get(0)).getIconApp(false));
        } else {
            topLeftIcon.setImageDrawable(null);
        }

        if (categoryItem.getList().size() > 1) {
            topRightIcon.setImageDrawable(((App) categoryItem.getList().get(1)).getIconApp(false));
        } else {
            topRightIcon.setImageDrawable(null);
        }

        if (categoryItem.getList().size() > 2) {
            bottomLeftIcon.setImageDrawable(((App) categoryItem.getList().get(2)).getIconApp(false));
        } else {
            bottomLeftIcon.setImageDrawable(null);
        }

        // The fourth slot shows the last app only when there are exactly four, otherwise a "more" preview
        if (categoryItem.getList().size() > 3) {
            if (categoryItem.getList().size() == 4) {
                bottomRightIcon.setImageDrawable(((App) categoryItem.getList().get(3)).getIconApp(false));
            } else {
                // Example: seven apps show apps 0 to 2 and the more drawable, so apps 3 to 6 get
                // no slot.
                bottomRightIcon.setImageDrawable(categoryItem.getCategoryMoreDrawable());
            }
        } else {
            bottomRightIcon.setImageDrawable(null);
        }
    }

    public void setCategoryFolderListener(CategoryFolderListener categoryFolderListener) {
        this.categoryFolderListener = categoryFolderListener;
    }
}
