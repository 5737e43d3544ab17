/*
 * Shows a preview page for a widget being picked, filled either from an installed provider's
 * preview image, label and description or from a built-in widget type's bundled drawable, label
 * and description. onCreateView inflates the layout once, binds three required child views and
 * then calls updatePreview itself. Callers set providerInfo or widgetType and call updatePreview,
 * which returns early until the view exists. When both fields are set, the widgetType block runs
 * second and overwrites the image and both texts. onDestroyView clears the binding so the next
 * onCreateView inflates fresh views.
 */
package app.weather;

import android.os.Bundle;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.fragment.app.Fragment;

import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.core.content.ContextCompat;

import core.AppContext;

import holder.WidgetPreviewPageBinding;

import logging.Logger2;

import util.ViewFinder;

public class PickWidgetPreviewFragment extends Fragment {

    public WidgetPreviewPageBinding binding;
    public AppWidgetProviderInfo providerInfo;

    public WidgetType widgetType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            View view = inflater.inflate(R.layout.fragment_pick_widget_preview, container, false);
            // Holds the id currently being looked up, so the exception below names the first
            // required view that is absent rather than a fixed one.
            int missingId = R.id.ivPreview;
            RoundedImageView ivPreview = (RoundedImageView) ViewFinder.findChildViewById(view, R.id.ivPreview);
            if (ivPreview != null) {
                // The inflated root is a RelativeLayout and is handed to the binding twice, once
                // as the root and once as a content view.
                RelativeLayout root = (RelativeLayout) view;
                missingId = R.id.tvDes;
                TextViewExt tvDes = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvDes);
                if (tvDes != null) {
                    missingId = R.id.tvLabel;
                    TextViewExt tvLabel = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvLabel);
                    if (tvLabel != null) {
                        binding = new WidgetPreviewPageBinding(root, ivPreview, root, tvDes, tvLabel, 8);
                        updatePreview();
                        return binding.getRoot();
                    }
                }
            }
            // Reached only when one of the three lookups returned null; the resource name of that
            // id goes into the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A binding kept from an earlier call is reused without inflating again and without
        // refreshing the preview.
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding lets the next onCreateView call inflate fresh views.
        binding = null;

        super.onDestroyView();
    }

    public final void updatePreview() {
        // Without a context the provider calls cannot load anything, and without a binding there
        // are no views to fill, so both cases do nothing.
        if (getContext() == null || binding == null)
            return;

        if (providerInfo != null) {
            // The preview image is requested at density 480; any failure is only logged, so the
            // label and description below are still set.
            try {
                ((RoundedImageView) binding.previewImage).setImageDrawable(providerInfo.loadPreviewImage(getContext(), 480));
            } catch (Throwable t) {
                Logger2.logException(t);
            }
            ((TextViewExt) binding.fifth).setText(providerInfo.loadLabel(getContext().getPackageManager()));
            // loadDescription exists only from Android 12 (API 31, S), so older devices keep
            // whatever description text was already shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ((TextViewExt) binding.fourth).setText(providerInfo.loadDescription(getContext()));
            }
        }

        // The switch keys on ordinal(), so the drawable chosen depends on the declaration order of
        // WidgetType; reordering the enum changes which image appears.
        if (widgetType != null) {
            // Fallback icon for ordinals the switch does not list, for example 3, 4, 5 or anything
            // above 13.
            int drRes = R.mipmap.ic_android_default;
            switch (widgetType.ordinal()) {
                case 0:
                    drRes = R.drawable.widget_preview_weather22;
                    break;
                case 1:
                    drRes = R.drawable.widget_preview_weather42;
                    break;
                case 2:
                    drRes = R.drawable.widget_preview_weather44;
                    break;
                case 6:
                case 7:
                case 8:
                    drRes = R.drawable.demo_photo;
                    break;
                case 9:
                    drRes = R.drawable.widget_preview_battery22;
                    break;
                case 10:
                case 11:
                    drRes = R.drawable.widget_preview_clock22;
                    break;
                case 12:
                    drRes = R.drawable.widget_preview_clock42;
                    break;
                case 13:
                    drRes = R.drawable.widget_preview_clock44;
                    break;
                default:
                    break;
            }
            ((RoundedImageView) binding.previewImage).setImageResource(drRes);
            ((TextViewExt) binding.fifth).setText(widgetType.getLabelRes());
            ((TextViewExt) binding.fourth).setText(getDes(widgetType));
            // The extra step for Photo is posted to the image view, so it runs later on the UI
            // thread after this method has returned.
            if (widgetType == WidgetType.Photo) {
                ((RoundedImageView) binding.previewImage).post(new ActionRunnable(14, this));
            }
        }

        // Only the dark case sets a colour, so an earlier dark-mode colour is never reset here
        // when dark mode is off.
        if (LauncherSettings.getInstance().isDarkMode()) {
            ((TextViewExt) binding.fourth).setTextColor(ContextCompat.getColor(getContext(), R.color.white40));
        }
    }

    /**
     * Ordinals without a case, such as 6 to 9, return an empty string, which clears any
     * description the provider block set earlier.
     */
    private String getDes(WidgetType widgetType) {
        switch (widgetType.ordinal()) {
            case 0:
            case 1:
            case 2:
                return AppContext.context.getString(R.string.wgc_weather_des);

            case 10:
                return AppContext.context.getString(R.string.wgc_clock_current_des);
            case 11:
                return AppContext.context.getString(R.string.wgc_clock22_des);
            case 12:
            case 13:
                return  AppContext.context.getString(R.string.wgc_clock42_des);
        }
        return  "";
    }
}
