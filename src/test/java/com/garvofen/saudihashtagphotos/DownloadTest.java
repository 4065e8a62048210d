package com.garvofen.saudihashtagphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private Context context;
    private Path albums;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        albums = Host.samples();
    }

    private int photos(String album) {
        return new DatabaseHandler(context).getSomeAlbumes(album).size();
    }

    @Test
    public void firstLaunchStoresAlbumsTheirPhotosAndTheLatestUploads() throws Exception {
        assertEquals(MainActivity.class.getName(), Host.launch().getComponent().getClassName());

        List<ShortAlbume> stored = new DatabaseShortAlbum(context).getAllshortAlbumes();
        assertEquals(2, stored.size());
        ShortAlbume trip = stored.get(0);
        assertEquals("Ahmad's Trip", trip.getAlbume_name());
        assertTrue(trip.get_url().endsWith("/photo/Ahmad%27s%20Trip/palm.png"));
        assertTrue(trip.getSrc().contains("/album/Ahmad%27s%20Trip"));
        assertEquals("Desert", stored.get(1).getAlbume_name());
        assertEquals(2, photos("Ahmad's Trip"));
        assertEquals(3, photos("Desert"));
        assertEquals(5, photos("Last Upload"));
        assertEquals(10, new DatabaseHandler(context).getAlbumesCount());
    }

    @Test
    public void rowsAreRebuiltOnlyWhenThePhotoTotalChanges() throws Exception {
        Host.launch();
        Host.launch();
        assertEquals(10, new DatabaseHandler(context).getAlbumesCount());
        assertEquals(2, new DatabaseShortAlbum(context).getshortAlbumesCount());

        Files.copy(albums.resolve("Desert/sky.png"), albums.resolve("Desert/sky2.png"));
        Host.launch();
        assertEquals(4, photos("Desert"));
        assertEquals(6, photos("Last Upload"));
        assertEquals(12, new DatabaseHandler(context).getAlbumesCount());
        assertEquals(2, new DatabaseShortAlbum(context).getshortAlbumesCount());
    }

    @Test
    public void withoutANetworkNoInterntOpensAndNothingIsStored() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(NoInternt.class.getName(), Host.launch().getComponent().getClassName());
        assertEquals(0, new DatabaseHandler(context).getAlbumesCount());
        assertEquals(0, new DatabaseShortAlbum(context).getshortAlbumesCount());
    }

    @Test
    public void whenTheFeedDoesNotAnswerStoredRowsStay() throws Exception {
        Host.launch();
        Host.feed.stop();
        try {
            assertEquals(MainActivity.class.getName(), Host.launch().getComponent().getClassName());
        } finally {
            Host.feed.start(Host.port);
        }
        assertEquals(10, new DatabaseHandler(context).getAlbumesCount());
        assertEquals(2, new DatabaseShortAlbum(context).getshortAlbumesCount());
    }

    @Test
    public void anAlbumThatFailsDuringTheRebuildIsDownloadedAtTheNextLaunch() throws Exception {
        Host.feed.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Host.port), 0);
        failing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/album/Desert")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                Host.feed.handle(exchange);
            }
        });
        failing.start();
        try {
            Host.launch();
        } finally {
            failing.stop(0);
            Host.feed.start(Host.port);
        }
        assertEquals(0, photos("Desert"));

        Host.launch();
        assertEquals(3, photos("Desert"));
        assertEquals(2, photos("Ahmad's Trip"));
        assertEquals(2, new DatabaseShortAlbum(context).getshortAlbumesCount());
    }
}
