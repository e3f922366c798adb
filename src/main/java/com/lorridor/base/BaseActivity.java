/*
 * Sets each screen's content view, either the subclass layout alone or that layout inside a title
 * bar coloured by getBackButton(), and then calls init(). hasToolbar() and getBackButton() are
 * asked during onCreate, before init(), so they must not rely on state that init() sets. It also
 * offers toasts, one progress dialog reused across calls, and a clipboard copy.
 */
package com.lorridor.base;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorridor.R;
import com.lorridor.XsjApp;

/**
 * Lays out getLayoutResId(), below a title bar with a back control when hasToolbar() is true.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * DARK draws a dark back control and title on a light bar, LIGHT light ones on the primary
     * colour.
     */
    public enum BackButtonStyle {
        DARK, LIGHT
    }

    private TextView tvTitle;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasToolbar()) {
            setContentView(R.layout.activity_base);
            // Anything other than DARK counts as LIGHT: white text on colorPrimary instead of
            // text_color_1 on white.
            boolean dark = getBackButton() == BackButtonStyle.DARK;
            int textColor = getResources().getColor(dark ? R.color.text_color_1 : R.color.white);
            findViewById(R.id.rl_title_bar).setBackgroundResource(dark ? R.color.white : R.color.colorPrimary);
            TextView tvBack = findViewById(R.id.tv_title_back);
            tvBack.setTextColor(textColor);
            tvBack.setOnClickListener(v -> finish());
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setTextColor(textColor);
            // The subclass layout is attached as a child of fl_content, below the title bar.
            LayoutInflater.from(this).inflate(getLayoutResId(), findViewById(R.id.fl_content));
        } else {
            setContentView(getLayoutResId());
        }
        // Runs after either branch, so subclasses can find their views here.
        init(savedInstanceState);
    }

    /**
     * A step for subclasses, run once the content view is set.
     */
    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutResId();

    public boolean hasToolbar() {
        return false;
    }

    protected BackButtonStyle getBackButton() {
        return BackButtonStyle.DARK;
    }

    public void setTextTitle(String title) {
        // tvTitle is set only when hasToolbar() was true, so without a toolbar the title is
        // dropped.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // Created on the first show and kept; hideProgress() before any show does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Puts content on the clipboard as the app's own copy.
     */
    public void copyContent(String content) {
        // The flag is set before the clipboard changes, so it is already true when the change
        // happens.
        XsjApp.getInstance().setSelfCopy(true);
        ClipboardManager cbm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cbm1.setText(content);
        showToast("已复制");
    }

    public View inflateView(int layoutId) {
        // With no parent, the layout root's XML layout parameters are not applied.
        return LayoutInflater.from(this).inflate(layoutId, null);
    }
}
