package com.garvofen.saudihashtagphotos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Host.samples();
        Host.launch();
    }

    @Test
    public void mainActivityOpensTheAlbumsAndTheLatestPhotos() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);

        buttons.getChildAt(0).performClick();
        assertEquals(ListDisplay.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        buttons.getChildAt(1).performClick();
        Intent latest = shadowOf(main).getNextStartedActivity();
        assertEquals(MyGride.class.getName(), latest.getComponent().getClassName());
        assertEquals("Last Upload", latest.getStringExtra("KEY_NAME"));
    }

    @Test
    public void listDisplayListsTheStoredAlbumsAndOpensOne() {
        ListDisplay albums = Robolectric.setupActivity(ListDisplay.class);
        ListView list = albums.getListView();
        Host.await(() -> list.getChildCount() == 2);
        assertEquals("Ahmad's Trip", ((TextView) list.getChildAt(0).findViewById(R.id.txtlist)).getText().toString());
        assertEquals("Desert", ((TextView) list.getChildAt(1).findViewById(R.id.txtlist)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent grid = shadowOf(albums).getNextStartedActivity();
        assertEquals(MyGride.class.getName(), grid.getComponent().getClassName());
        assertEquals("Desert", grid.getStringExtra("KEY_NAME"));
    }

    @Test
    public void myGrideShowsOnlyItsAlbumsPhotosAndOpensOne() {
        Intent intent = new Intent(context, MyGride.class).putExtra("KEY_NAME", "Ahmad's Trip");
        MyGride photos = Robolectric.buildActivity(MyGride.class, intent).setup().get();
        GridView grid = (GridView) photos.findViewById(R.id.grid);
        Host.await(() -> grid.getChildCount() == 2);

        for (int position = 0; position < 2; position++) {
            grid.performItemClick(grid.getChildAt(position), position, 0);
            Intent photo = shadowOf(photos).getNextStartedActivity();
            assertEquals(PhotoDisplay.class.getName(), photo.getComponent().getClassName());
            int id = Integer.parseInt(photo.getStringExtra("img_id"));
            assertEquals("Ahmad's Trip", new DatabaseHandler(context).getOneAlbume(id).getAlbume_name());
        }
    }
}
