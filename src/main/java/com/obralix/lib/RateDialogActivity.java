/*
 * Shows a small rate prompt with two buttons, and either button closes it. The rate button first
 * records the rating through RateDialogHelper.markRateShown and then opens the store page for this
 * package. Every way out, back included, passes through finish(), which turns RateDialogHelper's
 * enabled flag on before the screen closes.
 */
package com.obralix.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obralix.easyuninstaller2.pro.R;

/**
 * Small rate screen started by RateDialogHelper. Rate opens the store page; closing it in any way
 * lets RateDialogHelper.getRateDialogEnabled() report true.
 */
public class RateDialogActivity extends AppCompatActivity {
    /**
     * The first two keys reuse RateDialogHelper's key strings, so both classes name the same
     * stored values.
     */
    public static String rateSharedPrefsName = RateDialogHelper.enableShowRateKey;
    public static String showCountKey = RateDialogHelper.showRateDialogAppearKey;
    public static String rateInfoKey = "PRE_SHARING_RATE_INFO";
    public static String appPriceKey = "PRE_SHARING_APP_PRICE";
    public static String appStoreUrlKey = "PRE_SHARING_APP_STORE_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog_activity);
        findViewById(R.id.btn_rate_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating is recorded before the store is opened, so the mark is already set if
                // starting the store activity fails.
                RateDialogHelper.markRateShown(RateDialogActivity.this);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                finish();
            }
        });
        findViewById(R.id.btn_rate_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Turned on before super.finish, so the flag is set on all three exits: the rate button,
        // the later button and back.
        RateDialogHelper.setRateDialogEnabled(true);
        super.finish();
    }
}
