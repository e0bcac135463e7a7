package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppUtils;

import io.paperdb.Paper;

/**
 * Unlike the rating dialog, clicks here have no isDoubleClick guard. Only the binding's debouncing
 * limits repeat taps.
 */
public class RequestProVersionDialogFragment extends DismissDelayDialogFragment {
    Unbinder unbinder;

    private void openProVersionPage() {
        AppUtils.openPlayStore(k());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_request_pro_version, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void h() {
        super.h();
        unbinder.unbind();
    }

    @OnClick()
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_no_thanks:
                // This flag is only ever written as true. This class never resets it.
                Paper.book().write(AppConstants.refusedRemoveAdsKey, true);
                break;
            case R.id.btn_ok:
                openProVersionPage();
                break;
        }
        // btn_later matches no case, so it only reaches b().
        b();
    }
}
