/*
 * Holds one row of the album table: its id, its album name and an image source. The two-argument
 * constructor leaves the id at 0, and DatabaseHandler.addAlbume stores only the name and source.
 */
package com.garvofen.saudihashtagphotos;

public class Albume {
    /**
     * Filled from the INTEGER PRIMARY KEY column when a row is read back. PhotoDisplay uses this
     * id to look up a single image.
     */
    int _id;
    String _albume_name;
    String _src;

    // Constructors
    public Albume(){

    }
    public Albume(String albume_name, String src){
        this._albume_name = albume_name;
        this._src = src;
    }
    public Albume(int id, String albume_name, String albume_src){
        this._id = id;
        this._albume_name = albume_name;
        this._src = albume_src;
    }


    // getting src
    public String getSrc(){
        return this._src;
    }
    // setting src
    public void setSrc(String src){
        this._src = src;
    }

    // getting name
    public String getAlbume_name(){
        return this._albume_name;
    }

    // setting name
    public void setAlbum_name(String album_name){
        this._albume_name = album_name;
    }

    // getting ID
    public int getId(){
        return this._id;
    }

    // setting id
    public void setId(int id){
        this._id = id;
    }

}
