package com.obralix.easyuninstaller2.fragment.dialog;

import android.os.Bundle;
import android.support.v4.a.h;

public class BaseDialogFragment extends h {
    @Override
    public void a(Bundle savedInstanceState) {
        // The parent's a(Bundle) runs before the style call below.
        super.a(savedInstanceState);
        // Apply dialog style 1 with the theme from d().
        a(1, d());
    }
}
