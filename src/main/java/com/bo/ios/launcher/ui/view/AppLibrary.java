/*
 * Runs the app library panel, a recycler view that shows either a grid of category cards or, in
 * search mode, a linear list of search results; changeAdapterCategory and changeAdapterSearch swap
 * between the two. Touch handling measures each gesture from its down point. A horizontal drag
 * scales and fades the home content and slides the panel, and a downward drag from the top of the
 * grid fades the list and opens search. Category data is built from app and database state and
 * handed over through post, so the list setters run on the UI thread. A home-resume event
 * refreshes the suggestions card at most once per clock hour. binding is assigned from outside,
 * and the touch handlers and adapter switches use it without a null check.
 */
package com.bo.ios.launcher.ui.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.AppResultAdapter;
import app.adapter.CategoryAdapter;
import applibrary.AppLibraryAction;
import applibrary.AppLibraryAnimatorListener;
import applibrary.AppLibraryCategoryUpdate;
import applibrary.AppLibraryListSetter;
import app.launcher.model.AnimConstants;
import app.launcher.model.FolderAction;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.test.LinearLayoutManagerAL;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseSettings;

import comparator.AppNameComparator;

import core.AppContext;

import util.ViewFinder;

import logging.Logger2;

import app.panel.DebugFlags;

import events.ActionEvent;

