package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Handler;

public class DismissDelayDialogFragment extends BaseDialogFragment {
    @Override
    public void dismiss() {
        // new Handler() needs a Looper on the calling thread. Each call runs super.dismiss() 150 ms
        // later.
        Handler handler = new Handler();
        handler.postDelayed(() -> super.dismiss(), 150);
    }
}
