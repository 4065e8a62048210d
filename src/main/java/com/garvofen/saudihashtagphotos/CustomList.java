package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * List adapter that shows one album a row: its name and its thumbnail.
 */
public class CustomList extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] imageUrl;

    public CustomList(Activity context, String[] title, String[] imageUrl) {
        super(context, R.layout.list_row, title);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.list_row, parent, false);
        }
        TextView txtTitle = (TextView) view.findViewById(R.id.txtlist);
        ImageView imageView = (ImageView) view.findViewById(R.id.imglist);
        txtTitle.setText(getItem(position));
        // Load the album thumbnail from URL
        Picasso.with(context).load(imageUrl[position]).into(imageView);
        return view;
    }
}
