// Stand-in for react-native-video's player view manager, made with the app's data source settings.
package com.brentvatne.exoplayer;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

import video.ExoDataSourceFactory;

public class ReactExoplayerViewManager extends ViewManager<View, Object> {
    public final ExoDataSourceFactory config;

    public ReactExoplayerViewManager(ExoDataSourceFactory config) {
        this.config = config;
    }
}
