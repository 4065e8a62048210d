/*
 * Lists the short albums stored in DatabaseShortAlbum and opens the chosen album's photo grid. A
 * background task reads every short-album row into parallel title and image-URL arrays, builds the
 * list adapter, and hands it to the ListView once the task ends. Tapping a row reads its visible
 * title and sends it to MyGride as "KEY_NAME". MyGride uses that title to select matching rows by
 * album name.
 */
package com.garvofen.saudihashtagphotos;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ListDisplay extends ListActivity {
    /**
     * Built in doInBackground and set on the list in onPostExecute. AsyncTask runs the second step
     * after the first, so the field is filled before it is read.
     */
    CustomList adapter;
    private ProgressDialog pDialog;
    /**
     * Parallel arrays with one entry per short album, where index i in both refers to the same
     * row.
     */
    String title[] ;
    String imageUrl[] ;
    DatabaseShortAlbum adb;
    ListView list1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_display);
        // Loading Ad
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adb = new DatabaseShortAlbum(this);
        // execute() runs onPreExecute at once on this thread, so the progress dialog is showing
        // before the listener below is set.
        new LoadAllAlbumes().execute();


        list1 = getListView();
        list1.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The album name comes from the row's text, so the list layout must place it in
                // R.id.txtlist for the lookup in MyGride to match.
                String ititle = ((TextView)view.findViewById(R.id.txtlist)).getText().toString();


                Intent in = new Intent(ListDisplay.this, MyGride.class);

                in.putExtra("KEY_NAME", ititle);
                startActivityForResult(in, 100);
            }

        });


    }
    class LoadAllAlbumes  extends  AsyncTask <String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ListDisplay.this);
            pDialog.setIndeterminate(false);
            // The dialog can't be dismissed by the user. Only onPostExecute closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // The rows come back in the order the table returns them, and the arrays below keep
            // that order.
            List<ShortAlbume> myshort = adb.getAllshortAlbumes();
            title = new String[myshort.size()];
            imageUrl = new String[myshort.size()];
            int icount = 0;
            for (ShortAlbume scn : myshort) {
                title[icount] = scn.getAlbume_name();

                imageUrl[icount] = scn.get_url();
                icount++;
                Log.d("count : ", icount + "");
            }
            // The adapter is only built here. It is attached on the UI thread in onPostExecute.
            adapter =new CustomList(ListDisplay.this, title, imageUrl);

            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            // onPostExecute already runs on the UI thread, so runOnUiThread runs the work at once.
            runOnUiThread(new Runnable() {
                               @Override
                public void run() {
                                   list1 = (ListView) findViewById(android.R.id.list);
                                   list1.setAdapter(adapter);
                    }
                });
            }
        }

    }
