/*
 * Clickable text span that, when tapped, starts an ACTION_VIEW intent for its URL from the
 * GuideActivity it was given, letting the system choose an app for that URI.
 */
package com.alrelio.mchr.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelio.mchr.GuideActivity;

public class CustomUrlSpan extends ClickableSpan {

    private  Context context;
    private  String url;

    public CustomUrlSpan(GuideActivity guideActivity, String url) {
        this.context =guideActivity;
        this.url=url;
    }

    /**
     * Opens the stored url from the stored context.
     */
    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
