package h3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.home.view.TransformerDemoView;

import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;

/**
 * The two pages of the transformer demo pager on SettingsTransformers. The pages are built once
 * and kept, so the screen can reset their transforms before applying a new transformer.
 */
public final class TransformerViews extends PagerAdapter {

    public final TransformerDemoView firstPage;
    public final TransformerDemoView secondPage;

    public TransformerViews(SettingsTransformers activity) {
        firstPage = new TransformerDemoView(activity, 0);
        secondPage = new TransformerDemoView(activity, 1);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TransformerDemoView page = position == 0 ? firstPage : secondPage;
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
