/*
 * Fetches search suggestions and a dictionary entry for a query and posts the results back to the
 * search view. Mode 0 makes blocking OkHttp calls, so it must run off the main thread. It reads
 * web suggestions from CacheManager or, on a miss, from a web autocomplete endpoint, caches them
 * and posts up to four through SuggestionResultTask. If the input still holds the same query, it
 * then does the same for an English dictionary entry and posts the word line and first definition
 * through DictionaryResultTask. When no dictionary result is posted, it posts mode 1, which hides
 * and clears the dictionary panel if the query is still current.
 */
package homescreen;

import android.text.TextUtils;
import android.view.View;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.future.ios.launcher.R;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.compat.ErrorLogger;
import app.launcher.model.LauncherSettings;
import logging.Logger2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SearchSuggestTask implements Runnable {
    public final int mode;
    public final SearchHome home;
    public final String query;

    public SearchSuggestTask(SearchHome searchHome, String query, int mode) {
        this.mode = mode;
        this.home = searchHome;
        this.query = query;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SearchHome searchHome = this.home;
                String query = this.query;
                int i = SearchHome.STATE_IDLE;
                searchHome.getClass();
                ArrayList suggestions = new ArrayList();
                // With web search turned off the list stays empty, but it is still posted below.
                if (LauncherSettings.getInstance().get(R.string.pref_key__search_web, true)) {
                    try {
                        // The cache is checked first; only an empty result leads to a network
                        // request.
                        String response = CacheManager.autoComplete(query);
                        if (TextUtils.isEmpty(response)) {
                            // URLEncoder turns spaces into +, which is swapped for %20; new york
                            // becomes new%20york.
                            String apiUrl = "https://google.com/complete/search?client=chrome&q=" + URLEncoder.encode(query, "UTF-8").replace("+", "%20");
                            Logger2.logDebug("autoComplete " + apiUrl);
                            Request.Builder httpRequestBuilder = new Request.Builder();
                            httpRequestBuilder.url(apiUrl);
                            Request request = httpRequestBuilder.build();
                            // execute is synchronous; the Firebase Performance wrapper records the
                            // call as it runs.
                            Response networkResponse = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
                            if (networkResponse.isSuccessful()) {
                                // Element 1 of the returned array is itself the suggestion list;
                                // getString keeps that inner array as JSON text, which is cached
                                // under the query and parsed below.
                                response = new JSONArray(networkResponse.body().string()).getString(1);
                                CacheManager.autoComplete(query, response);
                            } else {
                                // A failed response is closed without reading its body; reading a
                                // successful one with string() also closes it.
                                networkResponse.close();
                            }
                        }
                        if (!TextUtils.isEmpty(response)) {
                            JSONArray jsonArray = new JSONArray(response);
                            // Keep at most four suggestions
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                suggestions.add(jsonArray.getString(i2));
                                // The size check follows the add, so ten suggestions yield exactly
                                // the first four.
                                if (suggestions.size() >= 4) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, network or JSON, is logged, and the list, possibly partial,
                        // is still posted.
                        ErrorLogger.log(e, new StringBuilder("autoComplete "));
                    }
                }
                // Suggestions are posted before the freshness check, so they go out even if the
                // input has since changed.
                searchHome.post(new SuggestionResultTask(searchHome, query, suggestions, 2));
                // Skip the dictionary lookup if the query changed meanwhile
                if (!query.equals(searchHome.views.searchInput.getText().toString())) {
                    return;
                }
                if (LauncherSettings.getInstance().get(R.string.pref_key__search_dictionary, true)) {
                    try {
                        String response2 = CacheManager.dictionary(query);
                        try {
                            if (TextUtils.isEmpty(response2)) {
                                // Same encoding as for suggestions; the encoded query forms the
                                // last path segment.
                                String apiUrl2 = "https://api.dictionaryapi.dev/api/v2/entries/en/" + URLEncoder.encode(query, "UTF-8").replace("+", "%20");
                                Logger2.logDebug("dictionaryApi " + apiUrl2);
                                Request.Builder httpRequestBuilder2 = new Request.Builder();
                                httpRequestBuilder2.url(apiUrl2);
                                Request request2 = httpRequestBuilder2.build();
                                Response networkResponse2 = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request2));
                                if (networkResponse2.isSuccessful()) {
                                    // Only the first entry of the returned array is kept and
                                    // cached.
                                    response2 = new JSONArray(networkResponse2.body().string()).getString(0);
                                    CacheManager.dictionary(query, response2);
                                } else {
                                    // Non-success responses are logged with their status code and
                                    // closed; response2 stays empty, so nothing is parsed below.
                                    Logger2.logError("dictionary fail " + networkResponse2.code() + " " + query);
                                    networkResponse2.close();
                                }
                            }
                        } catch (Exception e2) {
                            // A failed fetch is logged but does not stop the flow; response2 keeps
                            // the value it had before the failing step.
                            Logger2.logError("dictionary api 0 " + e2.getMessage());
                        }
                        if (!TextUtils.isEmpty(response2)) {
                            // A malformed cached or fetched entry throws here and lands in the
                            // outer handler, which leads to the mode 1 post at the end.
                            JSONObject jsonObject = new JSONObject(response2);
                            StringBuilder wordLine = new StringBuilder();
                            StringBuilder definitionLine = new StringBuilder();
                            // wordLine joins the word, the phonetic and the first part of speech
                            // with a spaced bar, e.g. word  |  phonetic  |  noun; phonetic and
                            // meanings are optional.
                            wordLine.append(jsonObject.getString("word"));
                            if (jsonObject.has("phonetic")) {
                                wordLine.append("  |  ");
                                wordLine.append(jsonObject.getString("phonetic"));
                            }
                            if (jsonObject.has("meanings")) {
                                JSONArray meanings = jsonObject.getJSONArray("meanings");
                                if (meanings.length() > 0) {
                                    wordLine.append("  |  ");
                                    wordLine.append(meanings.getJSONObject(0).getString("partOfSpeech"));
                                    JSONArray definitions = meanings.getJSONObject(0).getJSONArray("definitions");
                                    if (definitions.length() > 0) {
                                        // definitionLine gets a bullet and the first definition of
                                        // the first meaning only.
                                        definitionLine.append("\u2022 ");
                                        definitionLine.append(definitions.getJSONObject(0).getString("definition"));
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(response2) || !TextUtils.isEmpty(definitionLine)) {
                                // Posting returns early, which skips the mode 1 post that clears
                                // the panel.
                                searchHome.post(new DictionaryResultTask(searchHome, query, wordLine, definitionLine, 1));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
                // Reached when the dictionary setting is off, no entry was found, or parsing
                // failed; the mode 1 task then clears the panel on the view's thread.
                searchHome.post(new SearchSuggestTask(searchHome, query, 1));
                return;
            default:
                // The panel is cleared only if the input still shows this query, so a late task
                // leaves the result for a newer query alone.
                if (this.query.equals(this.home.views.searchInput.getText().toString())) {
                    this.home.views.llDictionary.setVisibility(View.GONE);
                    this.home.views.dictionaryWord.setText("");
                    this.home.views.dictionaryMeaning.setText("");
                    return;
                }
                return;
        }
    }
}
