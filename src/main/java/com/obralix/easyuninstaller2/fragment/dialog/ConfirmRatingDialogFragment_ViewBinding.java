/*
 * Wires the three buttons of the confirm-rating layout to the fragment's onViewClicked through
 * debouncing listeners. The constructor finds each required view in the inflated root and keeps it
 * in a field so unbind can clear its listener; target doubles as the bound flag, nulled by the
 * first unbind. The fragment gets this object from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.obralix.easyuninstaller2.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class ConfirmRatingDialogFragment_ViewBinding implements Unbinder {
    private ConfirmRatingDialogFragment target;

    private View btnCancelView;
    private View btnLaterView;
    private View btnRateView;

    public ConfirmRatingDialogFragment_ViewBinding(final ConfirmRatingDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id; the string only describes the binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_later, "method 'onViewClicked'");
        btnLaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onViewClicked'");
        btnRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails here before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnLaterView.setOnClickListener(null);
        btnLaterView = null;
        btnRateView.setOnClickListener(null);
        btnRateView = null;
    }
}
