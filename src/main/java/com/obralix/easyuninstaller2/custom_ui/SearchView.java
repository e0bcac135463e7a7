/*
 * Adds search behaviour to views that already exist under a given root layout; it is not a View
 * itself. It binds an edit text and a clear icon, and sends each text change, trimmed and
 * lowercased, to an optional SearchListener. The cursor shows when the field is touched or
 * cleared, and hides when the keyboard's search action is pressed. A listener can be set at any
 * time; changes made before one is set go nowhere.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.pro.R;

public class SearchView {
    @BindView(R.id.search_view_container)
    View searchView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_dimmis)
    ImageView imvDelStrSearch;

    private View rootView;
    private SearchListener listener;
    private Context context;

    public SearchView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // Binding must happen first, because the listeners below are attached to edtSearch.
        ButterKnife.bind(this, rootView);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change, including programmatic ones; for example, "  Maps " is
                // sent as "maps".
                String value = charSequence.toString().trim().toLowerCase();
                if (listener != null)
                    listener.onQueryChanged(value);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled: it hides the cursor and the keyboard. Other
                // actions return false so their default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    edtSearch.setCursorVisible(false);
                    AppUtils.hideKeyboard(SearchView.this.context, edtSearch);
                    return true;
                }
                return false;
            }
        });

        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtSearch.setCursorVisible(true);
                // Returning false lets the edit text handle the touch as usual, such as focusing
                // and placing the cursor.
                return false;
            }
        });
    }

    /**
     * Returned as a plain View so callers get only the widget, not EditText-specific access.
     */
    public View getEdtSearch() {
        return edtSearch;
    }

    @OnClick({R.id.img_dimmis})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dimmis:
                edtSearch.setCursorVisible(true);
                // The text is read before clearing, and setText("") itself reports an empty query
                // through onTextChanged. onClear is called only when the field was already empty
                // before the tap.
                String value = edtSearch.getText().toString();
                edtSearch.setText("");
                if (TextUtils.isEmpty(value)) {
                    if (listener != null)
                        listener.onClear();
                }
                break;
        }
    }


    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public interface SearchListener {
        void onQueryChanged(String query);

        void onClear();
    }
}
