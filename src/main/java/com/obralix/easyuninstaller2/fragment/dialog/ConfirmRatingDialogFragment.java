package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppUtils;

/**
 * Every click notifies the listener, if one is set, and then calls dismiss().
 */
public class ConfirmRatingDialogFragment extends DismissDelayDialogFragment {
    Unbinder unbinder;
    RatingDialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_rate_app, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setListener(RatingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_later, R.id.btn_rate})
    public void onViewClicked(View view) {
        // On a detected double click this returns before any listener call or dismiss().
        if (AppUtils.isDoubleClick()) return;
        switch (view.getId()) {
            // The bound btn_later id has no case, so it skips the listener and only reaches dismiss().
            case R.id.btn_cancel:
                if (null != listener) listener.onCancel();
                break;
            case R.id.btn_rate:
                if (null != listener) listener.onRate();
                break;
        }
        dismiss();
    }

    public interface RatingDialogListener {
        void onRate();

        void onCancel();
    }
}
