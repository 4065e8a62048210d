package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {


	// The feed server's address comes from the picasa.url system property, when it is set.
	private static String albumsUrl = System.getProperty("picasa.url", "https://picasaweb.google.com") + "/data/feed/api/user/100000000000000000000?kind=album&alt=json";
    private static String lastUploadUrl = System.getProperty("picasa.url", "https://picasaweb.google.com") + "/data/feed/api/user/100000000000000000000?kind=photo&alt=json&thumbsize=50";

    TextView txtsplash;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    DatabaseHandler db;
    DatabaseShortAlbum shortdb;
    ArrayList<HashMap<String, String>> albumList;

	// Albums JSONArray
	JSONArray album_entry = null;
	JSONArray album_link = null;
    JSONArray albume_last_update = null;
	
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	// JSON Node names
	private static final String TAG_FEED = "feed";
	private static final String TAG_ENTRY = "entry";
	private static final String TAG_LINK = "link";
	private static final String TAG_CONTENT = "content";
	private static final String TAG_HREF = "href";
	private static final String TAG_TITLE = "title";
	private static final String TAG_MEDIAGROUP = "media$group";
	private static final String TAG_MEDIATHUMBNAIL = "media$thumbnail";
	private static final String TAG_SRC = "src";
	private static final String TAG_URL = "url";
	private static final String TAG_T = "$t";
	private static final String TAG_ALBUME_NAME= "albume";
	private static final String TAG_FIRST = "firstTime";
	private static final String TAG_COUNT_ALBUME = "count_albume";
	private static final String TAG_COUNT_ALBUME1 = "count_albume1";
 	private static final String TAG_GPHOTONUMPHOTOS = "gphoto$numphotos";
	
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		txtsplash = (TextView) findViewById(R.id.txtsplash);
		db = new DatabaseHandler(this);
        shortdb = new DatabaseShortAlbum(this);
		cd = new ConnectionDetector(getApplicationContext());
	
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		
		
		albumList = new ArrayList<HashMap<String, String>>();

		
		// Seeds both counters to 0 on the first launch so the later comparison starts from a
		// defined state. Both branches start the same fetch.
		if (pref.getBoolean(TAG_FIRST, true)) {
			
            pref.edit().putBoolean(TAG_FIRST, false).commit();
			pref.edit().putInt(TAG_COUNT_ALBUME, 0).commit();
			pref.edit().putInt(TAG_COUNT_ALBUME1, 0).commit();
			new PrefetchData().execute();
	    } 
		else
		{
		new PrefetchData().execute();
	   }
		
	}

	// Fetches albums and images in the background, refreshing the local databases when the photo count changed
	private class PrefetchData extends AsyncTask<Void, Void, Void> {
	@Override
	protected void onPreExecute() {
			super.onPreExecute();
		}
	@Override
	protected Void doInBackground(Void... params) {
			// Calling api to fetch albums and images
		isInternetPresent = cd.isConnectingToInternet();
			if(isInternetPresent)
			{
				ServiceHandler sh = new ServiceHandler();
		
				// Making a request to list of albums url and get response
				String json_album = sh.makeServiceCall(albumsUrl, 1);

                String lastUploadImage = sh.makeServiceCall(lastUploadUrl, 1);

				// A null response skips the count check, and the stored totals stay as they were.
				if (json_album != null) {

					try {
						JSONObject jsonobj_albume = new JSONObject(json_album)
								.getJSONObject(TAG_FEED);
						album_entry = jsonobj_albume.getJSONArray(TAG_ENTRY);
						int tempcountalbume = 0;
						for (int i = 0; i < album_entry.length(); i++) {
							 JSONObject  count_album = album_entry.getJSONObject(i).getJSONObject(TAG_GPHOTONUMPHOTOS);
							 // Sums the numphotos value of every album. For example, albums
							 // holding 12, 30 and 8 photos give 50. A non-numeric value throws
							 // NumberFormatException, which the JSONException handler does not
							 // catch.
							 tempcountalbume += Integer.parseInt(count_album.getString(TAG_T));
						}
						// The summed photo count acts as a change marker across all albums. When
						// it differs from the stored total, both tables are cleared so the rebuild
						// below starts empty. Additions and removals that cancel out leave the
						// total unchanged and are not detected.
						if (pref.getInt(TAG_COUNT_ALBUME,0) != tempcountalbume )
						{
						pref.edit().putInt(TAG_COUNT_ALBUME, tempcountalbume).commit();
					    shortdb.deleteshortAll();
						db.deleteAll();
						}

                    } catch (JSONException e) {
						e.printStackTrace();
					}
				} 
				// Runs the full re-download only while the stored total photo count differs from
				// the count last synced. On the first launch both counts are 0, so an empty
				// account never triggers a download.
				if (pref.getInt(TAG_COUNT_ALBUME,0)!= pref.getInt(TAG_COUNT_ALBUME1,0))
				{
				// Turns false when a request or parse of the rebuild fails.
				boolean synced = json_album != null && lastUploadImage != null;
				if (json_album != null) {

					try {
						// Getting JSON Array albume from url
						JSONObject jsonobj_albume = new JSONObject(json_album)
								.getJSONObject(TAG_FEED);
						album_entry = jsonobj_albume.getJSONArray(TAG_ENTRY);

						for (int i = 0; i < album_entry.length(); i++) {
							// Storing each json item in variable
							JSONObject title_obj = album_entry.getJSONObject(i)
									.getJSONObject(TAG_TITLE);
							String album_name = title_obj.getString(TAG_T);
							// Storing each json item in variable
							JSONObject link_obj = album_entry.getJSONObject(i)
									.getJSONArray(TAG_LINK).getJSONObject(0);
							String album_href = link_obj.getString(TAG_HREF);
							// Storing each json item in variable
							JSONObject thumbnail_obj = album_entry.getJSONObject(i)
									.getJSONObject(TAG_MEDIAGROUP)
									.getJSONArray(TAG_MEDIATHUMBNAIL)
									.getJSONObject(0);
							String albume_thumb_url = thumbnail_obj.getString(TAG_URL);

							HashMap<String, String> map = new HashMap<String, String>();

							// adding each child node to HashMap key => value
							map.put(TAG_ALBUME_NAME, album_name);
							map.put(TAG_HREF, album_href);
							shortdb.addshortAlbume(new ShortAlbume(album_name,albume_thumb_url,album_href));
							// adding HashList to ArrayList
							albumList.add(map);

						}
					} catch (JSONException e) {
						synced = false;
						e.printStackTrace();
					}
				} 
				// albumList is filled only by the parse above. If that parse failed, no albums are
				// requested.
				for (int i = 0; i < albumList.size(); i++) {
					String albumeurl = albumList.get(i).get(TAG_HREF);
					// Making a request to get details of albums from albume url and
					// get response
					String albume_img_url = sh.makeServiceCall(
							albumeurl, 1);
					synced &= albume_img_url != null;
					if (albume_img_url != null) {

						try {
							JSONObject jsonobj_albume = new JSONObject(albume_img_url)
									.getJSONObject(TAG_FEED);
							// Reuses the album_entry field for the per-album photo list. The outer
							// album loop has already finished, so nothing still reads the old
							// array.
							album_entry = jsonobj_albume.getJSONArray(TAG_ENTRY);

							// Storing each json item in variable
							JSONObject title_obj = jsonobj_albume
									.getJSONObject(TAG_TITLE);
							String albumnamein = title_obj.getString(TAG_T);
							for (int j = 0; j < album_entry.length(); j++) {

								// Storing each json item in variable
								JSONObject content_obj = album_entry.getJSONObject(j)
										.getJSONObject(TAG_CONTENT);
								String img_src = content_obj.getString(TAG_SRC);

								// adding each image to the database
								db.addAlbume(new Albume(albumnamein,img_src));

							}
						} catch (JSONException e) {
							synced = false;
							e.printStackTrace();
						}
					} 
				}

                if (lastUploadImage != null) {

                    try {
                        // Getting JSON Array albume from url
                        JSONObject jsonobj_albume = new JSONObject(lastUploadImage)
                                .getJSONObject(TAG_FEED);
                        albume_last_update = jsonobj_albume.getJSONArray(TAG_ENTRY);


                            for (int i = 0; i < albume_last_update.length(); i++) {
                                JSONObject content_obj = albume_last_update.getJSONObject(i)
                                        .getJSONObject(TAG_CONTENT);
                                String last_upload_src = content_obj.getString(TAG_SRC);

                                // Latest uploads are stored under the fixed album name "Last
                                // Upload", alongside the per-album images. They are cleared only
                                // when the total photo count changes.
                                db.addAlbume(new Albume("Last Upload",last_upload_src));

                        }
                    } catch (JSONException e) {
                        synced = false;
                        e.printStackTrace();
                    }
                }

                // Records the current total as synced. After a failed request or parse the stored
                // total goes back to the synced one instead, so the next launch clears and rebuilds.
                if (synced)
                pref.edit().putInt(TAG_COUNT_ALBUME1, pref.getInt(TAG_COUNT_ALBUME,0)).commit();
                else
                pref.edit().putInt(TAG_COUNT_ALBUME, pref.getInt(TAG_COUNT_ALBUME1,0)).commit();
			}
		}
			
		return null;
		}
	@Override
	protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Each branch finishes the splash screen so the Back button does not return to it.
			if(isInternetPresent)
			{
				// After completing http call
				// will close this activity and lauch main activity
				Intent i = new Intent(SplashScreen.this, MainActivity.class);
				startActivity(i);

				// close this activity
				finish();

			}
			else
			{

				// No connection: close this activity and launch the no-internet screen
				Intent i = new Intent(SplashScreen.this, NoInternt.class);
				startActivity(i);

				// close this activity
				finish();

			    
			}
			
		}
	
	}
	

}
