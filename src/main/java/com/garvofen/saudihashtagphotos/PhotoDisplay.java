/*
 * Shows one photo full screen and lets the user save it. The "img_id" extra from MyGride is parsed
 * into an int and used to read a single row from DatabaseHandler. Picasso then loads that row's
 * source into the ImageView. Saving takes the bitmap currently drawn in that view, passes it to
 * Save.SaveImage, and finishes the activity, then loads an interstitial ad that is shown once
 * loading completes.
 */
package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class PhotoDisplay extends Activity {

    DatabaseHandler db ;
    ImageView imageView;
    String img_id;
    String myimgurl;
    Context mContext;
    String KEY_IMG_ID = "img_id";
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display);
        interstitial = new InterstitialAd(this);
        // The interstitial's unit id comes from the admob_interstitial_id string resource.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

        imageView =(ImageView)findViewById(R.id.imgphotodisplay);
        db = new DatabaseHandler(this);

        Intent i = getIntent();
        // get image the id passed
        img_id = i.getStringExtra(KEY_IMG_ID);

        // The extra must hold a decimal integer string such as "12", or Integer.parseInt throws.
        Albume tempalbume = db.getOneAlbume(Integer.parseInt(img_id));
        myimgurl = tempalbume.getSrc();

        Picasso.with(this).load(myimgurl).into(imageView);

    }
    public void clickedsave(View view){
        // Save the displayed image
        imageView.buildDrawingCache();
        Bitmap bm = imageView.getDrawingCache();
        Save sv = new Save();
        sv.SaveImage(this,bm);


        finish();


        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        // The ad loads asynchronously. This listener shows it as soon as onAdLoaded fires.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                displayInterstitial();
            }

        });

    }
    public void displayInterstitial() {

        // show() is called only when an ad is actually loaded.
        if (interstitial.isLoaded()){
            interstitial.show();
        }

    }

}
