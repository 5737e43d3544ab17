/*
 * Animator listener whose mode picks the home-screen clean-up done when an animation ends. Every
 * end branch clears Home.instance.ready. Modes 1, 3 and the default also reset or hide a panel
 * (search, slide menu, app library), and mode 0 asks once for contacts permission. When the
 * animation starts, mode 1 hides the search input's keyboard. Each branch reads Home.instance
 * without a null check, so Home must exist while the animation runs.
 */
package app.drop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Toast;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.SlideMenu;
import com.future.ios.launcher.R;

import app.launcher.model.AnimConstants;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;

public final class HomeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;

    public HomeAnimatorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        switch (mode) {
            case 0: {
                super.onAnimationEnd(animator);
                Home.instance.ready = false;
                // The preference defaults to true and is set to false before the permission check,
                // so the prompt appears at most once even if the user denies it.
                if (LauncherSettings.getInstance().get(R.string.pref_key__contact_permission_sh, Boolean.TRUE).booleanValue()) {
                    LauncherSettings.getInstance().put(R.string.pref_key__contact_permission_sh, Boolean.FALSE);
                    if (!PermissionManager.contactsCheck(Home.instance)) {
                        Toast.makeText(Home.instance, R.string.settings_search_contact_permission_msg, Toast.LENGTH_SHORT).show();
                        // The toast explains the request. 12351 is the request code that comes
                        // back to the activity with the permission result.
                        PermissionManager.contactsRequest(Home.instance, 12351);
                    }
                }
                break;
            }
            case 1: {
                super.onAnimationEnd(animator);
                SearchHome searchHome = (SearchHome) Home.instance.views.searchHome;
                // Puts the search panel back in its hidden pose: offset by
                // AnimConstants.negativeOffset, fully transparent and gone.
                searchHome.setTranslationY(AnimConstants.negativeOffset);
                searchHome.setAlpha(0.0f);
                searchHome.setVisibility(View.GONE);
                Home.instance.ready = false;
                // The search panel's views may still be null. Clearing the input drops the
                // previous query.
                if (((SearchHome) Home.instance.views.searchHome).views != null) {
                    ((SearchHome) Home.instance.views.searchHome).views.searchInput.setText("");
                }
                break;
            }

            case 2: {
                super.onAnimationEnd(animator);
                Home.instance.ready = false;
                break;
            }

            case 3: {
                super.onAnimationEnd(animator);
                Home.instance.ready = false;
                ((SlideMenu) Home.instance.views.slideMenu).setVisibility(View.GONE);
                break;
            }
            case 4: {
                super.onAnimationEnd(animator);
                Home.instance.ready = false;
                break;
            }

            // Modes above 4 land here. The app library is hidden, then animateToSearchMode and
            // closeSearch are called in that order.
            default: {
                super.onAnimationEnd(animator);
                Home.instance.ready = false;
                ((AppLibrary) Home.instance.views.appLibrary).setVisibility(View.GONE);
                ((AppLibrary) Home.instance.views.appLibrary).animateToSearchMode();
                ((AppLibrary) Home.instance.views.appLibrary).closeSearch();
                break;
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 1: {
                super.onAnimationStart(animation);
                // The keyboard is hidden as soon as the animation starts, using the same null
                // guard as the end branch.
                if (((SearchHome) Home.instance.views.searchHome).views != null) {
                    CommonUtils.hideKeyboard(((SearchHome) Home.instance.views.searchHome).getContext(), ((SearchHome) Home.instance.views.searchHome).views.searchInput);
                }
                break;
            }
            case 3: {
                super.onAnimationStart(animation);
                break;
            }
            default: {
                super.onAnimationStart(animation);
            }
        }

    }

}
