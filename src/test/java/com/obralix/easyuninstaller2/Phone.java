package com.obralix.easyuninstaller2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.obralix.lib.RateDialogHelper;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import moreapps.MoreAppsServer;

/**
 * Plays the phone's part for the run and the tests: installs and removes packages, starts the app
 * from its launcher entry, runs the main looper, the clock and AsyncTask's background thread.
 */
@SuppressWarnings("unchecked")
public class Phone {
    static final long DAY = 24L * 3600 * 1000;
    private static MoreAppsServer server;
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    /** A fresh process: no EventBus subscribers or app lists left from an earlier start. */
    public static void boot() throws Exception {
        if (server == null) {
            server = new MoreAppsServer(MoreAppsServer.TABLE);
            AppConstants.BASE_URL = server.baseUrl();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MainActivity.installedApps = null;
        RateDialogHelper.setRateDialogEnabled(false);
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** The process ends: the next start opens its own storage. */
    public static void shutdown() throws Exception {
        Field books = Paper.class.getDeclaredField("mBookMap");
        books.setAccessible(true);
        ((Map<?, ?>) books.get(null)).clear();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package with its own apk file of that size and date. */
    public static void install(String pkg, String label, String version, long size, long date,
                               boolean system, boolean launcher) throws IOException {
        File apk = File.createTempFile(pkg, ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(size);
        }
        apk.setLastModified(date);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context().getPackageManager()).installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /** The system removes the package and sends PACKAGE_REMOVED to the receivers that take it. */
    public static void remove(String pkg) throws Exception {
        shadowOf(context().getPackageManager()).removePackage(pkg);
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg));
        for (ResolveInfo receiver : context().getPackageManager().queryBroadcastReceivers(removed, 0)) {
            ((android.content.BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance())
                    .onReceive(context(), removed);
        }
        settle(Duration.ofMillis(1500));
    }

    /** Lets time pass: background work finishes and the main looper runs what falls due. */
    public static void settle(Duration time) throws Exception {
        for (long ms = 0; ms <= time.toMillis(); ms += 100) {
            background.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The more-apps link arrives from the server on its own thread: waits up to five seconds for it. */
    public static void awaitMoreAppsLink() throws InterruptedException {
        for (int i = 0; i < 100 && !Paper.book().exist(AppConstants.KEY_LINK_TO_MORE_APPS); i++) Thread.sleep(50);
    }

    /** Starts the activity an intent names, as the system does. */
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle(Duration.ofMillis(1000));
        return controller;
    }

    /** The next activity the app asked the system to start, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the launcher icon, lets the splash load and hand over, and returns the main screen. */
    public static ActivityController<MainActivity> launch() throws Exception {
        PackageManager pm = context().getPackageManager();
        start(pm.getLaunchIntentForPackage(context().getPackageName()));
        return start(started());
    }

    /** The packages of the run: three user apps (one with an accent) and three system ones. */
    public static void installSamples() throws Exception {
        long now = System.currentTimeMillis();
        install("com.example.notes", "Notes", "2.1", 4_200_000, now - 30 * DAY, false, true);
        install("com.example.cafe", "Café Menu", "1.0.3", 12_500_000, now - 3 * DAY, false, true);
        install("com.example.maps", "Maps Offline", "5.0", 48_000_000, now - 90 * DAY, false, false);
        install("android.system.clock", "Clock", "14", 2_000_000, now - 400 * DAY, true, true);
        install("android.system.camera", "Camera", "14", 9_000_000, now - 400 * DAY, true, true);
        install("android.system.fonts", "Font Service", "14", 700_000, now - 400 * DAY, true, false);
    }
}
