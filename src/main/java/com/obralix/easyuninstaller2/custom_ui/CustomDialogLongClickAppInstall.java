/*
 * A full-screen dialog fragment that offers four actions for an app: open, uninstall, app info and
 * search. Clicks reach onClick through the ButterKnife binding. Tapping view_root dismisses the
 * dialog. Each button calls the matching method on the listener from setActionListener without
 * dismissing, so the listener decides when to close it.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.easyuninstaller2.pro.R;

public class CustomDialogLongClickAppInstall extends DialogFragment {

    public static CustomDialogLongClickAppInstall newInstance() {
        CustomDialogLongClickAppInstall fragment = new CustomDialogLongClickAppInstall();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Touches outside the dialog do not cancel it, and only view_root dismisses it. getDialog
        // is non-null only when the fragment is shown as a dialog.
        getDialog().setCanceledOnTouchOutside(false);

        // Inflate the layout for this fragment
        View view = inflater.inflate(
                R.layout.click_app_install_action_dialog, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL keeps the dialog frame, and the theme supplies the full-screen look. It has
        // to be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentThemeFullScreen);
    }

    @OnClick({R.id.view_root, R.id.btn_open, R.id.btn_app_info, R.id.btn_uninstall, R.id.btn_search_app})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_root:
                dismiss();
                break;
            case R.id.btn_open:
                if (actionListener != null)
                    actionListener.onOpen();
                break;
            case R.id.btn_uninstall:
                if (actionListener != null)
                    actionListener.onUninstall();
                break;
            case R.id.btn_app_info:
                if (actionListener != null)
                    actionListener.onAppInfo();
                break;
            case R.id.btn_search_app:
                if (actionListener != null)
                    actionListener.onSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Not saved across recreation. After a restore it is null, and button clicks are ignored until
     * a new listener is set.
     */
    private OnInstallActionListener actionListener;

    public void setActionListener(OnInstallActionListener pActionListener) {
        actionListener = pActionListener;
    }

    public interface OnInstallActionListener {
        void onOpen();
        void onUninstall();
        void onAppInfo();
        void onSearch();
    }

}
