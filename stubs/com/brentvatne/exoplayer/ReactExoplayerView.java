// Stand-in for react-native-video's player view, ReactExoplayerView: whether it plays in picture-in-picture.
package com.brentvatne.exoplayer;

public class ReactExoplayerView {
    public boolean pictureInPicture;
}
