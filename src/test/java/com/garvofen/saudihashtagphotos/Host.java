package com.garvofen.saudihashtagphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does Android's part for the start and the tests: the feed stand-in, the launcher and the main looper. */
final class Host {

    static FeedServer feed;
    static int port;
    private static Path albums;

    /** Starts the feed stand-in once a JVM, before SplashScreen's class reads picasa.url. */
    static void serve(File folder) throws IOException {
        if (feed == null) {
            feed = new FeedServer(folder);
            String url = feed.start(0);
            port = URI.create(url).getPort();
            System.setProperty("picasa.url", url);
        }
    }

    /** Serves a fresh copy of the sample albums in stubs/ and returns that folder. */
    static Path samples() throws IOException {
        if (albums == null) {
            albums = Files.createTempDirectory("albums");
        }
        try (Stream<Path> old = Files.walk(albums)) {
            old.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(albums)).forEach(p -> p.toFile().delete());
        }
        Path samples = Paths.get("stubs/albums");
        try (Stream<Path> files = Files.walk(samples)) {
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                if (!p.equals(samples)) {
                    Files.copy(p, albums.resolve(samples.relativize(p).toString()));
                }
            }
        }
        serve(albums.toFile());
        return albums;
    }

    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Creates, starts and shows the screen that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen to open another one and returns its intent. */
    static Intent next(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, and lets background work go on, until done holds. */
    static void await(BooleanSupplier done) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(Duration.ofMillis(10).toNanos());
        }
    }

    /** Runs the app from its launcher through the download and returns the screen it opens next. */
    static Intent launch() throws ClassNotFoundException {
        return next(start(launcherIntent()));
    }
}
