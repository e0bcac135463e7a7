/*
 * Shows theme previews and marks the active one. On a tap it saves the choice to Paper, posts the
 * ThemeItem on EventBus and calls the OnThemeSelectedListener. The marked item is worked out on
 * every bind from two Paper keys: while KEY_RANDOM_COLOR is present the mark goes to position 0,
 * and otherwise it follows KEY_POSITION_THEMES. The listener must be set before the first tap.
 */
package com.obralix.easyuninstaller2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Param: 1: Context
 * 2: List of ThemeItem
 * Function: Create and Bind Theme Item to View Holder
 */
public class ItemThemesAdapter extends RecyclerView.Adapter<ItemThemesAdapter.ViewHolder> {
    private Context context;

    private OnThemeSelectedListener listener;
    private List<ThemeItem> themes;

    public ItemThemesAdapter(Context context, List<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_theme_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.themes)
        AppCompatImageView appCompatImageView;
        @BindView(R.id.view_checked)
        View viewChecked;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            final ThemeItem theme = themes.get(position);
            // KEY_POSITION_THEMES must already be stored, because the read is unboxed to int before
            // the random check.
            int currentPosition = Paper.book().read(AppConstants.KEY_POSITION_THEMES);
            // While the random theme is stored, only the first item gets marked
            if(Paper.book().exist(AppConstants.KEY_RANDOM_COLOR)){
                // For example, with the random key present and three themes, positions 0, 1 and 2
                // get checked true, false and false, whatever position is stored.
                theme.setChecked(position == 0);
            }
            else {
                // For example, a stored position of 2 marks only the third item; every other item
                // is cleared, so recycled rows lose stale marks.
                if(currentPosition == position){
                    theme.setChecked(true);
                }
                else theme.setChecked(false);
            }

            // fit sizes the image to the view's measured bounds and centerCrop fills them, so the
            // preview keeps its aspect ratio.
            Picasso.with(context)
                .load(theme.getImageRes())
                .fit()
                .centerCrop()
                .into(appCompatImageView);

            if(theme.isChecked()) {
                viewChecked.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not the
                // item is checked.
                viewChecked.setVisibility(View.INVISIBLE);
            }

            // KEY_RANDOM_COLOR is written only for the random theme and never removed here.
            // KEY_POSITION_THEMES is written on every tap.
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The random theme is recognized by its preview drawable, so changing that
                    // resource changes which item counts as random.
                    if(theme.getImageRes() == R.drawable.random_theme){
                        Paper.book().write(AppConstants.KEY_RANDOM_COLOR, position);
                    }
                    Paper.book().write(AppConstants.KEY_POSITION_THEMES, position);
                    // setPosition runs after the EventBus post and before the listener call, so
                    // only the listener is sure to see the position set by this tap.
                    EventBus.getDefault().post(theme);
                    theme.setPosition(position);
                    listener.onThemeSelected(theme);
                }
            });
        }
    }

    public void setOnThemeSelectedListener(OnThemeSelectedListener listener){
        this.listener = listener;
    }

    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeItem theme);
    }
}
