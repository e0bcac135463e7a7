/*
 * Dialog offering the pro version. Views are bound in onCreateView and released in onDestroyView.
 * A click on btn_no_thanks saves true under KEY_USER_REFUSED_TO_REMOVED_ADS in Paper's default
 * book, btn_ok opens the Play Store via AppUtils, and every click then calls dismiss, which closes
 * the dialog 150 ms later.
 */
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

public class RequestProVersionDialogFragment extends DismissDelayDialogFragment {
    Unbinder unbinder;

    private void openProVersionPage() {
        AppUtils.openPlayStore(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_request_pro_version, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick()
    public void onViewClicked(View view) {
        // Unlike the rating dialog, no isDoubleClick guard; only the binding's debouncing
        // listeners limit repeat taps.
        switch (view.getId()) {
            case R.id.btn_no_thanks:
                Paper.book().write(AppConstants.KEY_USER_REFUSED_TO_REMOVED_ADS, true);
                break;
            case R.id.btn_ok:
                openProVersionPage();
                break;
        }
        // btn_later matches no case, so it only reaches dismiss().
        dismiss();
    }
}
