package com.garvofen.saudihashtagphotos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as the host: serves the sample albums in stubs/ (or the folder
 * that -Dalbums names) through the feed stand-in, launches the launcher activity, lets it run until
 * it opens its next screen, starts that screen, and prints each screen's class and text.
 * Run it with: mvn -B test -Dtest=AppStart [-Dalbums=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.serve(new File(System.getProperty("albums", "stubs/albums")));
        Activity splash = Host.start(Host.launcherIntent());
        show(splash);
        show(Host.start(Host.next(splash)));
    }

    private static void show(Activity screen) {
        StringBuilder text = new StringBuilder();
        texts(screen.getWindow().getDecorView(), text);
        System.out.println(screen.getClass().getSimpleName() + ":" + text);
    }

    private static void texts(View view, StringBuilder text) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
