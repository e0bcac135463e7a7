/*
 * Shows a list of AppInfo in a RecyclerView. onCreateViewHolder inflates one card row.
 * onBindViewHolder passes the position to the holder, which reads the app at that index and fills
 * in the name, version, formatted date, icon and formatted size. Each holder keeps the AppInfo it
 * last bound, so its click and long-click handlers report that app to the one OnAppClickListener.
 * The list is held by reference, so callers that change it must notify the adapter. setListener
 * has to run before any row is tapped or long-pressed, because the handlers call listener
 * directly.
 */
package com.obralix.easyuninstaller2.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.pro.R;

import java.util.List;

public class SystemAppsAdapter extends RecyclerView.Adapter<SystemAppsAdapter.ViewHolder> {

    private Context context;
    OnAppClickListener listener;
    private List<AppInfo> apps;

    public SystemAppsAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public SystemAppsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the row itself, and parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_apps, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_container)
        CardView viewRoot;
        @BindView(R.id.imv_thumbnail)
        ImageView imvThumbnail;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size_app)
        TextView tvSizeApp;
        @BindView(R.id.tv_date)
        AnyTextView tvDate;

        AppInfo app;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first so that viewRoot is set before the long-click listener is
            // attached below.
            ButterKnife.bind(this, itemView);

            viewRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onAppLongClick(app);
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered.
                    return true;
                }
            });
        }

        private void bind(int position) {
            app = apps.get(position);
            tvName.setText(app.getName());
            tvNote.setText(app.getVersionName());
            tvDate.setText(AppUtils.formatDate(context,app.getDate()));

            // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                imvThumbnail.setBackgroundDrawable(app.getIcon());
            else {
                imvThumbnail.setBackground(app.getIcon());
            }
            tvSizeApp.setText(AppUtils.formatSize(app.getSize()));
        }

        @OnClick(R.id.cv_container)
        void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv_container:
                    listener.onAppClick(app);
                    break;
            }
        }
    }

    public interface OnAppClickListener {
        void onAppClick(AppInfo app);

        void onAppLongClick(AppInfo app);
    }
}
