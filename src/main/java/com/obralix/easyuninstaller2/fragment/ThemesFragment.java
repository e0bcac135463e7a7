/*
 * Shows the available themes in a three-column grid and reacts when one is picked. onCreateView
 * records the theme screen in Paper under KEY_FRAGMENT as the FRAGMENT_THEME ordinal. setupList
 * then binds the views, takes the themes from App, and attaches the layout manager, spacing and
 * adapter. Selecting a theme refreshes the grid, sets or removes the random-colour key, and shows
 * the spinner for three seconds.
 */
package com.obralix.easyuninstaller2.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.adapter.ItemThemesAdapter;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.custom_ui.GridSpacingItemDecoration;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

import java.util.List;

public class ThemesFragment extends Fragment implements ItemThemesAdapter.OnThemeSelectedListener {

    @BindView(R.id.list_themes)
    RecyclerView mList;

    @BindView(R.id.progress_view)
    CircularProgressView progressView;

    /**
     * Used by both the grid layout and the spacing decoration, so the columns and the spacing stay
     * in step.
     */
    private int spanCount = 3;

    private GridLayoutManager gridLayoutManager;
    private GridSpacingItemDecoration spacingDecoration;

    private ItemThemesAdapter themeAdapter;
    List<ThemeItem> themes;

    private void setupList(View root) {
        // Must run first, because mList and progressView are null until they are bound.
        ButterKnife.bind(this, root);

        themes = App.getThemes();

        // Adds half of padding_half_item on the left and right and none on top or bottom; for
        // example, a 16 px dimension gives 8 px on each side.
        mList.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_half_item) / 2,
                0,
                getResources().getDimensionPixelOffset(R.dimen.padding_half_item) / 2,
                0);

        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        spacingDecoration = new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelOffset(R.dimen.padding_min));

        themeAdapter = new ItemThemesAdapter(getContext(), themes);
        themeAdapter.setOnThemeSelectedListener(this);

        mList.setLayoutManager(gridLayoutManager);
        mList.addItemDecoration(spacingDecoration);
        mList.setAdapter(themeAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_themes, container, false);
        Paper.book().write(AppConstants.KEY_FRAGMENT, ListMode.FRAGMENT_THEME.ordinal());
        setupList(rootView);
        return rootView;
    }

    @Override
    public void onThemeSelected(ThemeItem theme) {
        progressView.setVisibility(View.VISIBLE);
        progressView.startAnimation();
        themeAdapter.notifyDataSetChanged();
        // The random theme is recognised by its image resource. It stores RANDOM under
        // KEY_RANDOM_COLOR, and any other theme removes that key.
        if (theme.getImageRes() == R.drawable.random_theme) {
            Paper.book().write(AppConstants.KEY_RANDOM_COLOR, ListMode.RANDOM);
        } else Paper.book().delete(AppConstants.KEY_RANDOM_COLOR);
        // The Handler is created on the main thread here, so the spinner is hidden there after
        // 3000 ms, whichever theme was picked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
                progressView.stopAnimation();
            }
        }, 3000);
    }
}
