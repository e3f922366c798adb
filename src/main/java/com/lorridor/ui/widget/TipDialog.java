/*
 * A two-button dialog whose text, colors, size, style and cancel behaviour are gathered by
 * Builder. They are applied once, in the private constructor, when Builder.show builds and shows
 * the dialog. A click never closes the dialog by itself, so a callback must dismiss it when that
 * is wanted, and a button without a callback does nothing. A setter left uncalled keeps Java's
 * default: null text, color 0 (fully transparent) and not cancelable.
 */
package com.lorridor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.lorridor.R;

/**
 * A tip with a left and a right button, built through Builder. Each button hands the dialog to its
 * callback.
 */
public class TipDialog extends Dialog {

    public interface OnClickLeftCallback {
        void callback(TipDialog dialog);
    }

    public interface OnClickRightCallback {
        void callback(TipDialog dialog);
    }

    private TipDialog(final Builder builder) {
        super(builder.context, builder.style);
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_tip);
        // setLayout comes after setContentView and takes the builder's width and height as pixels
        // or as layout constants such as MATCH_PARENT.
        getWindow().setLayout(builder.width, builder.height);
        // cancelable defaults to false, so unless the builder turned it on, back presses and
        // outside touches leave the dialog up.
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.onCancelListener);
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(builder.tip);
        tvTip.setTextColor(builder.tipColor);
        TextView tvLeft = findViewById(R.id.tv_left);
        tvLeft.setText(builder.leftText);
        tvLeft.setTextColor(builder.leftTextColor);
        // Inside the lambda, this is the dialog being built, so the callback receives this
        // TipDialog.
        tvLeft.setOnClickListener(v -> {
            if (builder.leftCallback != null) {
                builder.leftCallback.callback(this);
            }
        });
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(builder.rightText);
        tvRight.setTextColor(builder.rightTextColor);
        tvRight.setOnClickListener(v -> {
            if (builder.rightCallback != null) {
                builder.rightCallback.callback(this);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private final int width;
        private final int height;
        private boolean cancelable;
        private DialogInterface.OnCancelListener onCancelListener;
        private String tip;
        private int tipColor;
        private String leftText;
        private int leftTextColor;
        private OnClickLeftCallback leftCallback;
        private String rightText;
        private int rightTextColor;
        private OnClickRightCallback rightCallback;

        /**
         * style is a theme resource, and width and height go straight to the window's setLayout.
         */
        public Builder(Context context, int style, int width, int height) {
            this.context = context;
            this.style = style;
            this.width = width;
            this.height = height;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder tipColor(int color) {
            this.tipColor = color;
            return this;
        }

        public Builder leftText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder leftTextColor(int color) {
            this.leftTextColor = color;
            return this;
        }

        public Builder onClickLeftCallback(OnClickLeftCallback callback) {
            this.leftCallback = callback;
            return this;
        }

        public Builder rightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder rightTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }

        public Builder onClickRightCallback(OnClickRightCallback callback) {
            this.rightCallback = callback;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so one builder can show
         * several dialogs.
         */
        public TipDialog show() {
            TipDialog dialog = new TipDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
