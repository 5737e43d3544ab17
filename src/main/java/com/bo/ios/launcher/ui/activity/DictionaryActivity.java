/*
 * Shows a cached dictionary entry for the word passed in the intent extra "q". onCreate parses the
 * cached JSON into entry, inflates the layout and binds every required view, or finishes at once
 * when there is no entry or Home.instance or its views are missing. onPostCreate then fills in the
 * word, phonetics, meanings and origin from entry, hides the sections the JSON lacks, and starts
 * async preparation of one phonetic audio clip. The MediaPlayer created there is released in
 * onDestroy. Back, cancel and the phonetic row get click listeners with indices 0, 1 and 2.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.DictionaryClickListener;
import app.home.actions.DictionaryErrorListener;
import app.home.actions.DictionaryPreparedListener;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import base.BaseActivity;

import binding.DictionaryBinding;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.model.DictionaryMeaning;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.google.gson.Gson;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scroll.ScrollUtils;

import util.ViewFinder;

import app.home.view.DictionaryMeaningView;

public class DictionaryActivity extends BaseActivity {

    /**
     * Created only in onPostCreate, when a phonetic has both non-empty text and audio; it stays
     * null otherwise.
     */
    public MediaPlayer audioPlayer;
    /**
     * Stays null when the cache returns an empty string or lookup or parsing throws, which makes
     * onCreate finish.
     */
    public JSONObject entry;
    public DictionaryBinding views;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super so that this slide pair replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onDestroy() {
        // The player may never have been created; nulling it after release keeps a later call from
        // releasing it twice.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        try {
          // Any exception from the extra, the cache lookup or JSON parsing is logged and leaves
          // entry null.
          var q = getIntent().getStringExtra("q");
          var dictData = CacheManager.dictionary(q);
          
          if (!TextUtils.isEmpty(dictData))
            entry = new JSONObject(dictData);
        }
        catch (Exception ex) {
          Logger2.log(ex);
        }
        
        // Returning here skips inflation, so views is never bound; onPostCreate then returns at
        // once because entry is null.
        if (Home.instance == null || Home.instance.views == null || entry == null) {
          finish();
          return;
        }
        
        var root = getLayoutInflater().inflate(R.layout.activity_dictionary, null, false);
        
        // Views are looked up in layout order; the first missing one aborts with its resource name
        var banner = (Banner) ViewFinder.findChildViewById(root, R.id.banner);
        if (banner == null)
          throw missingView(root, R.id.banner);
        
        // The inflated root is itself the blur wallpaper, so the binding receives it both as its
        // root and as the wallpaper view.
        var wallpaper = (BlurViewWallpaper) root;
        
        var audioImage = (ImageView) ViewFinder.findChildViewById(root, R.id.ivAudio);
        if (audioImage == null)
          throw missingView(root, R.id.ivAudio);
        
        var backLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llBack);
        if (backLayout == null)
          throw missingView(root, R.id.llBack);
        
        var meaningsLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llMeanings);
        if (meaningsLayout == null)
          throw missingView(root, R.id.llMeanings);
        
        var originLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llOrigin);
        if (originLayout == null)
          throw missingView(root, R.id.llOrigin);
        
        var phoneticLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llPhonetic);
        if (phoneticLayout == null)
          throw missingView(root, R.id.llPhonetic);
        
        var actionbarLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.rlActionbar);
        if (actionbarLayout == null)
          throw missingView(root, R.id.rlActionbar);
        
        var scrollView = (ScrollView) ViewFinder.findChildViewById(root, R.id.scrollView);
        if (scrollView == null)
          throw missingView(root, R.id.scrollView);
        
        var cancelText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvCancel);
        if (cancelText == null)
          throw missingView(root, R.id.tvCancel);
        
        var originText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvOrigin);
        if (originText == null)
          throw missingView(root, R.id.tvOrigin);
        
        var phoneticText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvPhonetic);
        if (phoneticText == null)
          throw missingView(root, R.id.tvPhonetic);
        
        var phoneticsText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvPhonetics);
        if (phoneticsText == null)
          throw missingView(root, R.id.tvPhonetics);
        
        var wordText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvWord);
        if (wordText == null)
          throw missingView(root, R.id.tvWord);
        
        views = new DictionaryBinding(wallpaper, banner, wallpaper, audioImage, backLayout, meaningsLayout, originLayout, phoneticLayout, actionbarLayout, scrollView, cancelText, originText, phoneticText, phoneticsText, wordText);
        setContentView(wallpaper);
        
        ScrollUtils.setupScrollView((ScrollView) views.scrollView);
        // These flags let content lay out behind the status and navigation bars while insets stay
        // stable.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    
    /**
     * The message carries the full resource name, for example "Missing required view with ID:
     * <package>:id/ivAudio".
     */
    private static NullPointerException missingView(View root, int id) {
      String resourceName = root.getResources().getResourceName(id);
      return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onPostCreate(Bundle bundle) {
      super.onPostCreate(bundle);
      
      // A finished or destroyed activity gets no population and no MediaPlayer.
      if (entry == null || isDestroyed())
        return;
      
      try {
        ((TextViewExt) views.wordText).setText(entry.getString("word"));
        
        if (entry.has("phonetics") && entry.getJSONArray("phonetics").length() > 0) {
          var phonetics = entry.getJSONArray("phonetics");
          
          try {
            
            // Only the first phonetic with both non-empty text and audio is used, and break stops
            // a second player: for [{text:"/a/"}, {text:"/b/", audio:url}], "/b/" is shown and its
            // audio prepared.
            for (int i = 0; i < phonetics.length(); i++) {
              var jo = phonetics.getJSONObject(i);
              
              if (jo.has("text") && !TextUtils.isEmpty(jo.getString("text")) && jo.has("audio") && !TextUtils.isEmpty(jo.getString("audio"))) {
                ((TextViewExt) views.phoneticText).setText(jo.getString("text"));
                
                audioPlayer = new MediaPlayer();
                audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                audioPlayer.setDataSource(jo.getString("audio"));
                // Playback is left to the error and prepared listeners; prepareAsync returns
                // before the audio is ready.
                audioPlayer.setOnErrorListener(new DictionaryErrorListener(this));
                audioPlayer.setOnPreparedListener(new DictionaryPreparedListener(this));
                audioPlayer.prepareAsync();
                break;
              }
            }
          }
          catch (Exception ex) {
            // A failure while setting up the text or player hides the whole phonetic row.
            Logger2.log(ex);
            ((LinearLayout) views.phoneticLayout).setVisibility(View.GONE);
          }
          
          // All texts are joined with " | ", including those with no audio. Only the presence of
          // the key is checked, so an empty text still adds a separator, giving for example "/a/ |
          // ".
          try {
            var sb = new StringBuilder();
            
            for (int i = 0; i < phonetics.length(); i++) {
              var jo = phonetics.getJSONObject(i);
              
              if (jo.has("text")) {
                if (sb.length() > 0)
                  sb.append(" | ");
                
                sb.append(jo.getString("text"));
              }
            }
            
            // The combined phonetics line becomes visible only when at least one text was
            // appended.
            if (sb.length() > 0) {
              ((TextViewExt) views.phoneticsText).setVisibility(View.VISIBLE);
              ((TextViewExt) views.phoneticsText).setText(sb.toString());
            }
          }
          catch (Exception ex) {
            Logger2.log(ex);
          }
        }
        else
          ((LinearLayout) views.phoneticLayout).setVisibility(View.GONE);
        
        // Placeholder children from the layout are cleared before one view per meaning is added.
        if (entry.has("meanings") && entry.getJSONArray("meanings").length() > 0) {
          ((LinearLayout) views.meaningsLayout).removeAllViews();
          var meanings = entry.getJSONArray("meanings");
          
          for (int i = 0; i < meanings.length(); i++) {
            try {
              // Each meaning is converted back to JSON text and parsed on its own, so a malformed
              // meaning is logged and skipped while the rest are still shown.
              var meaning = (DictionaryMeaning)new Gson().fromJson(meanings.getString(i), DictionaryMeaning.class);
              var view = new DictionaryMeaningView(this);
              view.setData(meaning);
              
              ((LinearLayout) views.meaningsLayout).addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            catch (Exception ex) {
              Logger2.log(ex);
            }
          }
        }
        else
          ((LinearLayout) views.meaningsLayout).setVisibility(View.GONE);
        
        // A present but null or non-string origin can throw here, and that ends population.
        if (entry.has("origin"))
          ((TextViewExt) views.originText).setText(entry.getString("origin"));
        else
          ((LinearLayout) views.originLayout).setVisibility(View.GONE);
      }
      catch (JSONException ex) {
        // A JSONException, for example when "word" is missing, stops all the sections after the
        // failing step, while the ones already filled stay as set.
        Logger2.log(ex);
      }
    }

    /**
     * Index 0 is the back row, 1 the cancel text and 2 the phonetic row; DictionaryClickListener
     * tells them apart by this index.
     */
    @Override
    public final void bindClickListeners() {
      ((LinearLayout) views.backLayout).setOnClickListener(new DictionaryClickListener(this, 0));
      ((TextViewExt) views.cancelText).setOnClickListener(new DictionaryClickListener(this, 1));
      ((LinearLayout) views.phoneticLayout).setOnClickListener(new DictionaryClickListener(this, 2));
    }

}
