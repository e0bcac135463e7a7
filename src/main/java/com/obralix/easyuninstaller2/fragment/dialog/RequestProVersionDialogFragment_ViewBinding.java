/*
 * Connects btn_no_thanks, btn_later and btn_ok of the pro-version layout to the fragment's
 * onViewClicked, one DebouncingOnClickListener per button. The views are held in fields only so
 * unbind can clear their listeners and drop the references; the target field tracks whether
 * bindings are live. Creation comes from ButterKnife.bind in onCreateView, and unbind from
 * onDestroyView.
 */
package com.obralix.easyuninstaller2.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class RequestProVersionDialogFragment_ViewBinding implements Unbinder {
    private RequestProVersionDialogFragment target;

    private View btnNoThanksView;
    private View btnLaterView;
    private View btnOkView;

    public RequestProVersionDialogFragment_ViewBinding(final RequestProVersionDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the root lacks the id, so the layout must contain all three
        // buttons.
        view = Utils.findRequiredView(source, R.id.btn_no_thanks, "method 'onViewClicked'");
        btnNoThanksView = view;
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
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Throwing on a null target makes a second unbind fail instead of dereferencing the
        // already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnNoThanksView.setOnClickListener(null);
        btnNoThanksView = null;
        btnLaterView.setOnClickListener(null);
        btnLaterView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
