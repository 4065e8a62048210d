/*
 * Holds one row of the short-album table: id, album name, URL and image source. DatabaseShortAlbum
 * reads columns in that order into the setters, and ListDisplay shows the name and URL for each
 * row.
 */
package com.garvofen.saudihashtagphotos;

public class ShortAlbume {
    int _id;
    String _albume_name;
    /**
     * Stored in the url column and used by ListDisplay as the list row's image address, separate
     * from _src.
     */
    String _url;
    String _src;

    // Constructors
    public ShortAlbume (){

    }
    /**
     * The id is left at 0 here and is set only through setId when a row is read back.
     */
    public ShortAlbume(String albume_name,String url, String src){
        this._albume_name = albume_name;
        this._url = url;
        this._src = src;
    }
    // getting src
    public String getSrc(){
        return this._src;
    }
    // setting src
    public void setSrc(String src){
        this._src = src;
    }

    // getting url
    public String get_url(){
        return this._url;
    }
    // setting url
    public void set_url(String url){
        this._url = url;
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
