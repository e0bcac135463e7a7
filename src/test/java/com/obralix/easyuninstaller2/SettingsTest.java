/*
 * Tests the settings screen, the themes, the pro-version prompt, rotation and the ways out of the
 * app, each starting from a launched main screen. Activities the app asks for are taken from the
 * shadow application's queue with Phone.started(), and the test starts them with Phone.start where
 * it carries on inside them. Rows are reached by laying a RecyclerView out and fetching the holder
 * at an adapter position. Dialogs shown as fragments are found by type, so a null result means the
 * dialog has closed. Stored choices are read from Paper's default book.
 */
package com.obralix.easyuninstaller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obralix.easyuninstaller2.fragment.AppsIntstallFragment;
import com.obralix.easyuninstaller2.fragment.SystemAppsFragment;
import com.obralix.easyuninstaller2.fragment.ThemesFragment;
import com.obralix.easyuninstaller2.fragment.dialog.ConfirmRatingDialogFragment;
import com.obralix.easyuninstaller2.fragment.dialog.RequestProVersionDialogFragment;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.lib.RateDialogActivity;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 12 to 16: settings, themes, back and exit, the pro-version prompt, rotation. */
public class SettingsTest extends AppTest {
    /**
     * The market link of this package, which the rate buttons and the pro prompt must open.
     */
    static final String STORE = "market://details?id=com.obralix.easyuninstaller2.pro";

    static SettingsActivity openSettings(MainActivity main) throws Exception {
        // The settings icon only asks for SettingsActivity; the test starts it itself from the
        // queued intent.
        tap(page(main, 0).findViewById(R.id.img_setting));
        return (SettingsActivity) Phone.start(Phone.started()).get();
    }

