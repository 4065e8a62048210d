/*
 * Shows the activity_no_internt layout. It has no other behavior or state.
 */
package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.os.Bundle;

public class NoInternt extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internt);
    }
}
