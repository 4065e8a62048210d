package com.garvofen.saudihashtagphotos;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a new JPEG in the public Pictures folder, under a folder named after the app.
 */
public class Save {

    public void SaveImage(Context context, Bitmap ImageToSave) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        try {
            dir.mkdirs();
            // createTempFile picks a name that no file has yet, so every save is a new file.
            File file = File.createTempFile("photo_", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(file);
            ImageToSave.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Let the media scanner index the file so that the gallery shows it.
            MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, null, null);
        } catch (IOException e) {
            Log.e("Save", "could not save the image", e);
        }
    }
}
