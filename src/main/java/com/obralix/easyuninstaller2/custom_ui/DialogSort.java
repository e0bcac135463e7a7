/*
 * Shows a dialog where the user picks a sort field (name, date or size) and an order (ascending or
 * descending) for the list named by the category string. Each pick updates the check marks at once
 * and writes the choice to Paper storage under that category's keys. On OK, both values are read
 * back from storage into a SortSetting, which is posted on the default EventBus before the dialog
 * closes. onCreate loads the check marks from the same keys, so the dialog reopens showing the
 * last saved choice.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.model.SortSetting;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog select sort by name, size, date , Ascending or Descending order
 */
public class DialogSort extends Dialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.ck_tv_by_name)
    AppCompatCheckedTextView ckTVName;
    @BindView(R.id.ck_tv_by_date)
    AppCompatCheckedTextView ckTVDate;
    @BindView(R.id.ck_tv_by_size)
    AppCompatCheckedTextView ckTVSize;
    @BindView(R.id.ck_tv_acs)
    AppCompatCheckedTextView ckTVAscending;
    @BindView(R.id.ck_tv_des)
    AppCompatCheckedTextView ckTVDescending;
    @BindView(R.id.btn_ok)
    AutoBgButton btnOk;
    /**
     * Used only in onCreate to size this dialog from the activity window's visible frame.
     */
    private Activity activity;
    /**
     * Picks which pair of storage keys every read and write uses; only the exact strings
     * "App_Install" and "App_System" select keys, and any other value reads and writes nothing.
     */
    private String category;

    public DialogSort(Activity activity, String category) {
        super(activity);
        this.activity = activity;
        this.category = category;
    }

    /**
     * Checked view  list App
     */
    private void checkSortField(String value) {
        // All three field marks are reset first so that at most one ends up checked; a value
        // matching none of NAME, SIZE or DATE, such as the empty default read in onCreate, leaves
        // all three unchecked.
        ckTVName.setChecked(false);
        ckTVName.setCheckMarkDrawable(R.drawable.ic_default);
        ckTVDate.setChecked(false);
        ckTVDate.setCheckMarkDrawable(R.drawable.ic_default);
        ckTVSize.setChecked(false);
        ckTVSize.setCheckMarkDrawable(R.drawable.ic_default);
        if (value.equals(ListMode.NAME.toString())) {
            ckTVName.setChecked(true);
            ckTVName.setCheckMarkDrawable(R.drawable.ic_check_select);
        } else if (value.equals(ListMode.SIZE.toString())) {
            ckTVSize.setChecked(true);
            ckTVSize.setCheckMarkDrawable(R.drawable.ic_check_select);
        } else if (value.equals(ListMode.DATE.toString())) {
            ckTVDate.setChecked(true);
            ckTVDate.setCheckMarkDrawable(R.drawable.ic_check_select);
        }

    }

    /**
     * Checked view Ascending or Descending
     */
    private void checkSortOrder(String value) {

        // Works like checkSortField: both order marks are cleared, then at most one is set, and an
        // unknown or empty value leaves neither checked.
        ckTVAscending.setChecked(false);
        ckTVAscending.setCheckMarkDrawable(R.drawable.ic_default);
        ckTVDescending.setChecked(false);
        ckTVDescending.setCheckMarkDrawable(R.drawable.ic_default);
        if (value.equals(ListMode.ASC.toString())) {
            ckTVAscending.setChecked(true);
            ckTVAscending.setCheckMarkDrawable(R.drawable.ic_check_select);
        } else if (value.equals(ListMode.DES.toString())) {
            ckTVDescending.setChecked(true);
            ckTVDescending.setCheckMarkDrawable(R.drawable.ic_check_select);
        }
    }

    @OnClick({R.id.ck_tv_by_name, R.id.ck_tv_by_date, R.id.ck_tv_by_size
            , R.id.ck_tv_acs, R.id.ck_tv_des, R.id.btn_ok})
    void onClick(View view) {
        // Option clicks only update the marks and save the choice; nothing is posted until OK is
        // pressed.
        switch (view.getId()) {
            case R.id.ck_tv_by_name:
                checkSortField(ListMode.NAME.toString());

                // Field choices go to the TYPE_DATA keys, while the order cases below write to the
                // TYPE_SORT keys, so the two settings are stored on their own.
                if (category.equals("App_Install")) {
                    Paper.book().write(AppConstants.TYPE_DATA, ListMode.NAME.toString());
                } else if (category.equals("App_System")) {
                    Paper.book().write(AppConstants.TYPE_DATA_SYSTEM, ListMode.NAME.toString());
                }

                break;
            case R.id.ck_tv_by_date:
                checkSortField(ListMode.DATE.toString());
                if (category.equals("App_Install")) {
                    Paper.book().write(AppConstants.TYPE_DATA, ListMode.DATE.toString());
                } else if (category.equals("App_System")) {
                    Paper.book().write(AppConstants.TYPE_DATA_SYSTEM, ListMode.DATE.toString());
                }
                break;
            case R.id.ck_tv_by_size:
                checkSortField(ListMode.SIZE.toString());
                if (category.equals("App_Install")) {
                    Paper.book().write(AppConstants.TYPE_DATA, ListMode.SIZE.toString());
                } else if (category.equals("App_System")) {
                    Paper.book().write(AppConstants.TYPE_DATA_SYSTEM, ListMode.SIZE.toString());
                }
                break;
            // The order is stored apart from the field, so changing one keeps the other's saved
            // value.
            case R.id.ck_tv_acs:
                checkSortOrder(ListMode.ASC.toString());

                if (category.equals("App_Install")) {
                    Paper.book().write(AppConstants.TYPE_SORT, ListMode.ASC.toString());
                } else if (category.equals("App_System")) {
                    Paper.book().write(AppConstants.TYPE_SORT_SYSTEM, ListMode.ASC.toString());
                }

                break;

            case R.id.ck_tv_des:
                checkSortOrder(ListMode.DES.toString());
                if (category.equals("App_Install")) {
                    Paper.book().write(AppConstants.TYPE_SORT, ListMode.DES.toString());
                } else if (category.equals("App_System")) {
                    Paper.book().write(AppConstants.TYPE_SORT_SYSTEM, ListMode.DES.toString());
                }


                break;
            case R.id.btn_ok:
                //Update data
                SortSetting settingSort = new SortSetting();  // sort setting update
                // Values are read from storage, not from the views, so a field or order saved in
                // an earlier session and not changed now is still sent; a key never written yields
                // the empty string.
                if (category.equals("App_Install")) {
                    settingSort.setSortType(Paper.book().read(AppConstants.TYPE_DATA, ""));
                    settingSort.setSortOrder(Paper.book().read(AppConstants.TYPE_SORT, ""));
                } else if (category.equals("App_System")) {
                    settingSort.setSortType(Paper.book().read(AppConstants.TYPE_DATA_SYSTEM, ""));
                    settingSort.setSortOrder(Paper.book().read(AppConstants.TYPE_SORT_SYSTEM, ""));
                }
                // Listeners receive the new setting through the default EventBus.
                EventBus.getDefault().post(settingSort);


                // Only OK closes the dialog, so the user can change both settings before
                // confirming.
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sort_view_layout);
        // Binding after setContentView is required, since the annotated views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Width is 90% of the activity's visible frame, truncated to an int; for example, a
        // 1080-pixel frame gives 972. Height wraps the content.
        getWindow().setLayout((int) (rect.width() * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        // Loads the saved choices for this category so the marks match what OK would post.
        if (category.equals("App_Install")) {
            String typeData = Paper.book().read(AppConstants.TYPE_DATA, "");
            String typeSort = Paper.book().read(AppConstants.TYPE_SORT, "");
            checkSortField(typeData);
            checkSortOrder(typeSort);
        } else if (category.equals("App_System")) {
            //Check view
            String typeData = Paper.book().read(AppConstants.TYPE_DATA_SYSTEM, "");
            String typeSort = Paper.book().read(AppConstants.TYPE_SORT_SYSTEM, "");
            checkSortField(typeData);
            checkSortOrder(typeSort);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Only writes a log entry.
        Logger.log("TAG", "e");
    }
}
