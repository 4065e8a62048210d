package com.garvofen.saudihashtagphotos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds image rows in albumeTable; rows with the same album_name form one album.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "albumeData";

    // albume table name
    private static final String TABLE_ALBUME = "albumeTable";

    // album column names
    private static final String KEY_ID = "id";
    private static final String KEY_ALBUME_NAME = "album_name";
    private static final String KEY_SRC = "src";


    public DatabaseHandler(Context context) {
        // Bumping DATABASE_VERSION triggers onUpgrade, which drops every stored row.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the rowid, so SQLite fills it on insert.
        String CREATE_ALBUME_TABLE = "CREATE TABLE " + TABLE_ALBUME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ALBUME_NAME + " TEXT,"
                + KEY_SRC + " TEXT" + ")";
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

    // Adding new album
    void addAlbume(Albume albume) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ALBUME_NAME, albume.getAlbume_name()); // name
        values.put(KEY_SRC, albume.getSrc()); // src

        // Inserting Row
        db.insert(TABLE_ALBUME, null, values);
        // Closing here also closes the connection other methods on this helper got from
        // getWritableDatabase.
        db.close(); // Closing database connection
    }

    // Getting single album
    public Albume getOneAlbume(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_ALBUME, new String[] { KEY_ID,
                        KEY_ALBUME_NAME, KEY_SRC }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // With no matching id the cursor stays before the first row and getString throws, so
        // callers pass an id read from this table.
        Albume albume = new Albume(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2));
        cursor.close();
        // return album
       return albume;
    }

    // Getting All albumes
    public List<Albume> getAllAlbumes() {
        List<Albume> albumeList = new ArrayList<Albume>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ALBUME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Albume albume = new Albume();
                // The id is read as text and parsed, which works because the column holds only
                // integers.
                albume.setId(Integer.parseInt(cursor.getString(0)));
                albume.setAlbum_name(cursor.getString(1));
                albume.setSrc(cursor.getString(2));
                // Adding album to list
                albumeList.add(albume);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return album list
        return albumeList;
    }
    // Getting albumes name from database
    public List<Albume> getSomeAlbumes(String albumeName) {
        List<Albume> albumeList = new ArrayList<Albume>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ALBUME +" WHERE " +KEY_ALBUME_NAME +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { albumeName });
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Albume albume = new Albume();
                albume.setId(Integer.parseInt(cursor.getString(0)));
                albume.setAlbum_name(cursor.getString(1));
                albume.setSrc(cursor.getString(2));
                // Adding album to list
                albumeList.add(albume);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return album list
        return albumeList;
    }
    // Deleting all albumes
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where-clause deletes every row.
        db.delete(TABLE_ALBUME, null
                 , null);
        db.close();
    }

    // Getting dataBase Count
    public int getAlbumesCount() {
        int dbsize = 0;
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_ALBUME;

        // Counts by walking every row, so the cost grows with the table size; an empty table gives
        // 0.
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
