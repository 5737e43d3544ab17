/*
 * Provides a home-screen search panel that inflates its layout on demand, wires result lists and
 * click handlers, and starts searches as background tasks. initViews must run first: it fills
 * views and the four adapters that performSearch and dispatchTouchEvent then use. It ends by
 * setting the panel's starting offset and transparency and running an empty search. performSearch
 * hands the query, in original and normalized form, to tasks run through TaskRunner; for an empty
 * query it also clears one result list and hides two sections. searchFiles is a recursive walk
 * that shares the fileSearchCount budget across all its calls and turns each matching file with a
 * known MIME type into a content URI built from the app's file-provider roots.
 */
package com.bo.ios.launcher.ui.view;

import app.home.actions.HomeActionClickListener;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.appcompat.widget.SearchEditorActionListener;
import androidx.appcompat.widget.PanelDragTouchListener;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.ScreenTaskRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import compat.FileProviderRoots;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.model.FileSearch;
import com.bo.ios.launcher.test.LinearLayoutManagerSHContacts;
import com.bo.ios.launcher.ui.view.widget.RequestDefault;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import app.task.GenericHandler;

import app.adapter.SearchResultAdapter;
import app.adapter.AppListAdapter;

import tasks.TaskRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.library.AppLibraryHolder;

import logging.Logger2;

import homescreen.SearchSuggestTask;
import homescreen.SearchClickListener;
import search.ExternalSearchClickListener;

import app.drop.SearchVisibilityTask;
import app.utils.CommonUtils;

import app.launcher.model.AnimConstants;
import app.launcher.model.LauncherSettings;

import refs.ActivityRef;

import util.ViewFinder;

import layout.CellLayoutParams;

/**
 * Holds no inflated layout of its own until initViews adds the view_sh tree as a child; until then
 * views and all four adapters are null.
 */
public class SearchHome extends FrameLayout {

    public static final int STATE_IDLE = 0;

    /**
     * Bundle of the inflated child views, set by initViews only after every required lookup has
     * succeeded, so it is never left partly filled; initViews treats null here as its signal to
     * build.
     */
    public CellLayoutParams views;
    /**
     * Four-column app grid adapter; its boolean comes from pref_key__extend_sh_apps as read when
     * initViews runs, defaulting to false.
     */
    public AppListAdapter appsAdapter;
    /**
     * Built with 2 and given an ActivityRef source; shown in contacts_rcView.
     */
    public SearchResultAdapter contactsAdapter;
    /**
     * Attached by initViews to autoComplete_rcView, not files_rcView; performSearch empties it for
     * an empty query.
     */
    public SearchResultAdapter filesAdapter;
    /**
     * Attached by initViews to files_rcView, despite its name.
     */
    public SearchResultAdapter autoCompleteAdapter;
    public boolean expanded;


    /**
     * Only the XML-inflation constructor exists and it builds no children, so callers must invoke
     * initViews before anything reads views or the adapters.
     */
    public SearchHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shared visit budget for searchFiles: every call, recursive ones included, passes the 200
     * check and then adds one before any other test. searchFiles never resets it, so it must be
     * set back to 0 before a new walk; otherwise a walk that starts at 200 returns at once with no
     * results.
     */
    public int fileSearchCount = 0;

