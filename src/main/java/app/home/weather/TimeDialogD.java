package app.home.weather;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bo.ios.launcher.model.Item;
import com.future.ios.launcher.R;

import app.launcher.listener.ClickActionListener;
import app.weather.TaskRunnable;
import tasks.TaskRunner;

/**
 * Photo card (2x2, 4x2 or 4x4): a random picture from the device's images (app.weather
 * TaskRunnable#2, which needs the files-and-media permission), the demo photo until one is found.
 * A tap opens the picture (TimeDialogTask 0).
 */
public final class TimeDialogD extends CellView {
    // The picture shown, a MediaStore content URI; null until one is picked
    public Uri photoUri;
    public ImageView imageView;

    public TimeDialogD(Context context, Item widget) {
        super(context, widget);
    }

    @Override
    public final void initViews() {
        super.initViews();
        CardView card = addCard();
        imageView = new ImageView(getContext());
        // TimeDialogTask finds the picture's view by this id
        imageView.setId(R.id.ivPhoto);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.demo_photo);
        card.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        setOnClickListener(new ClickActionListener(21, this));
        // Picks a picture off the main thread; a picked one is kept until the card is rebuilt
        TaskRunner.execute(new TaskRunnable(2, this, false));
    }

    @Override
    public final void onRecycle() {
        // The picture stays with the card while it is dragged elsewhere
    }

    @Override
    public void onResized() {
        super.onResized();
        // Loaded again to fit the new size
        if (photoUri != null) {
            post(new TimeDialogTask(this, 1));
        }
    }
}
