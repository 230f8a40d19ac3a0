// Stand-in for React Native's ReactActivity: on create it starts the application's React host.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ReactApplication) getApplication()).getReactHost().start();
    }
}
