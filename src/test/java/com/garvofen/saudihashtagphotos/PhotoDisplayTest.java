package com.garvofen.saudihashtagphotos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoDisplayTest {

    @Test
    public void showsTheStoredPhotoAndSavesItAsANewJpeg() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host.samples();
        Host.launch();
        Albume dunes = new DatabaseHandler(context).getSomeAlbumes("Desert").get(0);
        assertTrue(dunes.getSrc().endsWith("/Desert/dunes.png"));

        Intent intent = new Intent(context, PhotoDisplay.class).putExtra("img_id", dunes.getId() + "");
        PhotoDisplay screen = Robolectric.buildActivity(PhotoDisplay.class, intent).setup().get();
        ImageView image = (ImageView) screen.findViewById(R.id.imgphotodisplay);
        Host.await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());

        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, Arrays.copyOf(bytes, 2));
        assertTrue(screen.isFinishing());
    }
}
