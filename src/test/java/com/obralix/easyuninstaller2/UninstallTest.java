/*
 * Covers ticking and uninstalling user apps from the installed tab. Ticks are read back from the
 * Paper list under KEY_APP_CHECKED, and each uninstall is checked as an ACTION_DELETE intent for
 * "package:<name>". Removing a package through the Phone helper plays the user finishing the
 * uninstall, after which the tests check the list, the tab count and the ticks. Several ticked
 * apps go through a confirm dialog and are asked for one at a time, the next only after the
 * previous package is gone.
 */
package com.obralix.easyuninstaller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 4 to 7: tick apps, uninstall one, uninstall the ticked ones, the long-press actions. */
public class UninstallTest extends AppTest {

    /**
     * Empty when nothing was saved; entries keep the order of ticking, so Notes comes before Café
     * in the first test.
     */
    static ArrayList<String> ticked() {
        return Paper.book().read(AppConstants.KEY_APP_CHECKED, new ArrayList<String>());
    }

    /**
     * Reads the latest started intent, so it must follow the tap that asked for the uninstall.
     */
    static void assertUninstallAsked(String pkg) {
        Intent delete = Phone.started();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + pkg, delete.getDataString());
    }

    @Test
    public void tickingCardsAndCheckAllKeepTheTickedPackages() throws Exception {
        MainActivity main = Phone.launch().get();
        // A tap anywhere on the card ticks it, the same as a tap on its checkbox.
        tap(card(main, 0, "Notes"));
        tap(card(main, 0, "Café Menu").findViewById(R.id.switch_check));
        assertEquals(Arrays.asList("com.example.notes", "com.example.cafe"), ticked());
        assertTrue(((AppCompatCheckBox) card(main, 0, "Notes").findViewById(R.id.switch_check)).isChecked());
        tap(card(main, 0, "Notes"));
        assertEquals(Arrays.asList("com.example.cafe"), ticked());

        View all = page(main, 0).findViewById(R.id.view_check_all);
        // The first tap ticks all three user apps and relabels the control; the second clears
        // every tick.
        tap(all);
        assertEquals(3, ticked().size());
        assertEquals("Uncheck all", text(all, R.id.tv_all));
        tap(all);
        assertEquals(0, ticked().size());
        assertEquals("All", text(all, R.id.tv_all));
    }

    @Test
    public void deleteIconUninstallsTheAppAndTheListDropsItWhenRemoved() throws Exception {
        MainActivity main = Phone.launch().get();
        tap(card(main, 0, "Notes"));
        tap(card(main, 0, "Notes").findViewById(R.id.delete_app));
        assertUninstallAsked("com.example.notes");
        // The package being uninstalled is kept under KEY_REMOVE until its removal comes back.
        assertEquals("com.example.notes", Paper.book().read(AppConstants.KEY_REMOVE));
        // Once removed, the package leaves the ticks, the list and the tab count, and no further
        // uninstall is asked for.
        Phone.remove("com.example.notes");
        assertEquals(0, ticked().size());
        assertEquals("Maps Offline, Café Menu", names(main, 0));
        assertTrue(tab(main, 0).startsWith("INSTALLED APPS(2)"));
        assertNull(Phone.started());
    }

    @Test
    public void deleteButtonConfirmsSeveralAndUninstallsThemOneAfterAnother() throws Exception {
        MainActivity main = Phone.launch().get();
        tap(card(main, 0, "Notes"));
        tap(card(main, 0, "Maps Offline"));
        tap(page(main, 0).findViewById(R.id.img_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // 52.2 is 4.2 + 48, two of the three sizes summed for the installed tab.
        assertEquals("52.2MB", text(confirm.getWindow().getDecorView(), R.id.tv_total_size));
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.list_app_choice)).getAdapter().getItemCount());
        // Nothing is started until the dialog is confirmed.
        assertNull(Phone.started());
        tap(confirm.findViewById(R.id.btn_ok));
        assertUninstallAsked("com.example.notes");
        Phone.remove("com.example.notes");
        // The second request appears only after the first package is removed.
        assertUninstallAsked("com.example.maps");
        Phone.remove("com.example.maps");
        assertNull(Phone.started());
        assertEquals(0, ticked().size());
        assertEquals("Café Menu", names(main, 0));
    }

    @Test
    public void deleteButtonUninstallsASingleTickAtOnceAndToastsWithNone() throws Exception {
        Phone.install("com.example.notes.widget", "Notes Widget", "1.0", 1_000_000, System.currentTimeMillis(), false, false);
        MainActivity main = Phone.launch().get();
        View delete = page(main, 0).findViewById(R.id.img_delete);
        tap(delete);
        // With no ticks the button only toasts; with a single tick it asks for that uninstall at
        // once, with no confirm dialog.
        assertEquals("No app selected", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.started());
        tap(card(main, 0, "Notes Widget"));
        tap(delete);
        assertUninstallAsked("com.example.notes.widget");
    }

    @Test
    public void longPressOpensUninstallsShowsInfoAndSearchesTheStore() throws Exception {
        MainActivity main = Phone.launch().get();
        longPress(card(main, 0, "Maps Offline"));
        // The installed tab's long-press dialog has its own tag, distinct from the system tab's
        // "CustomDialogLongClick".
        View actions = dialog(main, "CustomDialogLongClickAppInstall").getView();
        tap(actions.findViewById(R.id.btn_open));
        // This package can't be opened, so the Open button toasts instead of starting anything.
        assertEquals("Package not found", ShadowToast.getTextOfLatestToast());
        tap(actions.findViewById(R.id.btn_app_info));
        assertEquals("package:com.example.maps", Phone.started().getDataString());
        tap(actions.findViewById(R.id.btn_search_app));
        assertEquals("market://details?id=com.example.maps", Phone.started().getDataString());
        tap(actions.findViewById(R.id.btn_uninstall));
        assertUninstallAsked("com.example.maps");
        // Asking for the uninstall also closes the action dialog.
        assertNull(dialog(main, "CustomDialogLongClickAppInstall"));

        longPress(card(main, 0, "Notes"));
        tap(dialog(main, "CustomDialogLongClickAppInstall").getView().findViewById(R.id.btn_open));
        // An app that can be opened gets an intent aimed at its own package.
        assertEquals("com.example.notes", Phone.started().getComponent().getPackageName());
    }
}
