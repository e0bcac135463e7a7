package com.obralix.easyuninstaller2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obralix.easyuninstaller2.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** Each test starts a fresh phone with the sample packages; helpers read and tap what a user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void bootPhone() throws Exception {
        Phone.boot();
        Phone.installSamples();
    }

    @After
    public void endProcess() throws Exception {
        Phone.shutdown();
    }

    static void tap(View view) throws Exception {
        view.performClick();
        Phone.settle(Duration.ofMillis(600));
    }

    /** A finger's tap on the middle of a view, sent through the window as the screen does. */
    static void touch(Activity activity, View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Phone.settle(Duration.ofMillis(600));
    }

    static void longPress(View view) throws Exception {
        view.performLongClick();
        Phone.settle(Duration.ofMillis(300));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String tab(MainActivity main, int index) {
        View tab = ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(index).getCustomView();
        return text(tab, R.id.tv_tab_name) + " " + text(tab, R.id.tv_memory);
    }

    /** The root of a tab's page: 0 installed apps, 1 system apps. */
    static View page(MainActivity main, int index) {
        return main.findViewById(index == 0 ? R.id.activity_installed_apps : R.id.view_root_system);
    }

    static RecyclerView list(MainActivity main, int index) {
        return page(main, index).findViewById(R.id.rv_all_apps);
    }

    /** The list laid out tall enough to show every row. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The names a tab's list shows, in order. */
    static String names(MainActivity main, int index) {
        RecyclerView list = laidOut(list(main, index));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_name));
        }
        return names.toString();
    }

    /** The card of the app with that name in a tab's list. */
    static View card(MainActivity main, int index, String name) {
        RecyclerView list = list(main, index);
        names(main, index);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_name).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Pulls the installed list down from its top, as a finger does. */
    static void pullToRefresh(MainActivity main) throws Exception {
        View swipe = page(main, 0).findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The spinner's animation runs as frames are drawn at their time; the refresh starts when it ends.
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object frames = attachInfo.get(screen);
        Field drawingTime = frames.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        for (int frame = 0; frame < 3; frame++) {
            drawingTime.set(frames, SystemClock.uptimeMillis());
            screen.draw(canvas);
            Phone.settle(Duration.ofMillis(500));
        }
    }

    static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The shown fragment of that type, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(shown)) return type.cast(shown);
        }
        return null;
    }
}
