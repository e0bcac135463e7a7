/*
 * A confirmation dialog that lists the apps chosen for uninstall and their combined size. onCreate
 * binds the views and sizes the window to 90% of the activity's visible width. It tints the title
 * and the cancel button from the current theme, fills the list through DialogItemAppApdater and
 * caps the list height once it is laid out. OK posts the string event "action Uninstall" on the
 * default EventBus and then dismisses. Cancel only dismisses, so subscribers receive nothing.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.adapter.DialogItemAppApdater;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.pro.R;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogConfirmDelete extends Dialog {

    private RecyclerView.LayoutManager layoutManager;
    private DialogItemAppApdater adapter;
    private Activity activity;
    private List<AppInfo> appItems;
    /**
     * The sum of the sizes in MB, added up in onCreate. Nothing resets it, so it relies on
     * onCreate running once for each instance.
     */
    private double totalSize;
    @BindView(R.id.tv_total_size)
    AnyTextView tvTotalSize;
    @BindView(R.id.list_app_choice)
    RecyclerView rclAppChoice;
    @BindView(R.id.btn_cancel)
    AutoBgButton btnCancel;
    @BindView(R.id.btn_ok)
    AutoBgButton btnOk;
    @BindView(R.id.view_title_dialog)
    View viewTitle;

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Posted before dismiss, so subscribers using the POSTING thread mode run while
                // the dialog is still showing.
                EventBus.getDefault().post("action Uninstall");
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public DialogConfirmDelete(Activity activity, List<AppInfo> appItems) {
        super(activity);
        this.activity = activity;
        // The list is kept as given, not copied, and onCreate reads it for both the adapter and
        // the size loop.
        this.appItems = appItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_view_dialog_delete);
        ButterKnife.bind(this);
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Example: a visible frame 1080 pixels wide gives a dialog 972 pixels wide, and the height
        // wraps the content.
        getWindow().setLayout((int) (displayRectangle.width() * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        ThemeItem theme = ThemeUtils.getCurrentTheme();

        viewTitle.setBackgroundDrawable(ThemeUtils.createGradient(theme.getStartColor(), theme.getEndColor()));
        btnCancel.setBackgroundColor(theme.getEndColor());

        // Height limit in pixels from R.dimen.size_view_large. It is applied below, once the list
        // is laid out, when the list is taller.
        final float maxHeight = activity.getResources().getDimension(R.dimen.size_view_large);

        layoutManager = new LinearLayoutManager(getContext());

        adapter = new DialogItemAppApdater(getContext(), appItems);

        rclAppChoice.setLayoutManager(layoutManager);

        rclAppChoice.setAdapter(adapter);

        // Posted so it runs after layout. Before layout getHeight returns 0, and the cap would
        // never apply.
        rclAppChoice.post(new Runnable() {
            @Override
            public void run() {
                if (rclAppChoice.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = rclAppChoice.getLayoutParams();
                    params.height = (int) maxHeight;
                    rclAppChoice.setLayoutParams(params);
                }
            }
        });

        // Each size goes through AppUtils.bytesToMb before it is added, and an empty list leaves
        // the total at 0.
        for (int i = 0; i < appItems.size(); i++) {
            totalSize += AppUtils.bytesToMb(appItems.get(i).getSize());
        }

        // Shows at most one decimal and no grouping: 12.345 becomes "12.3MB" and 1234.56 becomes
        // "1234.6MB".
        tvTotalSize.setText(new DecimalFormat("##.#").format(totalSize) + "MB");

    }
}
