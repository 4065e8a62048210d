/*
 * A grid adapter that shows one cell per URL in the given array and loads each cell's image with
 * Picasso. MyGride builds it off the UI thread from album rows, then sets it on its GridView.
 */
package com.garvofen.saudihashtagphotos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class CustomGrid extends BaseAdapter {

    private final String[] img_url;
    private Context mContext;
    public CustomGrid(Context c,String[] img_url){
        mContext = c;
        this.img_url = img_url;
    }
    @Override
    public int getCount() {
        // The cell count is the URL array's length, so an empty array shows an empty grid.
        return img_url.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cells scrolled off screen come back as convertView and are reused. A new row is inflated
        // only when there is none to reuse.
        if (convertView == null) {

            grid = inflater.inflate(R.layout.grideview_row, null);

        } else {
            grid = convertView;

        }
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_image);
        TextView txtgride =(TextView)grid.findViewById(R.id.txtgride);

        // Load image from URL
        Picasso.with(mContext).setLoggingEnabled(true);
        // Picasso ties the load to this ImageView, so a reused cell's earlier request gives way to
        // the one for the current position.
        Picasso.with(mContext).load(img_url[position]).into(imageView);

        return grid;
    }

}
