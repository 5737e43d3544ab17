package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.view.FolderView;
import com.home.base.view.EditTextExt;

/**
 * End of a folder's opening animation (the name field has faded in). rename is the flag the folder
 * was opened with: true from the Rename entry of the item menu.
 */
public final class FolderOpenAnimationListener extends AnimatorListenerAdapter {
    public final FolderView folderView;
    public final boolean rename;

    public FolderOpenAnimationListener(FolderView folderView, boolean rename) {
        this.folderView = folderView;
        this.rename = rename;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Opened to rename: the name is selected with the keyboard up, so typing replaces it.
        // close() saves the new name.
        if (rename) {
            EditTextExt name = (EditTextExt) folderView.binding.ext;
            name.requestFocus();
            name.selectAll();
            CommonUtils.showKeyboard(folderView.getContext(), name);
        }
    }
}