import databinding.SearchViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AppLibrary extends FrameLayout {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Holds the panel's child views. closeSearch, animateToSearchMode and onApplyWindowInsets
     * return early while it is null.
     */
    public SearchViewHolder binding;

    /**
     * Stops animateToSearchMode from starting a second animation while one is running.
     */
    public boolean isAnimating = false;
    /**
     * Raw screen coordinates of the last ACTION_DOWN. onInterceptTouchEvent and onTouchEvent both
     * measure drag distance from this same origin.
     */
    public float downX, downY;
    public String searchText = "";



    /**
     * Category card adapter installed by changeAdapterCategory. onMessageEvent scans its items for
     * the suggestions card.
     */
    public CategoryAdapter appsAdapter;
    /**
     * Search result adapter installed by changeAdapterSearch.
     */
    public AppResultAdapter searchAdapter;
    /**
     * Created on the first switch to categories and reused after that. onInterceptTouchEvent reads
     * it to tell whether the grid is scrolled to the top.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Linear manager for search results, created on first use and then reused.
     */
    public LinearLayoutManagerAL layoutManagerAL;

    // Swipe direction: 0 none, 1 horizontal, 2 vertical, -1 already handled
    public int swipeState = 0;
    /**
     * Wall-clock time of ACTION_DOWN, used on release to compute swipe speed in pixels per
     * millisecond.
     */
    public long touchDownTime = 0;

    public AppLibrary(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }




    /**
     * Collapses the expanded search bar, clears the query, hides the keyboard and returns the list
     * to categories. Returns true only when the bar was expanded, so false means there was nothing
     * to close.
     */
    public final boolean closeSearch() {
        if (binding == null) return false;
        if (binding.searchBar.getVisibility() == View.VISIBLE) {
            binding.searchBarCollapsed.setVisibility(View.VISIBLE);

            binding.searchBar.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);

            binding.searchInput.setText("");
            CommonUtils.hideKeyboard(this.getContext(), binding.searchInput);

            changeAdapterCategory();
            return true;
        }
        return false;
    }

    /**
     * Shrinks and fades folderView to nothing while restoring categoryContent to full size and
     * opacity. Returns true only when folderView was visible and the animation started. After a
     * started animation isAnimating stays true here, so later calls return false until it is set
     * back to false.
     */
    public final boolean animateToSearchMode() {
        if (binding == null) return false;

        if (isAnimating) return false;
        isAnimating = true;
        if (binding.folderView.getVisibility() == View.VISIBLE) {
            binding.folderView.animate().alpha(0f).scaleX(0f).scaleY(0f)
                    .setListener(new AppLibraryAnimatorListener(this, 1)).start();
            binding.categoryContent.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setListener(null).start();
            return true;
        } else {
            this.isAnimating = false;
        }
        return false;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final WindowInsets insets) {
        if (binding != null) {
            // The top padding is a fixed 20dp and the bottom padding equals the bottom system
            // inset, so the last row can scroll clear of it.
            binding.recyclerView.setPadding(0, ViewFinder.dpToPx(this.getContext(), 20), 0, insets.getSystemWindowInsetBottom());

            // The header keeps its side padding and loses any top padding.
            binding.rlHeader.setPadding(binding.rlHeader.getPaddingLeft(), 0, binding.rlHeader.getPaddingRight(),0);
        }
        return insets;
    }

    /**
     * Decides whether the panel takes the gesture from its children. It returns true once the
     * horizontal drag reaches mediumOffset in either direction. It also returns true when a
     * downward drag reaches mediumOffset while the grid's first fully visible item is position 0
     * and folderView is hidden. Otherwise the framework default applies and the children keep the
     * events.
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeState = 0;
                // Any new touch hides the soft keyboard.
                CommonUtils.hideKeyboard(this.getContext(), binding.searchInput);
                break;

            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;

                // Horizontal swipe for the page
                if (Math.abs(dx) >= AnimConstants.mediumOffset) {
                    return true;
                }

                // Vertical swipe for the recyclerview
                if (dy >= AnimConstants.mediumOffset && binding.recyclerView.getLayoutManager() instanceof GridLayoutManager && gridLayoutManager != null) {
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible. findViewByPosition then yields null and the position stays -1, so
                    // the drag is not intercepted.
                    View firstChild = gridLayoutManager.findViewByPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition());
                    int firstVisiblePosition = firstChild == null ? -1 : gridLayoutManager.getPosition(firstChild);

                    if (firstVisiblePosition == 0 && binding.folderView.getVisibility() != View.VISIBLE) {
                        return true;
                    }
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                swipeState = 0;

                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Classifies the gesture once per press, then drives the animation for that axis. It always
     * returns true so the panel keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeState = 0;
                break;

            case MotionEvent.ACTION_MOVE: {
                if (swipeState == -1) break;
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;

                // The direction locks on the first move that passes mediumOffset, and horizontal
                // wins when both axes pass on the same event. Later moves never reclassify the
                // gesture.
                if (swipeState == 0) {
                    if (Math.abs(dx) >= AnimConstants.mediumOffset) {
                        swipeState = 1;
                    } else if (Math.abs(dy) >= AnimConstants.mediumOffset) {
                        swipeState = 2;
                    }
                }

                // A rightward drag past the offset scales and fades the home content and slides
                // the panel with the finger. A leftward drag past the offset moves the panel only
                // a fifth of the extra distance. A drag inside the offset snaps everything to the
                // resting state: content at 0.86 scale and invisible, blur opaque, panel
                // untranslated.
                if (swipeState == 1) {
                    // Horizontal swipe logic
                    if (dx > AnimConstants.mediumOffset) {
                        // Worked example, with W the screen width: when dx + mediumOffset reaches
                        // W the scale is 0.86 + 0.14 = 1.0, so the content grows from 0.86 toward
                        // full size as the drag lengthens.
                        float scale = 0.86f + 0.13999999f * Math.abs(dx + AnimConstants.mediumOffset) / AppContext.instance.getScreenWidth();
                        ((ConstraintLayout) Home.instance.views.clContent).setScaleX(scale);
                        ((ConstraintLayout) Home.instance.views.clContent).setScaleY(scale);

                        // alpha runs from 0 to 2 across one screen width. At dx + mediumOffset =
                        // W/2 the blur is fully opaque (2 - 1) and the content invisible (1 - 1).
                        // At W the blur is transparent and the content fully shown.
                        float alpha = Math.abs(dx + AnimConstants.mediumOffset) / (AppContext.instance.getScreenWidth() / 2f);
                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha((2f - alpha));
                        ((ConstraintLayout) Home.instance.views.clContent).setAlpha(1f - (2f - alpha));
                        ((AppLibrary) Home.instance.views.appLibrary).setTranslationX(dx - AnimConstants.mediumOffset);
                    } else if (dx < -AnimConstants.mediumOffset) {
                        ((AppLibrary) Home.instance.views.appLibrary).setTranslationX(0.2f * (dx + AnimConstants.mediumOffset));
                    } else {
                        ((ConstraintLayout) Home.instance.views.clContent).setScaleX(0.86f);
                        ((ConstraintLayout) Home.instance.views.clContent).setScaleY(0.86f);
                        ((BlurViewWallpaper) Home.instance.views.bvHome).setAlpha(1f);
                        ((ConstraintLayout) Home.instance.views.clContent).setAlpha(0f);
                        ((AppLibrary) Home.instance.views.appLibrary).setTranslationX(0f);
                    }
                } else if (swipeState == 2) {
                    // Vertical swipe logic
                    if (dy < AnimConstants.mediumOffset) {
                        // Inside the offset the list returns to rest.
                        binding.recyclerView.setTranslationY(0f);
                        binding.recyclerView.setAlpha(1f);
                    } else {
                        // Worked example: the list moves one fifth of the drag beyond the offset,
                        // and its alpha is 1 - t/180. Alpha therefore reaches 0 at t = 180 px,
                        // that is, when dy equals mediumOffset + 900 px.
                        float translationY = 0.2f * (dy - AnimConstants.mediumOffset);
                        binding.recyclerView.setTranslationY(translationY);
                        binding.recyclerView.setAlpha(1f - translationY / 180f);
                        if (binding.recyclerView.getAlpha() <= 0) {
                            // Once the list has faded out, search opens at once. State -1 makes
                            // the remaining moves and the release of this gesture do nothing
                            // further.
                            swipeState = -1;
                            changeAdapterSearch();
                            binding.recyclerView.post(new AppLibraryAction(this, 0));
                        }
                    }
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (swipeState == -1) {
                    swipeState = 0;
                    break;
                }
                // Speed is the average pixels per millisecond from ACTION_DOWN to release along
                // the locked axis, and anything above 1 counts as fast. For example, 300 px in 200
                // ms gives 1.5. Only a rightward or downward displacement can exceed 1.
                float deltaTime = System.currentTimeMillis() - touchDownTime;
                boolean isFastSwipe = (swipeState == 1 && (event.getRawX() - downX) / deltaTime > 1f) ||
                        (swipeState == 2 && (event.getRawY() - downY) / deltaTime > 1f);

                // Handle swipe completion
                if (swipeState == 1) {
                    // A slow horizontal release shows the library only while its translation is
                    // under two fifths of its width, for example 350 px on a 1000 px view. A fast
                    // rightward flick or a larger translation hides it.
                    if (!isFastSwipe && getTranslationX() < 2.0f * getWidth() / 5.0f) {

                        DebugFlags.showAppLibrary();
                    } else {
                        DebugFlags.hideAppLibrary();
                    }
                } else if (swipeState == 2) {
                    // A fast downward flick opens search, and a slow release animates the list
                    // back to its resting position and opacity.
                    if (isFastSwipe) {
                        changeAdapterSearch();
                        binding.recyclerView.post(new AppLibraryAction(this, 1));
                    } else {
                        binding.recyclerView.animate().translationY(0f).alpha(1.0f).setListener(null).start();
                    }
                }
                swipeState = 0;
            }
        }
        return true;
    }

    /**
     * EventBus calls this on a background thread (ThreadMode.ASYNC). Database reads happen here,
     * and changes to the shown cards are posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(final ActionEvent event) {

        switch (event.action) {

            case "action_home_resume":
                Logger2.verbose("onMessageEvent AL " + event.action + "  " + Thread.currentThread());

                // Suggestions are refreshed at most once per hour of the day
                BaseSettings settings = LauncherSettings.getInstance();
                // The current hour string is compared with the last stored one. Another resume in
                // the same hour skips the refresh, and the first resume after the hour changes
                // stores the new hour and refreshes.
                String hour = ViewFinder.formatDate("kk", System.currentTimeMillis());
                boolean val;
                if (hour.equals(settings.get(R.string.pref_key__last_time_notify_suggestions, ""))) {
                    val = false;
                } else {
                    settings.put(R.string.pref_key__last_time_notify_suggestions, hour);
                    val = true;
                }
                if (!val) {
                    Logger2.debug("không update suggestion AL");
                    break;
                }
                Logger2.debug("al notifySuggestionsItem");

                // Nothing is refreshed unless the state for -3 is 1. The hour has already been
                // stored by then, so there is no retry within that hour.
                if (DatabaseManager.get().alGetState(-3) != 1)
                    return;

                CategoryItem categoryItemSuggestions = null;
                // Finds the shown suggestions card by matching its default name against the name
                // stored for -3.
                for (final CategoryItem tempCategoryItem : appsAdapter.items) {
                    if (tempCategoryItem.getNameDefault().equals(DatabaseManager.get().alGetCategoryNameDefault(-3))) {
                        categoryItemSuggestions = tempCategoryItem;
                        break;
                    }
                }

                FolderAction opt = FolderAction.OPEN;
                if (categoryItemSuggestions == null) {
                    // tao moi
                    final ArrayList<App> apps = new ArrayList<>();

                    // A new card is posted only when at least one suggestion comes back. An empty
                    // result leaves the library without one.
                    final ArrayList<App> temps = DatabaseManager.get().getSuggestionApps(4, opt);
                    apps.addAll(temps);

                    if (apps.size() > 0) {
                        final CategoryItem item = new CategoryItem(DatabaseManager.get().alGetCategoryNameDefault(-3), apps);
                        post(new AppLibraryCategoryUpdate(this, item, 0));
                    }
                } else {
                    // The shown list is refilled on the UI thread, where the adapter reads it.
                    final CategoryItem suggestions = categoryItemSuggestions;
                    // Suggestions are fetched on this background thread, and only the list
                    // mutation and the update run in the posted task.
                    final ArrayList<App> apps = DatabaseManager.get().getSuggestionApps(4, opt);
                    post(() -> {
                        suggestions.getList().clear();
                        suggestions.getList().addAll(apps);
                        new AppLibraryCategoryUpdate(this, suggestions, 1).run();
                    });
                }

                break;
        }

    }

    /**
     * Being synchronized makes overlapping reloads on this view run one after another instead of
     * interleaving their posts.
     */
    public final synchronized void reloadApps() {
        loadAllApps();
        categorizeApps();
    }


    /**
     * Copies the manager's list, drops null and hidden apps, and posts the flat result through
     * AppLibraryListSetter with argument 1; categorizeApps uses 0.
     */
    public final void loadAllApps() {
        final ArrayList<App> sAllList = new ArrayList<>();
        final ArrayList<App> temp = new ArrayList<>(AppManager.get().getAllApps(true));
        for (final App app : temp) {
            if (app != null && !app.hideCheck()) {
                sAllList.add(app);
            }
        }
        post(new AppLibraryListSetter(this, sAllList, 1));

    }

    /**
     * Builds the category cards in four passes. First it stores a category for each app that lacks
     * one, then it groups the visible apps by stored category. Next it keeps the groups whose
     * state is 1 and adds the suggestions and recently added cards. Finally it sorts the list and
     * posts it.
     */
    public final void categorizeApps() {

        final ArrayList<App> sAllList = new ArrayList<>(AppManager.get().getAllApps());

        for (final App app : sAllList) {
            // Only apps with no stored category are classified, so a category saved earlier is
            // kept.
            if (TextUtils.isEmpty(DatabaseManager.get().alGetIdUsing(app.getPackageName()))) {
                try {
                    // This launcher's own package and system apps are filed under the name for
                    // CATEGORY_UNDEFINED.
                    if (app.getPackageName().equals(this.getContext().getPackageName())) {
                        DatabaseManager.get().alSaveApp(app.getPackageName(),
                                DatabaseManager.get().alGetCategoryNameDefault(ApplicationInfo.CATEGORY_UNDEFINED));
                        continue;
                    } else {
                        ApplicationInfo appInfo = app.getApplicationInfo();

                        int flags = appInfo.flags;
                        if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            DatabaseManager.get().alSaveApp(app.getPackageName(),
                                    DatabaseManager.get().alGetCategoryNameDefault(ApplicationInfo.CATEGORY_UNDEFINED));
                            continue;
                        }

                        // From API 26 the app's declared category is used when
                        // alGetCategoryNameDefault maps it to a non-empty name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (appInfo.category != ApplicationInfo.CATEGORY_UNDEFINED) {
                                // Có category thì s dụng category
                                String key = DatabaseManager.get().alGetCategoryNameDefault(appInfo.category);
                                if (!TextUtils.isEmpty(key)) {
                                    DatabaseManager.get().alSaveApp(app.getPackageName(), key);
                                    continue;
                                }
                            }

                        }
                    }

                } catch (Exception ex) {
                    // On an exception the error is logged and the app still falls through to the
                    // fallback below.
                    Logger2.error(ex);
                }
                // Fallback for every app not placed above: the name for 1000. Each earlier
                // placement uses continue to skip this line.
                DatabaseManager.get().alSaveApp(app.getPackageName(),DatabaseManager.get().alGetCategoryNameDefault(1000));
            }
        }

        final HashMap<String, ArrayList<App>> map = new HashMap<>();
        for (final App app : sAllList) {

            if (app.hideCheck()) continue;

            String categoryName = DatabaseManager.get().alGetIdUsing(app.getPackageName());
            // An app whose stored category is still empty is grouped under the 1000 name, matching
            // the fallback above.
            if (TextUtils.isEmpty(categoryName)) {
                categoryName = DatabaseManager.get().alGetCategoryNameDefault(1000);
            }

            if (map.containsKey(categoryName)) {
                map.get(categoryName).add(app);
            } else {
                final ArrayList<App> listApp = new ArrayList<>();
                listApp.add(app);
                map.put(categoryName, listApp);
            }
        }

        final ArrayList<CategoryItem> sAllList2 = new ArrayList<>();
        for (String nameDefault1 : map.keySet()) {
            // HashMap key order is arbitrary, so the only ordering comes from the sort at the end.
            if (DatabaseManager.get().alGetState(nameDefault1) == 1) {// trang thai 1
                sAllList2.add(new CategoryItem(nameDefault1, map.get(nameDefault1)));
            }
        }

        // The suggestions (-3) and recently added (-2) cards are built from their own queries.
        // Each is added only when its state is 1 and the query returns at least one app.
        if (DatabaseManager.get().alGetState(-3) == 1) {// trang thai 1
            final ArrayList<App> apps = new ArrayList<>();
            final ArrayList<App> temps = DatabaseManager.get().getSuggestionApps(4, FolderAction.OPEN);
            apps.addAll(temps);
            if (apps.size() > 0) {
                sAllList2.add(new CategoryItem(DatabaseManager.get().alGetCategoryNameDefault(-3), apps));
            }
        }

        if (DatabaseManager.get().alGetState(-2) == 1) {// trang thai 1
            final ArrayList<App> apps = new ArrayList<>();
            final ArrayList<App> temps = DatabaseManager.get().getRecentAddedApps(8);
            apps.addAll(temps);

            if (apps.size() > 0) {

                sAllList2.add(new CategoryItem(DatabaseManager.get().alGetCategoryNameDefault(-2), apps));
            }

        }

        for (final CategoryItem item : sAllList2) {
            // Cards with more than four apps, such as five, get getCategoryMoreDrawable called on
            // them; cards with four or fewer do not.
            if (item.getList().size() > 4) {
                item.getCategoryMoreDrawable();
            }
        }

        // AppNameComparator(2) fixes the display order before the list is posted to the UI thread.
        Collections.sort(sAllList2, new AppNameComparator(2));
        post(new AppLibraryListSetter(this, sAllList2, 0));

    }

    /**
     * Does nothing unless the collapsed bar is showing, so repeated calls within one gesture
     * expand search only once. The recycler is reconfigured only when AppResultAdapter is not
     * already installed.
     */
    public final void changeAdapterSearch() {
        if (binding.searchBarCollapsed.getVisibility() == View.VISIBLE) {
            binding.searchBarCollapsed.setVisibility(View.GONE);

            binding.searchBar.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.VISIBLE);

            CommonUtils.showKeyboard(this.getContext(), binding.searchInput);

            Logger2.debug("changeAdapterSearch");
            if (binding.recyclerView.getAdapter() instanceof AppResultAdapter) {

            } else {

                int paddingSide = LauncherSettings.getInstance().getSidePaddingPortrait();
                if (Application.instance.isTablet) {
                    // Worked example: with side padding 16 and icon size 60, a tablet gets 16*5 +
                    // 60*2 = 200 px per side and a phone gets 16*2 = 32.
                    paddingSide = LauncherSettings.getInstance().getSidePaddingPortrait() * 5 + (LauncherSettings.getInstance().getIconSize() * 2);
                } else {
                    paddingSide *= 2;
                }


                // The cast to LinearLayout.LayoutParams requires the recycler's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                lp.leftMargin = lp.rightMargin = paddingSide;
                binding.recyclerView.setLayoutParams(lp);


                if (layoutManagerAL == null) {
                    layoutManagerAL = new LinearLayoutManagerAL();
                }
                binding.recyclerView.setLayoutManager(layoutManagerAL);
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setAdapter(searchAdapter);

                binding.searchBackground.setVisibility(View.VISIBLE);

            }

        }


    }

    /**
     * Returns the list to category cards unless CategoryAdapter is already installed. Unlike
     * changeAdapterSearch it leaves the search bar views alone; closeSearch handles those.
     */
    public final void changeAdapterCategory() {
        Logger2.debug("changeAdapterCategory");
        if (binding.recyclerView.getAdapter() instanceof CategoryAdapter) {
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            lp.leftMargin = lp.rightMargin = LauncherSettings.getInstance().getSidePaddingPortrait();
            binding.recyclerView.setLayoutParams(lp);

            if (gridLayoutManager == null) {
                // The value becomes GridLayoutManager's span count: 2 on phones and 4 on tablets.
                // It is fixed once the manager exists.
                int numberRows = 2;
                if (Application.instance.isTablet) {
                    numberRows = 4;
                }
                gridLayoutManager = new GridLayoutManager(getContext(), numberRows);
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(appsAdapter);
            binding.searchBackground.setVisibility(View.GONE);
        }
    }

}
