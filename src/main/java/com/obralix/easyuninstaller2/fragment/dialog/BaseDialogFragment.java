/*
 * Dialog base class whose onCreate, after the superclass call, gives subclasses that keep it an
 * untitled dialog style.
 */
package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, with the theme from getTheme().
        setStyle(STYLE_NO_TITLE, getTheme());
    }
}