    // Walks the file tree, visiting at most 200 entries and collecting up to 3 matches
    public final void searchFiles(File file, ArrayList<FileSearch> fileSearchList, String search) {
        // The budget check comes before the skip rules, so skipped entries still use up visits; a
        // tree whose first 200 visited entries are hidden folders yields nothing.
        if (fileSearchCount >= 200) {
            return;
        }
        fileSearchCount++;
        // Once three results are collected every further call returns immediately, still spending
        // one unit of budget, so loops in the calling frames finish without recursing deeper.
        if (fileSearchList.size() >= 3) {
            return;
        }
        // The test is a case-sensitive substring of the whole path, so anything beneath a folder
        // named Android is skipped, and so is any path that merely contains the word, such as a
        // folder called MyAndroidStuff.
        if (file.getPath().contains("Android")) {
            return;
        }
        // Dot-prefixed names are skipped, and because a skipped directory is never listed, nothing
        // inside it is visited either.
        if (file.getName().startsWith(".")) {
            return;
        }
        if (file.isFile()) {
            // Matching is a case-sensitive substring test on the file name only; an empty search
            // string matches every regular file the walk reaches.
            if (file.getName().contains(search)) {
                FileSearch fileSearch = new FileSearch(file);
                // The provider path strategy is fetched again for every matching file; its roots
                // map tag names to directories and drive the URI built below.
                FileProviderRoots fileProvider = FileProviderRoots.getPathStrategy(getContext(), getContext().getPackageName() + ".provider");

                String path;
                try {
                    // The canonical form resolves symbolic links and dot segments before the
                    // prefix test. A failure is rethrown unchecked, and since nothing in this
                    // method catches it, it ends the entire walk rather than skipping one file.
                    path = file.getCanonicalPath();
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                }

                // Keeps the root whose path is the longest prefix of the file path, so a nested
                // root wins over its parent: with roots /storage/emulated/0 and
                // /storage/emulated/0/Download, a file inside Download maps to the second.
                Map.Entry<String, File> mostSpecific = null;
                for (Map.Entry<String, File> root : fileProvider.roots.entrySet()) {
                    final String rootPath = root.getValue().getPath();

                    if (path.startsWith(rootPath) && (mostSpecific == null
                            || rootPath.length() > mostSpecific.getValue().getPath().length())) {
                        mostSpecific = root;
                    }
                }

                // A matching file outside every configured root throws, which, like the
                // canonical-path failure, aborts the rest of the walk.
                if (mostSpecific == null) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + path);
                }

                // Start at first char of path under root
                final String root = mostSpecific.getValue().getPath();
                // For root /storage/emulated/0 and path /storage/emulated/0/Download/a b.pdf the
                // remainder is Download/a b.pdf. A root that already ends in a slash is cut by its
                // length alone, so the first character of the remainder is not lost.
                if (root.endsWith("/")) {
                    path = path.substring(root.length());
                } else {
                    path = path.substring(root.length() + 1);
                }

                // Encode the tag and path separately
                path = Uri.encode(mostSpecific.getKey()) + '/' + Uri.encode(path, "/");

                Uri uri = new Uri.Builder().scheme("content")
                        .authority(fileProvider.authority).encodedPath(path).build();
                // A file is kept only when the content resolver reports a type for its URI;
                // untyped matches are dropped silently and do not count toward the three-result
                // limit.
                String mimeType = getContext().getContentResolver().getType(uri);
                if (mimeType != null) {
                    fileSearch.setUri(uri);
                    fileSearch.setMimeType(mimeType);
                    fileSearchList.add(fileSearch);
                }
            }
        } else if (file.isDirectory()) {
            // listFiles returns null for a directory it cannot read, which is then skipped. Its
            // order is unspecified, so which three matches are found first can vary between
            // devices.
            File[] children = file.listFiles();
            if (children != null) {
                // The walk is depth-first; each child call re-checks the budget and the result
                // limit before doing anything else.
                for (File child : children) {
                    searchFiles(child, fileSearchList, search);
                }
            }
        }
    }

    /**
     * Starts a search for the given text. It dereferences views and filesAdapter, so it may run
     * only after initViews. Emptiness is judged on the original text rather than the normalized
     * form, so text that normalizes to empty still takes the non-empty path.
     */
    public final void performSearch(String queryOriginal) {
        String query = ViewFinder.normalizeQuery(queryOriginal, true, true);
        // Empty text is logged as a recent lookup; otherwise both the original and the normalized
        // query are logged side by side.
        if (TextUtils.isEmpty(queryOriginal)) {
            Logger2.debug("getRecent home search");
        } else {
            Logger2.debug("searchHome " + queryOriginal + "  " + query);
        }
        // This task runs for every call, empty or not, built with 7, this view and both forms of
        // the query.
        TaskRunner.execute(new ScreenTaskRunnable(7, this, queryOriginal, query));
        // For empty text no suggestion task starts; instead the list shown in autoComplete_rcView
        // is emptied and the auto-complete and dictionary sections are hidden, so earlier
        // suggestions stop showing.
        if (TextUtils.isEmpty(queryOriginal)) {
            filesAdapter.getItems().clear();
            // The items list was cleared directly, bypassing the adapter, so a full data-set
            // change must be announced for the list to redraw.
            filesAdapter.notifyDataSetChanged();
            views.llAutoComplete.setVisibility(View.GONE);
            views.llDictionary.setVisibility(View.GONE);
        } else {
            // Only non-empty text starts a SearchSuggestTask, built with this view, the original
            // text and 0.
            TaskRunner.execute(new SearchSuggestTask(this, queryOriginal, 0));
        }
    }

    /**
     * Builds the panel once: when views is already set it only makes the panel visible. Otherwise
     * it inflates view_sh, looks up every required child and throws a NullPointerException naming
     * the first missing ID. On success it wires adapters and listeners, sets padding, places the
     * panel offset and fully transparent, runs an empty search and returns early.
     */
    public final void initViews() {
        if (views == null) {
            // Start time for the init duration logged at the end of the successful branch.
            long t = System.currentTimeMillis();
            // Inflated with no parent, so the layout file's root layout attributes are not
            // applied; addView below supplies full-size layout params instead.
            View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.view_sh, null, false);
            // Written only on a failed lookup, set to the ID of the first missing child, and read
            // by the error path after the nested checks.
            int i;
            // Each lookup is checked in turn; the first null drops into its matching else branch,
            // so the error names exactly one view even when several are absent.
            ImageView apps_ivExtend = (ImageView) ViewFinder.findChildViewById(inflate, R.id.apps_ivExtend);
            if (apps_ivExtend != null) {
                RecyclerView apps_rcView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.apps_rcView);
                if (apps_rcView != null) {
                    RelativeLayout apps_rlTitle = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.apps_rlTitle);
                    if (apps_rlTitle != null) {
                        TextViewExt apps_tvTitle = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.apps_tvTitle);
                        if (apps_tvTitle != null) {
                            RecyclerView autoComplete_rcView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.autoComplete_rcView);
                            if (autoComplete_rcView != null) {
                                RecyclerView contacts_rcView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.contacts_rcView);
                                if (contacts_rcView != null) {
                                    TextViewExt contacts_tvTitle = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.contacts_tvTitle);
                                    if (contacts_tvTitle != null) {
                                        ImageView dictionary_ivExtend = (ImageView) ViewFinder.findChildViewById(inflate, R.id.dictionary_ivExtend);
                                        if (dictionary_ivExtend != null) {
                                            TextViewExt dictionary_tvContent = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.dictionary_tvContent);
                                            if (dictionary_tvContent != null) {
                                                TextViewExt dictionary_tvDefinition = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.dictionary_tvDefinition);
                                                if (dictionary_tvDefinition != null) {
                                                    EditTextExt etSearch = (EditTextExt) ViewFinder.findChildViewById(inflate, R.id.etSearch);
                                                    if (etSearch != null) {
                                                        LinearLayout ext_llGG = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ext_llGG);
                                                        if (ext_llGG != null) {
                                                            LinearLayout ext_llMaps = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ext_llMaps);
                                                            if (ext_llMaps != null) {
                                                                LinearLayout ext_llStore = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ext_llStore);
                                                                if (ext_llStore != null) {
                                                                    RecyclerView files_rcView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.files_rcView);
                                                                    if (files_rcView != null) {
                                                                        ImageView ivGG = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivGG);
                                                                        if (ivGG != null) {
                                                                            ImageView ivSearch = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivSearch);
                                                                            if (ivSearch != null) {
                                                                                LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llAll);
                                                                                if (llAll != null) {
                                                                                    LinearLayout llApps = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llApps);
                                                                                    if (llApps != null) {
                                                                                        LinearLayout llAutoComplete = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llAutoComplete);
                                                                                        if (llAutoComplete != null) {
                                                                                            LinearLayout llContacts = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llContacts);
                                                                                            if (llContacts != null) {
                                                                                                LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llContent);
                                                                                                if (llContent != null) {
                                                                                                    LinearLayout llDictionary = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llDictionary);
                                                                                                    if (llDictionary != null) {
                                                                                                        LinearLayout llExt = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llExt);
                                                                                                        if (llExt != null) {
                                                                                                            LinearLayout llFiles = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llFiles);
                                                                                                            if (llFiles != null) {
                                                                                                                // The root is cast rather than looked up, so a
                                                                                                                // layout whose root is not a NestedScrollView fails
                                                                                                                // here with a ClassCastException instead of the
                                                                                                                // missing-view message.
                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                                                                                RequestDefault requestDefault = (RequestDefault) ViewFinder.findChildViewById(inflate, R.id.requestDefault);
                                                                                                                if (requestDefault != null) {
                                                                                                                    RelativeLayout rlHeader = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlHeader);
                                                                                                                    if (rlHeader != null) {
                                                                                                                        RelativeLayout rlSearch = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlSearch);
                                                                                                                        if (rlSearch != null) {
                                                                                                                            StatusView status = (StatusView) ViewFinder.findChildViewById(inflate, R.id.statusView);
                                                                                                                            if (status != null) {
                                                                                                                                TextViewExt tvCancel = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.tvCancel);
                                                                                                                                if (tvCancel != null) {
                                                                                                                                    TextViewExt tvOpen = (TextViewExt) ViewFinder.findChildViewById(inflate, R.id.tvOpen);
                                                                                                                                    if (tvOpen != null) {
                                                                                                                                        // Built only after every check above has passed;
                                                                                                                                        // nestedScrollView is passed in two argument
                                                                                                                                        // positions.
                                                                                                                                        CellLayoutParams CellLayoutParams2 = new CellLayoutParams(nestedScrollView, apps_ivExtend, apps_rcView, apps_rlTitle, apps_tvTitle, autoComplete_rcView, contacts_rcView, dictionary_tvContent, dictionary_tvDefinition, etSearch, ext_llGG, ext_llMaps, ext_llStore, files_rcView, ivGG, llAll, llAutoComplete, llContacts, llDictionary, llExt, llFiles, nestedScrollView, requestDefault, rlSearch, tvCancel, tvOpen);
                                                                                                                                        this.views = CellLayoutParams2;
                                                                                                                                        // -1 by -1 is MATCH_PARENT width and height, so the
                                                                                                                                        // inflated panel fills this FrameLayout.
                                                                                                                                        addView(CellLayoutParams2.root, new LayoutParams(-1, -1));
                                                                                                                                        // touchListener is a field initializer that runs
                                                                                                                                        // before any constructor body, so it is already
                                                                                                                                        // non-null when this line runs.
                                                                                                                                        this.views.nestedScrollView.setOnTouchListener(this.touchListener);
                                                                                                                                        // Tablets get 2.2 times the portrait side padding,
                                                                                                                                        // truncated to an int: 40 px becomes 88 px.
                                                                                                                                        int sidePaddingPortrait = LauncherSettings.getInstance().getSidePaddingPortrait();
                                                                                                                                        if (Application.instance.isTablet) {
                                                                                                                                            sidePaddingPortrait = (int) (((float) sidePaddingPortrait) * 2.2f);
                                                                                                                                        }
                                                                                                                                        // Only left and right padding are set; top and
                                                                                                                                        // bottom are forced to 0.
                                                                                                                                        this.views.nestedScrollView.setPadding(sidePaddingPortrait, 0, sidePaddingPortrait, 0);
                                                                                                                                        // Each click listener is built with an integer code
                                                                                                                                        // passed as given; the search and external-search
                                                                                                                                        // listeners also receive this view.
                                                                                                                                        this.views.llAll.setOnClickListener(new HomeActionClickListener(10));
                                                                                                                                        this.views.rlSearch.setOnClickListener(new SearchClickListener(this, 0));
                                                                                                                                        this.views.tvCancel.setOnClickListener(new HomeActionClickListener(11));
                                                                                                                                        this.views.apps_rlTitle.setOnClickListener(new SearchClickListener(this, 1));
                                                                                                                                        // The same preference is read twice, once for the
                                                                                                                                        // icon and once for the adapter; when it is unset
                                                                                                                                        // both default to false, giving the collapse icon
                                                                                                                                        // and passing false to AppListAdapter.
                                                                                                                                        if (LauncherSettings.getInstance().get(R.string.pref_key__extend_sh_apps, Boolean.FALSE)) {
                                                                                                                                            this.views.apps_ivExtend.setImageResource(R.drawable.search_home_ic_extend);
                                                                                                                                        } else {
                                                                                                                                            this.views.apps_ivExtend.setImageResource(R.drawable.search_home_ic_collapse);
                                                                                                                                        }
                                                                                                                                        boolean extendApps = LauncherSettings.getInstance().get(R.string.pref_key__extend_sh_apps, Boolean.FALSE);
                                                                                                                                        appsAdapter = new AppListAdapter(extendApps);
                                                                                                                                        this.views.apps_rcView.setHasFixedSize(true);
                                                                                                                                        // Apps are laid out four per row; setHasFixedSize
                                                                                                                                        // tells RecyclerView that adapter changes do not
                                                                                                                                        // alter the list's own size.
                                                                                                                                        this.views.apps_rcView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                                                                                                                        this.views.apps_rcView.setAdapter(appsAdapter);
                                                                                                                                        contactsAdapter = new SearchResultAdapter(getContext(), 2);
                                                                                                                                        contactsAdapter.source = new ActivityRef(24, this);
                                                                                                                                        this.views.contacts_rcView.setHasFixedSize(true);
                                                                                                                                        // Each linear list gets its own
                                                                                                                                        // LinearLayoutManagerSHContacts instance, because
                                                                                                                                        // RecyclerView does not accept a layout manager that
                                                                                                                                        // is already attached to another list.
                                                                                                                                        this.views.contacts_rcView.setLayoutManager(new LinearLayoutManagerSHContacts());
                                                                                                                                        this.views.contacts_rcView.setAdapter(contactsAdapter);
                                                                                                                                        // filesAdapter goes to autoComplete_rcView and
                                                                                                                                        // autoCompleteAdapter to files_rcView; performSearch
                                                                                                                                        // relies on this pairing when it clears filesAdapter
                                                                                                                                        // for empty text.
                                                                                                                                        filesAdapter = new SearchResultAdapter(getContext(), new GenericHandler(20, this));
                                                                                                                                        this.views.autoComplete_rcView.setHasFixedSize(true);
                                                                                                                                        this.views.autoComplete_rcView.setLayoutManager(new LinearLayoutManagerSHContacts());
                                                                                                                                        this.views.autoComplete_rcView.setAdapter(filesAdapter);
                                                                                                                                        autoCompleteAdapter = new SearchResultAdapter(getContext(), new AppLibraryHolder(22, this));
                                                                                                                                        this.views.files_rcView.setHasFixedSize(true);
                                                                                                                                        this.views.files_rcView.setLayoutManager(new LinearLayoutManagerSHContacts());
                                                                                                                                        this.views.files_rcView.setAdapter(autoCompleteAdapter);
                                                                                                                                        // The input listeners are attached only after all
                                                                                                                                        // four adapters exist, so any callback from them
                                                                                                                                        // into this view finds the adapters set.
                                                                                                                                        this.views.searchInput.addTextChangedListener(new SearchTextWatcher(this, 5));
                                                                                                                                        this.views.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
                                                                                                                                        this.views.tvOpen.setOnClickListener(new ExternalSearchClickListener(this, 0));
                                                                                                                                        this.views.ivGG.setOnClickListener(new SearchClickListener(this, 2));
                                                                                                                                        // SRC_IN keeps the icon's shape and alpha but
                                                                                                                                        // replaces its colour with textColorSecondary.
                                                                                                                                        this.views.ivGG.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
                                                                                                                                        this.views.llDictionary.setOnClickListener(new SearchClickListener(this, 3));
                                                                                                                                        this.views.ext_llGG.setOnClickListener(new ExternalSearchClickListener(this, 1));
                                                                                                                                        this.views.ext_llStore.setOnClickListener(new ExternalSearchClickListener(this, 2));
                                                                                                                                        this.views.ext_llMaps.setOnClickListener(new ExternalSearchClickListener(this, 3));
                                                                                                                                        // The hidden offset is the negative of title height
                                                                                                                                        // plus header height plus 8 dp, minus
                                                                                                                                        // AnimConstants.mediumDistance. With a 132 px title,
                                                                                                                                        // a 150 px header, 24 px for 8 dp and a
                                                                                                                                        // mediumDistance of 60, it is -(132 + 174 - 60) =
                                                                                                                                        // -246. The value is stored in the shared static
                                                                                                                                        // AnimConstants.negativeOffset, overwriting any
                                                                                                                                        // earlier value.
                                                                                                                                        int dp8 = ViewFinder.dpToPx(getContext(), 8);
                                                                                                                                        int sh_header_HeightWithPadding = getResources().getDimensionPixelSize(R.dimen.home_sh_rl_header_height) + dp8;
                                                                                                                                        AnimConstants.negativeOffset = -((getResources().getDimensionPixelSize(R.dimen.home_sh_apps_rl_title_height) + sh_header_HeightWithPadding) - AnimConstants.mediumDistance);

                                                                                                                                        // The panel starts shifted by that offset and fully
                                                                                                                                        // transparent; because it is made VISIBLE below, it
                                                                                                                                        // is laid out and still receives touches, but it is
                                                                                                                                        // not seen until its translation and alpha change.
                                                                                                                                        setTranslationY(AnimConstants.negativeOffset);
                                                                                                                                        setAlpha(0f);
                                                                                                                                        Logger2.info("init sh " + (System.currentTimeMillis() - t));
                                                                                                                                        // An empty search runs at once, so the panel starts
                                                                                                                                        // with the empty-query content and with its
                                                                                                                                        // auto-complete and dictionary sections hidden.
                                                                                                                                        performSearch("");
                                                                                                                                        // The "set as default" card shows as Home's does, while this launcher is not the default
                                                                                                                                        CommonUtils.postOnBackground(getContext(), state -> post(new SearchVisibilityTask(state)));
                                                                                                                                        setVisibility(VISIBLE);
                                                                                                                                        // Returning here skips the trailing setVisibility,
                                                                                                                                        // which is reached only when views was already set.
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    i = R.id.tvOpen;
                                                                                                                                } else {
                                                                                                                                    i = R.id.tvCancel;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = R.id.statusView;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = R.id.rlSearch;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = R.id.rlHeader;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.requestDefault;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.llFiles;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.llExt;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.llDictionary;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.llContent;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.llContacts;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.llAutoComplete;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.llApps;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.llAll;
                                                                                }
                                                                            } else {
                                                                                i = R.id.ivSearch;
                                                                            }
                                                                        } else {
                                                                            i = R.id.ivGG;
                                                                        }
                                                                    } else {
                                                                        i = R.id.files_rcView;
                                                                    }
                                                                } else {
                                                                    i = R.id.ext_llStore;
                                                                }
                                                            } else {
                                                                i = R.id.ext_llMaps;
                                                            }
                                                        } else {
                                                            i = R.id.ext_llGG;
                                                        }
                                                    } else {
                                                        i = R.id.etSearch;
                                                    }
                                                } else {
                                                    i = R.id.dictionary_tvDefinition;
                                                }
                                            } else {
                                                i = R.id.dictionary_tvContent;
                                            }
                                        } else {
                                            i = R.id.dictionary_ivExtend;
                                        }
                                    } else {
                                        i = R.id.contacts_tvTitle;
                                    }
                                } else {
                                    i = R.id.contacts_rcView;
                                }
                            } else {
                                i = R.id.autoComplete_rcView;
                            }
                        } else {
                            i = R.id.apps_tvTitle;
                        }
                    } else {
                        i = R.id.apps_rlTitle;
                    }
                } else {
                    i = R.id.apps_rcView;
                }
            } else {
                i = R.id.apps_ivExtend;
            }
            // Converts the recorded ID into its resource name for the message. Because the throw
            // happens before views is assigned, views stays null and the next call attempts the
            // full build again.
            String resourceName = inflate.getResources().getResourceName(i);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Missing required view with ID: ");
            stringBuilder.append(resourceName);
            throw new NullPointerException(stringBuilder.toString());
        }
        // Reached only on repeat calls: the panel becomes visible again without re-inflating, and
        // its translation and alpha are left unchanged.
        setVisibility(VISIBLE);
    }

    public float scrollProgress = 0;


    /**
     * Final and created together with the view from this view and 1; initViews attaches this same
     * instance to the scroll view.
     */
    public final PanelDragTouchListener touchListener = new PanelDragTouchListener(1, this);
    public float scrollOffset;
    public long lastEventTime = -1;

    /**
     * Hides the keyboard on each initial touch-down anywhere in the panel, then dispatches as
     * usual and returns the parent's result, so children and the scroll view still receive the
     * event. The views check covers touches that arrive before initViews has built the search
     * input; other actions pass through unchanged.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (views != null) {
                    CommonUtils.hideKeyboard(getContext(), views.searchInput);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
