/*
 * Shows the photos of one album as a grid and opens a tapped photo full screen. The album name
 * arrives as "KEY_NAME". A background task runs DatabaseHandler.getSomeAlbumes for that name and
 * fills two parallel arrays, one of image sources and one of row ids, then the grid adapter is
 * built from the sources. A tap at position p passes img_id[p] to PhotoDisplay, which reads that
 * row again by id.
 */
package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MyGride extends Activity {
    DatabaseHandler db ;
    String albumeNameIntent;
    TextView txt_id;
    /**
     * img_url and img_id share indexes with the grid positions, because CustomGrid draws cell p
     * from img_url[p].
     */
    String[] img_url;
    String[] img_id;
    GridView grid;
    String KEY_IMG_ID = "img_id";
    CustomGrid adapter;
    ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gride_view);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        grid = (GridView)findViewById(R.id.grid);
        // Set by ListDisplay from the tapped row's title.
        albumeNameIntent = getIntent().getStringExtra("KEY_NAME");
        txt_id = (TextView)findViewById(R.id.txtgride);
        // Create object of DatabaseHandler class.
        db = new DatabaseHandler(this);

        // Execute LoadAlbumeImages AsyncTask
        new LoadAlbumeImages().execute();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent i = new Intent(getApplicationContext(), PhotoDisplay.class);
                // pass the id of image to photo display.
                i.putExtra(KEY_IMG_ID, img_id[position]);
                // Starting new intent
                startActivity(i);

            }
        });
    }

    // LoadAlbumeImages AsyncTask
    private class LoadAlbumeImages extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(MyGride.this);
            // Set progressdialog message
            mProgressDialog.setMessage("أنتظر قليلاً");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The album name is passed to the query as a parameter
            List<Albume> album_img_url = db.getSomeAlbumes(String.valueOf(albumeNameIntent));
            // Both arrays are sized to the result count, so an album with no matching rows gives
            // an empty grid.
            img_url = new String[album_img_url.size()];
            img_id = new String[album_img_url.size()];
            int myi=0;

            for (Albume cn : album_img_url) {

                img_url[myi] = cn.getSrc();
                // The id is sent as text. For example, rows with ids 7 and 12 give {"7", "12"},
                // and tapping position 1 sends "12", which PhotoDisplay turns back into 12 with
                // Integer.parseInt.
                img_id[myi] = cn.getId()+"";
                myi++;
            }
            // Built here but set on the GridView only in onPostExecute, which AsyncTask runs on
            // the UI thread after this method returns.
            adapter = new CustomGrid(MyGride.this, img_url);

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Locate the gridview
            grid = (GridView) findViewById(R.id.grid);
            // Set the grid adapter
            grid.setAdapter(adapter);
            // The dialog is closed only once the adapter is in place.
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog was created by onPreExecute during onCreate, so it exists by the time the
        // activity pauses.
        mProgressDialog.dismiss();
    }

}
