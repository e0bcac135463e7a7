package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's a(Bundle) runs before the style call below.
        super.onCreate(savedInstanceState);
        // Apply dialog style 1 with the theme from getTheme().
        setStyle(1, getTheme());
    }
}
