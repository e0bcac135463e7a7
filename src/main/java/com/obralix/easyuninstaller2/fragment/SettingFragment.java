/*
 * Shows a settings list, optional entries included, and the app's version text. onCreateView
 * inflates the layout, and setupViews binds the views and fills items with five fixed entries,
 * plus a get-pro entry when ads are not removed. While the fragment is resumed, a promotion entry
 * is added or removed to follow PrimaryInterstitialPreloader's readiness. The listener registered
 * in onResume is cleared in onPause. updatePromotion edits items and then calls
 * notifyDataSetChanged on the adapter that was built from items.
 */
package com.obralix.easyuninstaller2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctrlplusz.anytextview.AnyTextView;
import com.google.android.gms.ads.AdListener;
import com.obralix.easyuninstaller2.adapter.ItemSettingsAdapter;
import com.obralix.easyuninstaller2.model.SettingItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.ads.AdsUtils;
import com.obralix.easyuninstaller2.ads.PrimaryInterstitialPreloader;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends Fragment {
    @BindView(R.id.list_settings)
    RecyclerView rclSettings;
    @BindView(R.id.version)
    AnyTextView tvVersion;
    private ItemSettingsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<SettingItem> items;

    public SettingFragment() {
    }

    private void setupViews(View view) {
        // Fills rclSettings and tvVersion, so it must run before they are used below.
        ButterKnife.bind(this, view);

        items = new ArrayList<>();
        items.add(new SettingItem(R.drawable.ic_themes, R.string.title_setting_themes));
        items.add(new SettingItem(R.drawable.ic_feedback, R.string.title_setting_feedback));
        items.add(new SettingItem(R.drawable.ic_rate, R.string.title_setting_rate));
        items.add(new SettingItem(R.drawable.ic_more, R.string.title_setting_more));
        items.add(new SettingItem(R.drawable.ic_share, R.string.title_setting_share));
        // Before any promotion entry is added, the list has 5 entries, or 6 with the get-pro
        // entry.
        if (!AdsUtils.isAdsRemoved()) {
            items.add(new SettingItem(R.drawable.ic_pro_blue, R.string.get_pro_version));
        }
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ItemSettingsAdapter(getContext(), items);
        rclSettings.setLayoutManager(layoutManager);
        rclSettings.setAdapter(adapter);
        // The text shown is the msg_version_app string followed by " 1.4".
        tvVersion.setText(getString(R.string.msg_version_app) + " 1.4");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        setupViews(view);
        return view;
    }

    // The promotion entry, when shown, is always the last item of the list.
    public void updatePromotion(boolean show) {
        // Requires setupViews to have run, since items and adapter are set there. items always
        // holds at least five entries, so index size-1 is valid. Checking the last title keeps
        // repeated calls idempotent: two show calls on a 6-entry list give 7 and then stay at 7,
        // and a hide call brings it back to 6.
        if (show) {
            if (items.get(items.size() - 1).getTitleResId() != R.string.title_setting_promotion) {
                items.add(new SettingItem(R.drawable.ic_promotion_ads, R.string.title_setting_promotion));
            }
        } else {
            if (items.get(items.size() - 1).getTitleResId() == R.string.title_setting_promotion) {
                items.remove(items.size() - 1);
            }
        }
        // Runs even when the list did not change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs the promotion entry with the interstitial's readiness now, then again whenever the
        // registered listener's onAdLoaded() fires.
        updatePromotion(PrimaryInterstitialPreloader.isInterstitialReady());
        PrimaryInterstitialPreloader.setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                updatePromotion(PrimaryInterstitialPreloader.isInterstitialReady());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the listener keeps onAdLoaded from calling updatePromotion while the fragment
        // is paused.
        PrimaryInterstitialPreloader.setListener(null);
    }
}
