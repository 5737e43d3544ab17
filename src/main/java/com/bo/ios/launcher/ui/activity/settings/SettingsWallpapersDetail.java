/*
 * Shows one wallpaper named by the intent extras "wallpaper", "thumb" and "name". It offers click
 * targets for choosing and setting it, and a download action. onCreate reads the extras and
 * finishes at once when the wallpaper URL is empty. Otherwise it checks every required view,
 * builds the binding, starts two Glide loads and hands a WallpaperDownloadTask to TaskRunner.
 * animateEntrance reveals the panels once, and showDetail shows progress, slides binding.root away
 * and runs the chosen WallpaperTarget through TaskRunner. downloadWallpaper queues a
 * DownloadManager request at most once per 3 seconds and asks for file access when queuing fails.
 * onRequestPermissionsResult then offers a retry dialog if access is still denied.
 */
package com.bo.ios.launcher.ui.activity.settings;

import app.home.actions.HomeActionClickListener;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.WallpaperAnimatorListener;
import app.settings.handlers.WallpaperDownloadTask;
import app.settings.handlers.WallpaperDetailClickListener;
import app.settings.handlers.WallpaperTargetClickListener;
import app.settings.handlers.WallpaperTarget;
import app.launcher.model.LauncherSettings;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import tasks.TaskRunner;
import homescreen.IconLoadCallback;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import util.ViewFinder;
import com.bumptech.glide.request.RequestOptions;
import logging.Logger2;
import dialogs.AlertDialogs;
import jp.wasabeef.glide.transformations.BlurTransformation;
import w2.WallpaperDetailBinding;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.CallbackRunnable;
import androidx.appcompat.widget.SharedActionRunnable;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.manager.PermissionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingsWallpapersDetail extends BaseSettingsActivity {

    public static final int DEFAULT_STATE = 0;

    public WallpaperDetailBinding binding;

    /**
     * These three fields start empty rather than null, so a missing extra or a failed read leaves
     * "". An empty wallpaperUrl makes onCreate finish the activity.
     */
    public String wallpaperUrl = "";
    public String thumbUrl = "";
    public String wallpaperName = "";
    public Bitmap thumbnail;
    /**
     * Time of the last accepted download, in milliseconds. Starting at 0 lets the first call pass
     * the 3-second check, because the current time is far above 3000.
     */
    public long lastDownloadTime = 0L;

    /**
     * Set on the first call to animateEntrance so the entrance runs only once per activity
     * instance.
     */
    public boolean entranceShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent carries no extras; the catch then swallows the
        // exception and the fields keep their empty defaults.
        try {
            wallpaperUrl = getIntent().getExtras().getString("wallpaper", "");
            thumbUrl = getIntent().getExtras().getString("thumb", "");
            wallpaperName = getIntent().getExtras().getString("name", "");
            Logger2.debug(wallpaperUrl);
            Logger2.debug(thumbUrl);
        } catch (Exception e) {
        }
        // Finishing before inflating means no binding is created for an empty URL.
        if (TextUtils.isEmpty(wallpaperUrl)) {
            this.finish();
            return;
        }
        View view = getLayoutInflater()
                .inflate(R.layout.activity_settings_wallpapers_detail, null, false);
        // missingId follows each lookup in turn, so the exception at the end names the first
        // missing view. The banner, llInfo and statusView views are only checked for presence;
        // they are not passed into the binding.
        int missingId = R.id.banner;
        if (ViewFinder.findChildViewById(view, R.id.banner) != null) {
            missingId = R.id.choose_llBoth;
            LinearLayout chooseLlBoth = (LinearLayout) ViewFinder.findChildViewById(view, R.id.choose_llBoth);
            if (chooseLlBoth != null) {
                missingId = R.id.choose_llHome;
                LinearLayout chooseLlHome = (LinearLayout) ViewFinder.findChildViewById(view, R.id.choose_llHome);
                if (chooseLlHome != null) {
                    missingId = R.id.choose_llLock;
                    LinearLayout chooseLlLock = (LinearLayout) ViewFinder.findChildViewById(view, R.id.choose_llLock);
                    if (chooseLlLock != null) {
                        missingId = R.id.ivBgBlur;
                        ImageView ivBgBlur = (ImageView) ViewFinder.findChildViewById(view, R.id.ivBgBlur);
                        if (ivBgBlur != null) {
                            missingId = R.id.ivDownload;
                            ImageView ivDownload = (ImageView) ViewFinder.findChildViewById(view, R.id.ivDownload);
                            if (ivDownload != null) {
                                missingId = R.id.ivSet;
                                ImageView ivSet = (ImageView) ViewFinder.findChildViewById(view, R.id.ivSet);
                                if (ivSet != null) {
                                    missingId = R.id.ivWallpaper;
                                    RoundedImageView ivWallpaper = (RoundedImageView) ViewFinder.findChildViewById(view,
                                            R.id.ivWallpaper);
                                    if (ivWallpaper != null) {
                                        missingId = R.id.llInfo;
                                        if (ViewFinder.findChildViewById(view, R.id.llInfo) != null) {
                                            missingId = R.id.pbSet;
                                            ProgressBar pbSet = (ProgressBar) ViewFinder.findChildViewById(view, R.id.pbSet);
                                            if (pbSet != null) {
                                                missingId = R.id.rlSet;
                                                RelativeLayout rlSet = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                        R.id.rlSet);
                                                if (rlSet != null) {
                                                    missingId = R.id.setIvBoth;
                                                    ImageView setIvBoth = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.setIvBoth);
                                                    if (setIvBoth != null) {
                                                        missingId = R.id.setIvHome;
                                                        ImageView setIvHome = (ImageView) ViewFinder.findChildViewById(view,
                                                                R.id.setIvHome);
                                                        if (setIvHome != null) {
                                                            missingId = R.id.setIvLock;
                                                            ImageView setIvLock = (ImageView) ViewFinder.findChildViewById(view,
                                                                    R.id.setIvLock);
                                                            if (setIvLock != null) {
                                                                missingId = R.id.set_llContent;
                                                                LinearLayout setLlContent = (LinearLayout) ViewFinder
                                                                        .findChildViewById(view, R.id.set_llContent);
                                                                if (setLlContent != null) {
                                                                    missingId = R.id.statusView;
                                                                    if (ViewFinder.findChildViewById(view,
                                                                            R.id.statusView) != null) {
                                                                        missingId = R.id.tvDownload;
                                                                        TextViewExt tvDownload = (TextViewExt) ViewFinder
                                                                                .findChildViewById(view, R.id.tvDownload);
                                                                        if (tvDownload != null) {
                                                                            missingId = R.id.tvFileContent;
                                                                            TextViewExt tvFileContent = (TextViewExt) ViewFinder
                                                                                    .findChildViewById(view, R.id.tvFileContent);
                                                                            if (tvFileContent != null) {
                                                                                missingId = R.id.tvNameContent;
                                                                                TextViewExt tvNameContent = (TextViewExt) ViewFinder
                                                                                        .findChildViewById(view, R.id.tvNameContent);
                                                                                if (tvNameContent != null) {
                                                                                    missingId = R.id.tvSet;
                                                                                    TextViewExt tvSet = (TextViewExt) ViewFinder
                                                                                            .findChildViewById(view, R.id.tvSet);
                                                                                    if (tvSet != null) {
                                                                                        missingId = R.id.tvSizeContent;
                                                                                        TextViewExt tvSizeContent = (TextViewExt) ViewFinder
                                                                                                .findChildViewById(view, R.id.tvSizeContent);
                                                                                        if (tvSizeContent != null) {
                                                                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                            binding = new WallpaperDetailBinding(rootLayout,
                                                                                                    chooseLlBoth, chooseLlHome, chooseLlLock,
                                                                                                    ivBgBlur, ivDownload, ivSet, ivWallpaper,
                                                                                                    pbSet, rlSet, setIvBoth, setIvHome,
                                                                                                    setIvLock, setLlContent, tvDownload,
                                                                                                    tvFileContent, tvNameContent, tvSet,
                                                                                                    tvSizeContent);
                                                                                            setContentView(rootLayout);

                                                                                            // The name comes from the "name" extra and may be
                                                                                            // empty.
                                                                                            binding.tvNameContent.setText(wallpaperName);

                                                                                            // The first request loads the full wallpaper as a
                                                                                            // Bitmap and hands it to IconLoadCallback. The
                                                                                            // second loads the thumbnail as a Drawable into
                                                                                            // ivBgBlur, with BlurTransformation applied and a
                                                                                            // cross-fade taken from DrawableCrossFadeFactory.
                                                                                            RequestManager bitmapManager = Glide.with(this);
                                                                                            RequestBuilder bitmapBuilder = bitmapManager.asBitmap().load(wallpaperUrl);
                                                                                            bitmapBuilder.into(new IconLoadCallback(this, 2));

                                                                                            RequestManager thumbManager = Glide.with(this);
                                                                                            RequestBuilder thumbBuilder = thumbManager.load(thumbUrl);
                                                                                            BlurTransformation transformation = new BlurTransformation();
                                                                                            RequestBuilder transformedBuilder = thumbBuilder.apply(
                                                                                                    new RequestOptions()
                                                                                                            .transform(transformation));
                                                                                            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                                                                                            // The int given to this builder is Glide's
                                                                                            // cross-fade duration in milliseconds, so the
                                                                                            // blurred thumbnail fades in over 1 ms.
                                                                                            DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder(1);
                                                                                            transitionOptions.crossFade(crossFadeBuilder.build());
                                                                                            transformedBuilder.transition(transitionOptions).into(binding.ivBgBlur);

                                                                                            // Started last, after the binding and both image
                                                                                            // requests exist. The same task class with argument
                                                                                            // 1 is the retry action in
                                                                                            // onRequestPermissionsResult.
                                                                                            TaskRunner.execute(new WallpaperDownloadTask(SettingsWallpapersDetail.this, 0));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs only once per activity instance because entranceShown is checked and then set. Below
     * Android N (API 24), binding.chooseLock fades from alpha 0 to 1 with a
     * WallpaperAnimatorListener. From N on, chooseLock and binding.root are made visible at alpha
     * 0, and the rest is posted to root's message queue as a CallbackRunnable rather than run at
     * once.
     */
    public static void animateEntrance(SettingsWallpapersDetail act) {
        if (!act.entranceShown) {
            act.entranceShown = true;
            // nếu là dưới android 7 thì dùng hiệu ứng animate
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                act.binding.chooseLock.setAlpha(0F);
                act.binding.chooseLock.setVisibility(View.VISIBLE);
                act.binding.chooseLock.animate()
                        .alpha(1f)
                        .setListener(new WallpaperAnimatorListener(act, 0))
                        .start();
            } else {
                // On this branch chooseLock is left fully transparent here; nothing in this method
                // fades it in.
                act.binding.chooseLock.setAlpha(0f);
                act.binding.chooseLock.setVisibility(View.VISIBLE);

                act.binding.root.setAlpha(0f);
                act.binding.root.setVisibility(View.VISIBLE);

                act.binding.root.post(new CallbackRunnable(20, act));
            }
        }
    }

    @Override
    public final void setupClickListeners() {

        // The three choose rows each get a WallpaperDetailClickListener and the three set icons a
        // WallpaperTargetClickListener. Each carries 0, 1 or 2 in the same order.
        binding.chooseBoth.setOnClickListener(new WallpaperDetailClickListener(this, 0));

        binding.chooseHome.setOnClickListener(new WallpaperDetailClickListener(this, 1));

        binding.chooseLock.setOnClickListener(new WallpaperDetailClickListener(this, 2));

        binding.root.setOnClickListener(new HomeActionClickListener(1));

        binding.setBoth.setOnClickListener(new WallpaperTargetClickListener(this, 0));

        binding.setHome.setOnClickListener(new WallpaperTargetClickListener(this, 1));

        binding.setLock.setOnClickListener(new WallpaperTargetClickListener(this, 2));
    }

    /**
     * Shows the progress bar first. If binding.root is visible, it slides down by its own height;
     * a height of 600 px gives a translationY of 600. It then hands a SharedActionRunnable
     * carrying the target to TaskRunner.
     */
    public static void showDetail(SettingsWallpapersDetail act, WallpaperTarget target) {
        act.binding.progress.setVisibility(View.VISIBLE);
        // When root is not visible the slide is skipped, but the click listener swap and the task
        // still run.
        if (act.binding.root.getVisibility() == View.VISIBLE) {
            act.binding.root.animate()
                    .translationY(act.binding.root.getHeight())
                    .setListener(new WallpaperAnimatorListener(act, 2))
                    .start();
        }

        // Replaces the WallpaperDetailClickListener set in setupClickListeners, so further taps on
        // chooseLock go to HomeActionClickListener(2) instead.
        act.binding.chooseLock.setOnClickListener(new HomeActionClickListener(2));

        TaskRunner.execute(new SharedActionRunnable(act, 12, target));
    }

    @Override
    public final void onThemeUpdated() {
        super.onThemeUpdated();

        // Only dark mode changes colors here. In light mode the background and icon tints stay as
        // they are.
        if (LauncherSettings.getInstance().isDarkMode()) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

            binding.setIvBoth.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColor));
            binding.setIvHome.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColor));
            binding.setIvLock.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColor));
        }
    }

    /**
     * Builds a relative path from the app name, wallpaperName and the URL's last path segment, and
     * saves the file under the public Downloads directory. For a URL ending in sky.jpg and the
     * name Sky, path is "/<app name>/Sky/sky.jpg". The toast shows Environment.DIRECTORY_DOWNLOADS
     * prepended, giving "Download/<app name>/Sky/sky.jpg".
     */
    public final void downloadWallpaper() {
        // Throttle: a call within 3000 ms of the last accepted one returns silently. With an
        // accepted call at 10000, a call at 12500 (difference 2500) is ignored and one at 13001
        // (3001) proceeds.
        if (System.currentTimeMillis() - lastDownloadTime <= 3000L) {
            return;
        }
        // The timestamp is stored before the request is built, so a failed attempt also starts the
        // 3-second window.
        lastDownloadTime = System.currentTimeMillis();

        try {
            Uri uri = Uri.parse(wallpaperUrl);
            String path =
                    "/" + getString(R.string.app_name)
                            + "/" + wallpaperName
                            + "/" + uri.getLastPathSegment();
            String downloadPath = Environment.DIRECTORY_DOWNLOADS + path;
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Keeps the system notification shown while downloading and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDescription(getString(R.string.app_name));
            request.setTitle(uri.getLastPathSegment());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The ID returned by enqueue is not kept, so the request is not tracked after this
            // point.
            manager.enqueue(request);
            Toast.makeText(this, downloadPath + " " + getString(R.string.wallpaper_downloading), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Logger2.error(e);
            if (PermissionManager.filesAndMediaCheck(this)) {
                Toast.makeText(this, R.string.download_fail, Toast.LENGTH_LONG).show();
            } else {
                PermissionManager.filesAndMediaRequest(this, 123);
            }
        }
    }

    /**
     * Acts only on request code 123 and only when access is still missing afterwards. It then
     * shows a dialog whose retry action is WallpaperDownloadTask with argument 1. When access is
     * granted, this method does nothing beyond the superclass call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (!PermissionManager.filesAndMediaCheck(this)) {
                AlertDialogs.show(this, getString(R.string.home_permission_deny_title),
                        getString(R.string.home_permission_deny_msg),
                        getString(R.string.retry),
                        new WallpaperDownloadTask(SettingsWallpapersDetail.this, 1), false);
            }
        }
    }
}
