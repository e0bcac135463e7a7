/*
 * Shows settings entries as rows with a tinted icon and a title. It publishes the tapped
 * SettingItem on the default EventBus instead of calling a listener, so any registered subscriber
 * handles the action.
 */
package com.obralix.easyuninstaller2.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.model.SettingItem;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.pro.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Param: 1: Context
 * 2: List of SettingItem
 * Function: Create and Bind Setting Item to View Holder
 */
public class ItemSettingsAdapter extends RecyclerView.Adapter<ItemSettingsAdapter.ViewHolder> {
    private Context context;
    private List<SettingItem> settings;
    /**
     * Captured once in the constructor, so rows bound later keep this color even if ThemeUtils
     * reports a different theme.
     */
    ThemeItem colors;

    public ItemSettingsAdapter(Context context, List<SettingItem> settings) {
        this.context = context;
        this.settings = settings;
        colors = ThemeUtils.getCurrentTheme();
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_setting)
        ImageView imgSetting;
        @BindView(R.id.name_item_setting)
        AnyTextView tvName;
        @BindView(R.id.view_root)
        View viewRoot;

        private SettingItem setting;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            setting = settings.get(position);
            // Stores the position on the item itself, so the posted object carries which row was
            // tapped.
            setting.setPosition(position);
            imgSetting.setImageDrawable(context.getResources().getDrawable(setting.getIconRes()));
            // SRC_ATOP keeps the drawable's shape and replaces its color with the theme color.
            imgSetting.setColorFilter(colors.getColor(), PorterDuff.Mode.SRC_ATOP);
            tvName.setText(context.getText(setting.getTitleResId()));
            // A new listener replaces the old one on each bind; it posts the setting field, which
            // is the item bound to this holder most recently.
            viewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(setting);
                }
            });
        }
    }
}
