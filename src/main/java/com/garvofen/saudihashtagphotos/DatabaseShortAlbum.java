package com.garvofen.saudihashtagphotos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Second database holding one summary row per album, with name, a url and a src, kept separate
 * from albumeTable.
 */
public class DatabaseShortAlbum extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "albumeDatashort";

    // shortalbume table name
    private static final String TABLE_ALBUME = "albumeshort";

    // album column names
    private static final String KEY_ID = "id";
    private static final String KEY_ALBUME_NAME = "album_name";
    private static final String KEY_SRC = "src";
    private static final String KEY_URL = "url";
    public DatabaseShortAlbum(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is id, album_name, url, src; getAllshortAlbumes reads by these positions.
        String CREATE_ALBUME_TABLE = "CREATE TABLE " + TABLE_ALBUME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ALBUME_NAME + " TEXT,"
                + KEY_URL + " TEXT," +KEY_SRC + " TEXT" +")";
        db.execSQL(CREATE_ALBUME_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALBUME);

        // Create tables again
        onCreate(db);
    }
    // Adding new short album
    void addshortAlbume(ShortAlbume albume) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ALBUME_NAME, albume.getAlbume_name()); // name
        values.put(KEY_URL, albume.get_url()); // url
        values.put(KEY_SRC, albume.getSrc()); // src

        // Inserting Row
        db.insert(TABLE_ALBUME, null, values);
        db.close(); // Closing database connection
    }
    // Getting All short albumes
    public List<ShortAlbume> getAllshortAlbumes() {
        List<ShortAlbume> albumeList = new ArrayList<ShortAlbume>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ALBUME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ShortAlbume albume = new ShortAlbume();
                albume.setId(Integer.parseInt(cursor.getString(0)));
                albume.setAlbum_name(cursor.getString(1));
                // Index 2 is url and 3 is src, matching the CREATE order rather than the insert
                // order.
                albume.set_url(cursor.getString(2));
                albume.setSrc(cursor.getString(3));
                // Adding album to list
                albumeList.add(albume);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return album list
        return albumeList;
    }
    // Deleting all short albumes
    public void deleteshortAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all album rows in this database only; albumeTable is untouched.
        db.delete(TABLE_ALBUME, null
                , null);
        db.close();
    }

    // Getting dataBase count of short table
    public int getshortAlbumesCount() {
        int dbsize = 0;
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ALBUME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and counting them
        if (cursor.moveToFirst()) {
            do {

                dbsize ++ ;
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return row count
        return dbsize;
    }

}