    static View row(SettingsActivity settings, int list, int position) {
        // The list is laid out first so that the holder at that position exists; a position past
        // the last row gives null, and reading its itemView then throws.
        return laidOut((RecyclerView) settings.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent chosen() {
        // The queued intent carries the real one under EXTRA_INTENT, as a chooser intent does.
        return Phone.started().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsListFeedbackShareMoreAppsAndRate() throws Exception {
        MainActivity main = Phone.launch().get();
        SettingsActivity settings = openSettings(main);
        // Five rows, used by the taps below as 0 themes, 1 feedback, 2 rate, 3 more apps and 4
        // share.
        assertEquals(5, ((RecyclerView) settings.findViewById(R.id.list_settings)).getAdapter().getItemCount());
        assertEquals("Version 1.4", text(settings.findViewById(R.id.container_body), R.id.version));
        tap(row(settings, R.id.list_settings, 1));
        assertEquals("feedback@support.example", chosen().getData().getSchemeSpecificPart());
        tap(row(settings, R.id.list_settings, 4));
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.obralix.easyuninstaller2.pro"));
        // The more-apps link comes from the local server on another thread; row 3 must use it once
        // it is stored.
        Phone.awaitMoreAppsLink();
        tap(row(settings, R.id.list_settings, 3));
        assertEquals("market://dev?id=Example+Developer", Phone.started().getDataString());
        // With the stored link removed, row 3 must fall back to the default link.
        Paper.book().delete(AppConstants.KEY_LINK_TO_MORE_APPS);
        tap(row(settings, R.id.list_settings, 3));
        assertEquals(AppConstants.DEFAULT_MORE_APPS_LINK, Phone.started().getDataString());

        // The rating dialog is gone through four times: rate opens the store, cancel opens the
        // feedback mail, and later opens nothing.
        rate(settings, R.id.btn_rate);
        assertEquals(STORE, Phone.started().getDataString());
        rate(settings, R.id.btn_cancel);
        assertEquals("feedback@support.example", chosen().getData().getSchemeSpecificPart());
        rate(settings, R.id.btn_later);
        assertNull(Phone.started());
        // With activity checking on, Robolectric starts only intents that resolve, and none of the
        // sample packages handles the market link, so rating must go through without queuing
        // anything.
        shadowOf(settings.getApplication()).checkActivities(true);
        rate(settings, R.id.btn_rate);
        assertNull(Phone.started());
    }

    static void rate(SettingsActivity settings, int button) throws Exception {
        tap(row(settings, R.id.list_settings, 2));
        // Every button in the rating dialog must dismiss it, which the null check after the tap
        // confirms.
        tap(fragment(settings, ConfirmRatingDialogFragment.class).getView().findViewById(button));
        assertNull(fragment(settings, ConfirmRatingDialogFragment.class));
    }

    @Test
    public void themesGridRecoloursSettingsAndMainScreenAndHoldsOnTheNextStart() throws Exception {
        MainActivity main = Phone.launch().get();
        SettingsActivity settings = openSettings(main);
        tap(row(settings, R.id.list_settings, 0));
        RecyclerView grid = settings.findViewById(R.id.list_themes);
        // Twelve themes laid out in three columns with one spacing decoration.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, grid.getItemDecorationCount());
        // On a fresh start theme 1 is the ticked one and theme 3 is not.
        assertEquals(View.VISIBLE, row(settings, R.id.list_themes, 1).findViewById(R.id.view_checked).getVisibility());
        assertEquals(View.INVISIBLE, row(settings, R.id.list_themes, 3).findViewById(R.id.view_checked).getVisibility());

        // Position 0 is the random choice, and picking it stores the random-colour key.
        tap(row(settings, R.id.list_themes, 0).findViewById(R.id.themes));
        assertTrue(Paper.book().exist(AppConstants.KEY_RANDOM_COLOR));
        // Picking theme 3 stores its position and removes the random key, so the two kinds of
        // choice exclude each other.
        tap(row(settings, R.id.list_themes, 3).findViewById(R.id.themes));
        assertEquals(3, (int) Paper.book().read(AppConstants.KEY_POSITION_THEMES));
        assertFalse(Paper.book().exist(AppConstants.KEY_RANDOM_COLOR));
        // These are theme 3's two colours: gradient bars start with the left one, and plain bars
        // take the right one, as ThemeItem.getColor returns the end colour.
        int left = settings.getResources().getColor(R.color.deep_orange_left);
        int right = settings.getResources().getColor(R.color.deep_orange_right);
        assertEquals(left, ((GradientDrawable) settings.findViewById(R.id.tool_bar).getBackground()).getColors()[0]);
        // The main screen that is already open must be recoloured too, not only settings.
        assertEquals(left, ((GradientDrawable) main.findViewById(R.id.activity_show_apps).getBackground()).getColors()[0]);
        assertEquals(right, ((ColorDrawable) main.findViewById(R.id.sliding_tabs).getBackground()).getColor());
        assertEquals(right, ((ColorDrawable) page(main, 0).findViewById(R.id.appbar).getBackground()).getColor());
        assertEquals(right, ((ColorDrawable) page(main, 1).findViewById(R.id.layout_bottom).getBackground()).getColor());

        // A new launch must read the stored theme back.
        MainActivity next = Phone.launch().get();
        assertEquals(left, ((GradientDrawable) next.findViewById(R.id.activity_show_apps).getBackground()).getColors()[0]);

        // Going back to random leaves no fixed theme ticked.
        tap(row(settings, R.id.list_themes, 0).findViewById(R.id.themes));
        assertEquals(View.INVISIBLE, row(settings, R.id.list_themes, 3).findViewById(R.id.view_checked).getVisibility());
        // Each random start may pick a different theme, but the tab strip's colour must equal the
        // end colour of that start's background gradient.
        for (int start = 0; start < 3; start++) {
            next = Phone.launch().get();
            assertEquals(((GradientDrawable) next.findViewById(R.id.activity_show_apps).getBackground()).getColors()[1],
                    ((ColorDrawable) next.findViewById(R.id.sliding_tabs).getBackground()).getColor());
        }
    }

    @Test
    public void backLeavesThemesThenSettingsAndExitsMainThroughTheDialogs() throws Exception {
        MainActivity main = Phone.launch().get();
        tap(page(main, 0).findViewById(R.id.img_setting));
        ActivityController<SettingsActivity> screen = Phone.start(Phone.started());
        SettingsActivity settings = screen.get();
        tap(row(settings, R.id.list_settings, 0));
        // Back from the themes page removes that fragment and sets the title back to Settings
        // without finishing the activity.
        settings.onBackPressed();
        Phone.settle(java.time.Duration.ofMillis(300));
        assertNull(fragment(settings, ThemesFragment.class));
        assertEquals("Settings", text(settings.findViewById(R.id.tool_bar), R.id.tv_title));
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // Leaving settings stores 1 under the show-ads-back key.
        assertEquals(1, (int) Paper.book().read(AppConstants.KEY_SHOW_ADS_BACK));
        // Once destroyed, the activity must no longer be registered on EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(settings));

        main.onBackPressed();
        // The first back press shows an exit dialog; its negative button closes the dialog and
        // keeps the main screen open.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        // The second back press starts the rate activity instead, and the main screen stays open
        // until the user answers there.
        Intent rate = Phone.started();
        assertEquals(RateDialogActivity.class.getName(), rate.getComponent().getClassName());
        RateDialogActivity rating = (RateDialogActivity) Phone.start(rate).get();
        assertFalse(main.isFinishing());
        tap(rating.findViewById(R.id.btn_rate_now));
        assertEquals(STORE, Phone.started().getDataString());
        // Rating from that screen must also end the main screen.
        assertTrue(main.isFinishing());

        // On a new launch, back shows a dialog with a never-show-again box, and ticking it and
        // confirming finishes the main screen.
        main = Phone.launch().get();
        main.onBackPressed();
        Dialog neverAgain = ShadowDialog.getLatestDialog();
        tap(neverAgain.findViewById(R.id.cb_never_show_again));
        tap(((AlertDialog) neverAgain).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
        // After that, back exits at once: the newest dialog is still the one from before, so no
        // new one was shown.
        main = Phone.launch().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(neverAgain, ShadowDialog.getLatestDialog());
    }

    @Test
    public void proVersionPromptRemembersNoThanksClosesOnLaterAndOpensTheStore() throws Exception {
        // This launch runs the splash hand-over; the prompt screens below are started straight
        // from their own intent.
        Phone.launch();
        // This extra makes MainActivity show the pro-version prompt when it starts.
        Intent prompt = new Intent(Phone.context(), MainActivity.class)
                .putExtra(AppConstants.EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION, true);
        answer(prompt, R.id.btn_no_thanks);
        // No thanks is stored as a refusal, later opens nothing, and OK opens the store.
        assertTrue(Paper.book().read(AppConstants.KEY_USER_REFUSED_TO_REMOVED_ADS, false));
        answer(prompt, R.id.btn_later);
        assertNull(Phone.started());
        answer(prompt, R.id.btn_ok);
        assertEquals(STORE, Phone.started().getDataString());
    }

    static void answer(Intent prompt, int button) throws Exception {
        MainActivity main = (MainActivity) Phone.start(prompt).get();
        tap(fragment(main, RequestProVersionDialogFragment.class).getView().findViewById(button));
        assertNull(fragment(main, RequestProVersionDialogFragment.class));
    }

    @Test
    public void rotationRestartsTheMainScreenWithTheSameIntent() throws Exception {
        ActivityController<MainActivity> main = Phone.launch();
        // The activity and both tab fragments are kept so their EventBus registration can still be
        // checked after they are destroyed.
        Object[] subscribers = {main.get(), fragment(main.get(), AppsIntstallFragment.class), fragment(main.get(), SystemAppsFragment.class)};
        Configuration landscape = new Configuration(main.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The main screen must handle the turn by finishing and asking for a restart with an
        // intent equal to its own.
        main.configurationChange(landscape);
        assertTrue(main.get().isFinishing());
        Intent again = Phone.started();
        assertTrue(again.filterEquals(main.get().getIntent()));
        main.pause().stop().destroy();
        // None of the three may still be registered on EventBus after the destroy.
        for (Object subscriber : subscribers) assertFalse(EventBus.getDefault().isRegistered(subscriber));
    }
}
