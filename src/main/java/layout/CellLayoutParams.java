/*
 * Keeps the views of the search page as public fields, so code that drives the page can reach the
 * query box, each result section and the default-launcher prompt directly. The constructor only
 * stores references. It finds nothing and checks nothing for null, so a null argument stays null
 * in its field.
 */
package layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bo.ios.launcher.ui.view.widget.RequestDefault;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

/**
 * View binding of view_search_home, the search page: the query box, one section per source
 * (apps, autocomplete, contacts, files, dictionary, web) and the default-launcher prompt. The
 * root NestedScrollView carries its own id, so it is passed twice.
 */
public final class CellLayoutParams {
    /**
     * The page's scrolling root. The constructor receives this same object again as
     * nestedScrollView.
     */
    public final NestedScrollView root;
    /**
     * The apps section: the extend arrow, the result list and the title row.
     */
    public final ImageView apps_ivExtend;
    public final RecyclerView apps_rcView;
    public final RelativeLayout apps_rlTitle;
    /**
     * Result lists of the autocomplete, contacts and files sections. Each of these sections also
     * has its own ll container field.
     */
    public final RecyclerView autoComplete_rcView;
    public final RecyclerView contacts_rcView;
    /**
     * The looked-up word and its meaning, in the dictionary section.
     */
    public final TextViewExt dictionaryWord;
    public final TextViewExt dictionaryMeaning;
    /**
     * The editable query box. Its text is what a search runs on.
     */
    public final EditTextExt searchInput;
    /**
     * Rows of the external-search section.
     */
    public final LinearLayout ext_llGG;
    public final LinearLayout ext_llMaps;
    public final LinearLayout ext_llStore;
    public final RecyclerView files_rcView;
    public final ImageView ivGG;
    /**
     * Outer containers that group the sections.
     */
    public final LinearLayout llAll;
    public final LinearLayout llAutoComplete;
    public final LinearLayout llContacts;
    public final LinearLayout llDictionary;
    public final LinearLayout llFiles;
    public final NestedScrollView nestedScrollView;
    /**
     * The prompt that asks to make this launcher the default home app.
     */
    public final RequestDefault requestDefault;
    public final RelativeLayout rlSearch;
    /**
     * The cancel and open actions of the page, both plain text views.
     */
    public final TextViewExt tvCancel;
    public final TextViewExt tvOpen;

    public CellLayoutParams(NestedScrollView root, ImageView apps_ivExtend, RecyclerView apps_rcView, RelativeLayout apps_rlTitle, TextViewExt apps_tvTitle, RecyclerView autoComplete_rcView, RecyclerView contacts_rcView, TextViewExt dictionaryWord, TextViewExt dictionaryMeaning, EditTextExt searchInput, LinearLayout ext_llGG, LinearLayout ext_llMaps, LinearLayout ext_llStore, RecyclerView files_rcView, ImageView ivGG, LinearLayout llAll, LinearLayout llAutoComplete, LinearLayout llContacts, LinearLayout llDictionary, LinearLayout llExt, LinearLayout llFiles, NestedScrollView nestedScrollView, RequestDefault requestDefault, RelativeLayout rlSearch, TextViewExt tvCancel, TextViewExt tvOpen) {
        this.root = root;
        this.apps_ivExtend = apps_ivExtend;
        this.apps_rcView = apps_rcView;
        this.apps_rlTitle = apps_rlTitle;
        this.autoComplete_rcView = autoComplete_rcView;
        this.contacts_rcView = contacts_rcView;
        this.dictionaryWord = dictionaryWord;
        this.dictionaryMeaning = dictionaryMeaning;
        this.searchInput = searchInput;
        this.ext_llGG = ext_llGG;
        this.ext_llMaps = ext_llMaps;
        this.ext_llStore = ext_llStore;
        this.files_rcView = files_rcView;
        this.ivGG = ivGG;
        this.llAll = llAll;
        this.llAutoComplete = llAutoComplete;
        this.llContacts = llContacts;
        this.llDictionary = llDictionary;
        this.llFiles = llFiles;
        this.nestedScrollView = nestedScrollView;
        this.requestDefault = requestDefault;
        this.rlSearch = rlSearch;
        this.tvCancel = tvCancel;
        this.tvOpen = tvOpen;
    }
}
