/*
 * Boots the simulated phone, installs the sample packages and starts the app from its launcher
 * entry, as a single JUnit test. It then prints how many times the app has been opened, the
 * more-apps link and every row of both tabs. Rows are built by asking each adapter for a new view
 * holder and binding it, so each item is printed even though the list is never measured.
 */
package com.obralix.easyuninstaller2;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -q test -Dtest=Launch`. Installs a few packages on the phone (Robolectric), taps
 * the launcher icon and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Phone.boot();
        Phone.installSamples();
        MainActivity main = Phone.launch().get();
        // The link is fetched on another thread, so without this wait the print below could show
        // the fallback text.
        Phone.awaitMoreAppsLink();
        System.out.println("Opened " + Paper.book().read(AppConstants.KEY_OPEN_APP_COUNT, 0) + " time(s); more-apps link: "
                + Paper.book().read(AppConstants.KEY_LINK_TO_MORE_APPS, "(not fetched)"));
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        int[] lists = {R.id.activity_installed_apps, R.id.view_root_system};
        for (int t = 0; t < 2; t++) {
            View tab = tabs.getTabAt(t).getCustomView();
            System.out.println("== " + AppTest.text(tab, R.id.tv_tab_name) + "   " + AppTest.text(tab, R.id.tv_memory));
            RecyclerView list = main.findViewById(lists[t]).findViewById(R.id.rv_all_apps);
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A RecyclerView keeps holders only for rows that fit on screen, so the holder is
                // created and bound here directly.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                System.out.println(row(row.itemView, t == 0));
            }
        }
    }

    /**
     * The two tabs show different views in a row: installed rows have a note, a version and a
     * size, and system rows have a date, a note and a size.
     */
    static String row(View row, boolean installed) {
        return installed
                ? String.format("  %-16s %-12s %-8s %s", AppTest.text(row, R.id.tv_name), AppTest.text(row, R.id.tv_note), AppTest.text(row, R.id.tv_version_app), AppTest.text(row, R.id.size_app))
                : String.format("  %-16s %-12s %-8s %s", AppTest.text(row, R.id.tv_name), AppTest.text(row, R.id.tv_date), AppTest.text(row, R.id.tv_note), AppTest.text(row, R.id.tv_size_app));
    }
}
