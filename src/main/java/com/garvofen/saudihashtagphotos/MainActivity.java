package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen after the download: opens the album list or the latest photos.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void clickedalbums(View view){
        startActivity(new Intent(this, ListDisplay.class));
    }

    public void clickedlastupload(View view){
        // SplashScreen stores the latest photos under this album name.
        Intent in = new Intent(this, MyGride.class);
        in.putExtra("KEY_NAME", "Last Upload");
        startActivity(in);
    }
}
