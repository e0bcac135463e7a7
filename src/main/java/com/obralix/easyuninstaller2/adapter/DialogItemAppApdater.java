/*
 * Shows a read-only list of apps in a dialog, each row giving the app's name and its formatted
 * size. The adapter keeps the list it was given. Each holder reads from that list through the
 * outer instance when it is bound, and no row has a click handler.
 */
package com.obralix.easyuninstaller2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.pro.R;

import java.util.List;

public class DialogItemAppApdater extends RecyclerView.Adapter<DialogItemAppApdater.ViewHolder> {
    private Context context;
    private List<AppInfo> appList;

    public DialogItemAppApdater(Context context, List<AppInfo> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the count follows any change the caller makes to it
        // once the adapter is notified.
        return appList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_app_name)
        AnyTextView tvAppName;
        @BindView(R.id.tv_app_size)
        AnyTextView tvSizeApp;

        public ViewHolder(View view) {
            super(view);
            // Binding here, once per holder, fills tvAppName and tvSizeApp before bind can use
            // them.
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            tvAppName.setText(appList.get(position).getName());
            // Size goes through AppUtils.formatSize, the same formatter the installed-apps rows
            // use.
            tvSizeApp.setText(AppUtils.formatSize(appList.get(position).getSize()));
        }
    }
}
