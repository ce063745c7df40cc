/*
 * Builds the update dialog from a layout and ids looked up by name when the dialog is created, so
 * oasis_updata_dialog, updata_content, button_updata and next_button_updata must exist in the
 * app's package. Both buttons go to the one listener with the clicked view, which tells them apart
 * by id. The dialog does not dismiss itself on a click.
 */
package com.oasissdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.oasissdk.config.AppConfig;

/**
 * The update dialog: its content, an update button and a next button, both told to the
 * listener. A forced one is not cancelable.
 */
public class UpdataDialog extends Dialog {
    public interface UpdataListener {
        void onClick(View view);
    }

    private final String content;
    private final UpdataListener listener;

    public UpdataDialog(Context context, int theme, String content, boolean forced, UpdataListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
        // Cancelable only when not forced, so back closes an optional update but leaves a forced
        // one showing.
        setCancelable(!forced);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // A missing resource makes resourceId return 0, and that fails here in onCreate, when the
        // dialog is first shown, not in the constructor.
        setContentView(AppConfig.resourceId(context, "oasis_updata_dialog", "layout"));
        ((TextView) findViewById(AppConfig.resourceId(context, "updata_content", "id"))).setText(content);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        };
        findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(click);
        findViewById(AppConfig.resourceId(context, "next_button_updata", "id")).setOnClickListener(click);
    }
}
