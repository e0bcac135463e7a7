/*
 * Drives the main screen through its own views: it types into each tab's search box, picks a field
 * and an order in the sort dialog, pulls the installed list down, and reads back the sort choice
 * that was stored. Each test gets a freshly booted phone with the six sample packages from
 * AppTest. The last test checks AppComparators directly, with no screen, by sorting three
 * hand-made apps on each key in both orders.
 */
package com.obralix.easyuninstaller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.SortSetting;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppComparators;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Jobs 8, 9 and 10: search, sort and pull to refresh, and the comparators sorting rests on. */
public class SearchSortRefreshTest extends AppTest {

    /**
     * Puts in the whole search text at once, then lets 100 ms of looper and background work run so
     * the filtered list is in place before it is read.
     */
    static void type(MainActivity main, int tab, String text) throws Exception {
        ((EditText) page(main, tab).findViewById(R.id.edt_search)).setText(text);
        Phone.settle(java.time.Duration.ofMillis(100));
    }

    @Test
    public void searchFiltersEachTabIgnoringCaseAndAccents() throws Exception {
        MainActivity main = Phone.launch().get();
        // Capitals and a missing accent still find "Café Menu", so the filter must ignore both.
        type(main, 0, "CAFE");
        assertEquals("Café Menu", names(main, 0));
        type(main, 0, "");
        assertEquals(3, list(main, 0).getAdapter().getItemCount());
        type(main, 0, "zzz");
        assertTrue(page(main, 0).findViewById(R.id.tv_no_result_search).isShown());
        // The dismiss icon must clear the text, bring back all three user apps and hide the
        // no-result message.
        tap(page(main, 0).findViewById(R.id.img_dimmis));
        assertEquals("", text(page(main, 0), R.id.edt_search));
        assertEquals(3, list(main, 0).getAdapter().getItemCount());
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.tv_no_result_search).getVisibility());

        // The system tab has its own search box and no-result view, so it is checked on its own.
        type(main, 1, "zzz");
        assertTrue(page(main, 1).findViewById(R.id.tv_no_result_search).isShown());
        type(main, 1, "cam");
        assertEquals("Camera", names(main, 1));
        assertEquals(View.GONE, page(main, 1).findViewById(R.id.tv_no_result_search).getVisibility());
    }

    /** In the sort dialog just opened, first showing size and descending ticked, picks a field and an order. */
    static void chooseSortFromTheFirstOpening(int field, int order) throws Exception {
        // The newest dialog is the sort dialog the caller has just opened, and on its first
        // opening size and descending must be ticked.
        Dialog sort = ShadowDialog.getLatestDialog();
        assertEquals(true, ((AppCompatCheckedTextView) sort.findViewById(R.id.ck_tv_by_size)).isChecked());
        assertEquals(true, ((AppCompatCheckedTextView) sort.findViewById(R.id.ck_tv_des)).isChecked());
        // Each tap settles for 600 ms, so the ticks have moved before OK applies them.
        tap(sort.findViewById(field));
        tap(sort.findViewById(order));
        tap(sort.findViewById(R.id.btn_ok));
    }

    @Test
    public void sortDialogShowsTheChoiceReordersTheTabAndKeepsIt() throws Exception {
        MainActivity main = Phone.launch().get();
        // The default order is largest first: 48, 12.5 and 4.2 million bytes.
        assertEquals("Maps Offline, Café Menu, Notes", names(main, 0));
        // The label beside the sort icon is reached as the second child of the icon's parent; a
        // real touch on it must open the same dialog as the icon.
        TextView word = (TextView) ((ViewGroup) page(main, 0).findViewById(R.id.img_sort).getParent()).getChildAt(1);
        assertEquals("Sort by", word.getText().toString());
        touch(main, word);
        chooseSortFromTheFirstOpening(R.id.ck_tv_by_name, R.id.ck_tv_acs);
        assertEquals("Café Menu, Maps Offline, Notes", names(main, 0));
        // The installed tab keeps its choice as a SortSetting under its own key.
        SortSetting kept = Paper.book().read(AppConstants.KEY_SORT_DATA);
        assertEquals("NAME ASC", kept.getSortType() + " " + kept.getSortOrder());
        // The reload must keep the stored name order and not fall back to size.
        pullToRefresh(main);
        assertEquals("Café Menu, Maps Offline, Notes", names(main, 0));

        // The system tab's dialog still opens on size and descending, which shows its setting is
        // separate from the installed tab's name choice.
        tap(page(main, 1).findViewById(R.id.img_sort));
        chooseSortFromTheFirstOpening(R.id.ck_tv_by_size, R.id.ck_tv_acs);
        // Ascending by size: Clock at 2 million bytes comes before Camera at 9 million.
        assertEquals("Clock, Camera", names(main, 1));
        assertEquals("SIZE", ((SortSetting) Paper.book().read(AppConstants.KEY_SORT_DATA_SYSTEM)).getSortType());
    }

    @Test
    public void pullingTheListDownReloadsItFromThePackageManager() throws Exception {
        MainActivity main = Phone.launch().get();
        // A 30 million byte package is added after launch, so the list can only show it after the
        // pull.
        Phone.install("com.example.zip", "Zip Tool", "3.0", 30_000_000, System.currentTimeMillis(), false, true);
        pullToRefresh(main);
        // In the default size-descending order it falls between Maps Offline (48 million) and Café
        // Menu (12.5 million), and the tab's count becomes 4.
        assertEquals("Maps Offline, Zip Tool, Café Menu, Notes", names(main, 0));
        assertTrue(tab(main, 0).startsWith("INSTALLED APPS(4) "));
    }

    @Test
    public void comparatorsSortEachKeyBothWays() {
        List<AppInfo> apps = new ArrayList<>();
        // Each row is a name, a size and a date, chosen so that the three keys give three
        // different orders.
        String[][] rows = {{"beta", "30", "1"}, {"Alpha", "10", "3"}, {"gamma", "20", "2"}};
        for (String[] row : rows) {
            AppInfo app = new AppInfo();
            app.setName(row[0]);
            app.setSize(Double.parseDouble(row[1]));
            app.setDate(Long.parseLong(row[2]));
            apps.add(app);
        }
        Comparator<AppInfo>[] keys = new Comparator[]{AppComparators.nameComparator, AppComparators.sizeComparator, AppComparators.dateComparator};
        // Ascending by name gives Alpha, beta, gamma; by size 10, 20, 30 gives Alpha, gamma, beta;
        // by date 1, 2, 3 gives beta, gamma, Alpha.
        String[] ascending = {"Alpha beta gamma", "Alpha gamma beta", "beta gamma Alpha"};
        for (int k = 0; k < 3; k++) {
            for (ListMode order : new ListMode[]{ListMode.ASC, ListMode.DES}) {
                // The instance is dropped at once; the test expects that building it with an order
                // switches the static comparators below to that order.
                new AppComparators(order.toString());
                Collections.sort(apps, keys[k]);
                StringBuilder got = new StringBuilder();
                for (AppInfo app : apps) got.append(got.length() == 0 ? "" : " ").append(app.getName());
                List<String> want = Arrays.asList(ascending[k].split(" "));
                // Descending must be the exact reverse of ascending; the list from Arrays.asList
                // can be reversed in place because reversing only sets elements.
                if (order == ListMode.DES) Collections.reverse(want);
                // The message names the key index and the order, so a failure shows which of the
                // six cases broke.
                assertEquals(k + " " + order, String.join(" ", want), got.toString());
            }
        }
    }
}
