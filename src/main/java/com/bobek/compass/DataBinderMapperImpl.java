package com.bobek.compass;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.future.ios.launcher.R;

import t3.ActivityCompassBinding;

/**
 * Data-binding mapper of the compass module. Its only data-binding layout is activity_compass, which
 * has a single root, so merge roots bind nothing here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding b(View view, int layoutId) {
        if (layoutId == R.layout.activity_compass) {
            return ActivityCompassBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views, int layoutId) {
        return null;
    }
}
