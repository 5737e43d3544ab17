/*
 * PagerAdapter for the pages of a folder view, holding its own list of CellLayout pages. addPage
 * builds a 3 by 3 page padded from the folder's cell size and cell padding, wires click and
 * long-click handlers, appends it and notifies the pager. Pages are only added here; the pager
 * attaches and detaches the stored views but never creates or drops them.
 */
package homescreen;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bo.ios.launcher.ui.view.FolderView;

import app.home.view.CellLayout;

import java.util.ArrayList;

import app.task.PageClickListener;

public final class FolderPagerAdapter extends PagerAdapter {
    public final FolderView folder;
    public final ArrayList pages = new ArrayList();

    public FolderPagerAdapter(FolderView folderView) {
        this.folder = folderView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a newly
        // appended page appears.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        CellLayout page = (CellLayout) this.pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void addPage() {
        ArrayList arrayList = this.pages;
        FolderView folderView = this.folder;
        CellLayout cl = new CellLayout(folderView.getContext());
        int i = folderView.cellSize;
        float f = folderView.cellPadding;
        // The folder's cellSize serves as horizontal padding on both sides, and cellPadding, a
        // float, as the vertical offset.
        cl.horizontalPadding = i;
        cl.setPadding(i, 0, i, 0);
        cl.verticalOffset = f;
        cl.setGridSize(3, 3);
        cl.setOnClickListener(new PageClickListener(6, this));
        cl.setOnLongClickListener(new HomeLongClickListener(2, this));
        arrayList.add(cl);
        // Without this call the ViewPager would not learn that getCount has grown.
        notifyDataSetChanged();
    }
}
