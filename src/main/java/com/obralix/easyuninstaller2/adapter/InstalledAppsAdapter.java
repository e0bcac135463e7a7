/*
 * Lists installed apps as cards showing icon, name, date, version, size and a selection checkbox,
 * and turns taps into selection changes, uninstall requests and listener calls. Each holder keeps
 * the AppInfo it last bound in app, and its handlers act on that object. The checkbox state is
 * derived at bind time from the package-name list read from Paper under KEY_APP_CHECKED, not from
 * the AppInfo selected flag. An OnAppActionListener must be set before any tap or long-press,
 * because every handler calls it without a null check.
 */
package com.obralix.easyuninstaller2.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps with selection and delete actions. Selection is kept as package names under
 * KEY_APP_CHECKED in Paper, not only in AppInfo.
 */
public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AppInfo> apps;
    private OnAppActionListener listener;
    private List<AppInfo> pendingApps = new ArrayList<>();

    public InstalledAppsAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, passing false so that
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_installed, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_thumbnail)
        ImageView imvThumbnail;
        @BindView(R.id.tv_note)
        AnyTextView tvNote;
        @BindView(R.id.tv_name)
        AnyTextView tvName;
        @BindView(R.id.switch_check)
        AppCompatCheckBox switchSelectApp;
        @BindView(R.id.size_app)
        AnyTextView tvSizeApp;
        @BindView(R.id.delete_app)
        ImageView imgDeleteApp;
        @BindView(R.id.tv_version_app)
        AnyTextView tvVersionApp;
        @BindView(R.id.cv_container)
        CardView cardView;
        /**
         * Set on each bind and read by the long-press and click handlers, so they act on the app
         * currently shown in this recycled row.
         */
        public AppInfo app;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //Register onLongListener
            cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-press reports the bound app without changing its selection; returning
                    // true consumes the event, so no click follows it.
                    listener.onAppSelected(app);
                    return true;
                }
            });
        }

        private void bind(int position) {
            // Paper returns the supplied empty list when the key is absent, so a fresh install
            // shows every checkbox cleared.
            ArrayList<String> checkedPackages = Paper.book().read(AppConstants.KEY_APP_CHECKED, new ArrayList<String>());
            app = InstalledAppsAdapter.this.apps.get(position);
            tvName.setText(app.getName());
            tvNote.setText(AppUtils.formatDate(context, app.getDate()));
            tvVersionApp.setText(app.getVersionName());

            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
            // deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                imvThumbnail.setBackgroundDrawable(app.getIcon());
            } else {
                imvThumbnail.setBackground(app.getIcon());
            }

            // Both branches are set explicitly because a recycled row may still show the previous
            // app's check state.
            if (AppUtils.contains(app.getPackageName(), checkedPackages)) {
                switchSelectApp.setChecked(true);
            } else {
                switchSelectApp.setChecked(false);
            }
            tvSizeApp.setText(AppUtils.formatSize(app.getSize()));
        }


        private void toggleSelection() {
            ArrayList<String> checkedPackages = Paper.book().read(AppConstants.KEY_APP_CHECKED, new ArrayList<String>());
            Log.d("abc", checkedPackages.toString());
            // Membership in the list read above decides the direction: a listed package is
            // unchecked and deselected, and an unlisted one is checked and selected.
            if (AppUtils.contains(app.getPackageName(), checkedPackages)) {
                switchSelectApp.setChecked(false);
                AppUtils.removeFromList(app.getPackageName(), checkedPackages);
                app.setSelected(false);
            } else {
                app.setSelected(true);
                switchSelectApp.setChecked(true);
                AppUtils.addToList(app.getPackageName(), checkedPackages);
            }
            // Reports the whole list, not just this app, after every toggle.
            listener.onAppsChanged(InstalledAppsAdapter.this.apps);
        }

        /**
         * Order: uninstall request, then the listener, then the KEY_DELETE_ONE_APP flag in Paper.
         */
        private void deleteApp() {
            AppUtils.uninstallApp(app.getPackageName(), context);
            listener.onAppDeleted(app);
            Paper.book().write(AppConstants.KEY_DELETE_ONE_APP, true);
        }

        /**
         * The checkbox and the card both toggle, so tapping anywhere on the card selects the app;
         * only the delete icon uninstalls.
         */
        @OnClick({R.id.switch_check, R.id.delete_app, R.id.cv_container})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.switch_check:
                    toggleSelection();
                    break;
                case R.id.cv_container:
                    toggleSelection();
                    break;
                case R.id.delete_app:
                    deleteApp();
                    break;
            }
        }
    }

    public void setOnAppActionListener(OnAppActionListener listener) {
        this.listener = listener;
    }

    public interface OnAppActionListener {
        void onAppSelected(AppInfo app);

        void onAppsChanged(List<AppInfo> apps);

        void onAppDeleted(AppInfo app);
    }
}
