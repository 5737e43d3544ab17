package app.home.view;

import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;

/**
 * Told when an App Library category tile is opened, to show the category's apps in the folder view.
 */
public interface CategoryFolderListener {
    void populateFolder(ALCategoryFolder folder, CategoryItem categoryItem);
}
