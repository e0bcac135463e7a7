/*
 * Drives the app on Robolectric through the shared AppTest helpers: each test launches
 * MainActivity, then reads the Paper store, the two tab titles, the card lists and the intents
 * started. The launch tests check the open counter and the more-apps link kept in Paper. The
 * screen tests check the tab totals, the theme gradient and that tabs and pager follow each other.
 * One test holds the AsyncTask loads back to show that search text typed before the lists arrive
 * is not applied. The last tests cover an empty list and the system tab's toggle, taps and
 * long-press actions.
 */
package com.obralix.easyuninstaller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1, 2, 3 and 11: launch, the main screen, the installed list and the system apps tab. */
public class StartTest extends AppTest {

    @Test
    public void launchCountsTheOpenFetchesTheLinkAndOpensTheMainScreen() throws Exception {
        MainActivity main = Phone.launch().get();
        // The count is read with a default of 0, so a key that was never written fails the check
        // instead of throwing.
        assertEquals(1, (int) Paper.book().read(AppConstants.KEY_OPEN_APP_COUNT, 0));
        // The link is fetched in the background, so the test waits for it before reading the
        // stored value.
        Phone.awaitMoreAppsLink();
        assertEquals("market://dev?id=Example+Developer", Paper.book().read(AppConstants.KEY_LINK_TO_MORE_APPS));
        assertEquals("Maps Offline, Café Menu, Notes", names(main, 0));
        // A second launch in the same test adds one to the same stored count.
        Phone.launch();
        assertEquals(2, (int) Paper.book().read(AppConstants.KEY_OPEN_APP_COUNT, 0));
    }

    @Test
    public void mainScreenShowsBothTabsWithTotalsOnTheThemeGradient() throws Exception {
        MainActivity main = Phone.launch().get();
        // Expected installed size in GB: 64.7 / 1024 ≈ 0.0632, which the "##.##" pattern prints as
        // ".06" because it has no required integer digit.
        double gb = (4.2 + 12.5 + 48) / 1024;
        // Everything after the slash is the device total, which is not fixed, so it is cut off
        // here and only matched as digits plus GB on the next line.
        assertEquals("INSTALLED APPS(3) Total size " + new DecimalFormat("##.##").format(gb) + "/", tab(main, 0).replaceAll("/.*", "/"));
        assertTrue(tab(main, 0).matches(".*/\\d+GB") && tab(main, 1).matches("SYSTEM APPS\\(2\\) Total size [\\d.]+/\\d+GB"));
        GradientDrawable gradient = (GradientDrawable) main.findViewById(R.id.activity_show_apps).getBackground();
        int[] blue = {main.getResources().getColor(R.color.blue_default_left), main.getResources().getColor(R.color.blue_default_right)};
        assertTrue(Arrays.equals(blue, gradient.getColors()));
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Selecting a tab must move the pager, and moving the pager must select the tab.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void mainScreenWithoutTheSplashsListLoadsItItselfAndSkipsTypingBeforeThat() throws Exception {
        List<Runnable> heldLoads = new ArrayList<>();
        // AsyncTasks are queued in this list instead of run, so both lists are still empty when
        // the search text is typed.
        ShadowPausedAsyncTask.overrideExecutor(heldLoads::add);
        // Built directly rather than through the launch helper, so the activity gets no list
        // handed to it and must load its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 0; tab < 2; tab++) ((EditText) page(main, tab).findViewById(R.id.edt_search)).setText("cam");
        // Runs the held loads only after typing; the full lists asserted below show the earlier
        // "cam" filter was not applied.
        heldLoads.forEach(Runnable::run);
        Phone.settle(Duration.ofSeconds(10));
        assertEquals("Maps Offline, Café Menu, Notes", names(main, 0));
        assertEquals("Camera, Clock", names(main, 1));
    }

    @Test
    public void installedListShowsACardPerUserApp() throws Exception {
        MainActivity main = Phone.launch().get();
        View cafe = card(main, 0, "Café Menu");
        String date = android.text.format.DateFormat.getDateFormat(main)
                .format(new File(main.getPackageManager().getApplicationInfo("com.example.cafe", 0).sourceDir).lastModified());
        assertEquals(date + " 1.0.3 11.9MB", text(cafe, R.id.tv_note) + " " + text(cafe, R.id.tv_version_app) + " " + text(cafe, R.id.size_app));
        assertNotNull(cafe.findViewById(R.id.imv_thumbnail).getBackground());
        assertEquals(View.INVISIBLE, page(main, 0).findViewById(R.id.tv_no_install_apps).getVisibility());

        // Removing every user app makes the refreshed list empty, so both empty views turn
        // visible.
        for (String pkg : new String[]{"com.example.notes", "com.example.cafe", "com.example.maps"}) {
            org.robolectric.Shadows.shadowOf(main.getPackageManager()).removePackage(pkg);
        }
        pullToRefresh(main);
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.tv_no_install_apps).getVisibility());
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void systemTabTogglesLauncherAppsAndOpensSettingsAndActions() throws Exception {
        MainActivity main = Phone.launch().get();
        assertEquals("Camera, Clock", names(main, 1));
        // The first tap on the bottom bar adds Font Service and raises the tab count to 3; the
        // second tap takes it out again.
        tap(page(main, 1).findViewById(R.id.container_bottom));
        assertEquals("Camera, Clock, Font Service", names(main, 1));
        assertTrue(tab(main, 1).startsWith("SYSTEM APPS(3)"));
        tap(page(main, 1).findViewById(R.id.container_bottom));
        assertEquals("Camera, Clock", names(main, 1));

        // A plain tap on a system card opens its details page in Settings rather than ticking it.
        tap(card(main, 1, "Clock"));
        Intent settings = Phone.started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:android.system.clock", settings.getDataString());

        longPress(card(main, 1, "Clock"));
        View actions = dialog(main, "CustomDialogLongClick").getView();
        tap(actions.findViewById(R.id.btn_open));
        assertEquals("android.system.clock", Phone.started().getComponent().getPackageName());
        tap(actions.findViewById(R.id.btn_app_info));
        assertEquals("package:android.system.clock", Phone.started().getDataString());
        // None of the started actions may finish the main screen.
        assertFalse(main.isFinishing());
    }
}
