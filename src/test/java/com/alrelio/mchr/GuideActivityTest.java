/*
 * Starts GuideActivity under Robolectric and checks its title. It then finds the single
 * CustomUrlSpan on the agreement text and checks that the span covers exactly the link string.
 * Clicking it must start a VIEW intent with the agreement URL.
 */
package com.alrelio.mchr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.alrelio.mchr.views.CustomUrlSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startsWithHeaderAndOpensAgreementLink() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.guide_title), title.getText().toString());

        TextView agreement = activity.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        CustomUrlSpan[] spans = text.getSpans(0, text.length(), CustomUrlSpan.class);
        // Exactly one span is expected, so adding a second such span to the text would fail this
        // count.
        assertEquals(1, spans.length);
        assertEquals(activity.getString(R.string.agreement_link),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calling onClick directly skips touch handling. The resulting intent is recorded by the
        // shadow activity, not launched, and read back below.
        spans[0].onClick(agreement);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.agreement_url), started.getDataString());
    }
}
