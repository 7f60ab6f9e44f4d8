/*
 * Shows the guide screen and makes the part of the agreement text that matches the link string a
 * tappable span that opens the agreement URL.
 */
package com.alrelio.mchr;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.alrelio.mchr.views.CustomUrlSpan;

public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        String text = getString(R.string.agreement_text);
        String link = getString(R.string.agreement_link);
        // The link string must occur inside the agreement text. With no match, indexOf gives -1,
        // and setSpan rejects a negative start.
        int start = text.indexOf(link);
        SpannableString agreement = new SpannableString(text);
        agreement.setSpan(new CustomUrlSpan(this, getString(R.string.agreement_url)),
                start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement.setText(agreement);
        // Without this movement method the TextView does not pass taps to the span, so the link
        // would show but not open.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
