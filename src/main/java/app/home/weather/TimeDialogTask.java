package app.home.weather;

import android.content.Intent;
import android.widget.ImageView;

import app.compat.ErrorLogger;
import app.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.future.ios.launcher.R;

/**
 * Steps of the photo card (TimeDialogD) run on its own thread; kind picks the step.
 */
public final class TimeDialogTask implements Runnable {
    public final TimeDialogD view;
    public final int kind;

    public TimeDialogTask(TimeDialogD view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Tap on the card: the shown photo opens in the gallery (any viewer of images)
                if (view.photoUri == null) {
                    return;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(view.photoUri, "image/*");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    view.getContext().startActivity(intent, CommonUtils.getActivityOptionsBundle(view));
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("wgc photo "));
                }
                return;
            case 1:
                // The photo picked before is shown again, as it was
                Glide.with(view).load(view.photoUri).centerCrop().into((ImageView) view.findViewById(R.id.ivPhoto));
                return;
            case 2:
                // A newly picked photo fades in over the old one
                Glide.with(view).load(view.photoUri).centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) view.findViewById(R.id.ivPhoto));
                return;
        }
    }
}
