/*
 * Checks HeaderBarView in three ways: custom XML attributes applied in the constructor, the public
 * setters, and routing of taps to the onViewClick listener. The helpers compare a TextView's text,
 * color and pixel size. They compare icons by their GradientDrawable fill color, because each load
 * of a drawable returns a separate instance. A plain Activity supplies the context and resources.
 */
package com.alrelio.mchr.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.mchr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderBarViewTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private void assertText(View bar, int id, String text, int color, float size) {
        TextView view = bar.findViewById(id);
        assertEquals(text, view.getText().toString());
        assertEquals(color, view.getCurrentTextColor());
        // getTextSize returns pixels. Callers therefore pass px values, or sp values multiplied by
        // scaledDensity.
        assertEquals(size, view.getTextSize(), 0.01f);
    }

    private void assertIcon(View bar, int id, int drawableId) {
        // Both drawables are cast to GradientDrawable, so these icon resources must stay shape
        // drawables. Only their default fill color is compared.
        GradientDrawable expected = (GradientDrawable) activity.getDrawable(drawableId);
        GradientDrawable shown = (GradientDrawable) ((ImageView) bar.findViewById(id)).getDrawable();
        assertEquals(expected.getColor().getDefaultColor(), shown.getColor().getDefaultColor());
    }

    @Test
    public void xmlAttributesLandOnTheirViews() {
        // Each attribute gets a value that differs from the others, and the left and right
        // drawables are swapped. A value wired to the wrong view then fails an assertion.
        HeaderBarView bar = new HeaderBarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_visibility, "gone")
                .addAttribute(R.attr.right_visibility, "invisible")
                .addAttribute(R.attr.title_color, "#ff0000")
                .addAttribute(R.attr.title_size, "21px")
                .addAttribute(R.attr.title_text, "Title")
                .addAttribute(R.attr.left_drawable, "@drawable/ic_header_right")
                .addAttribute(R.attr.left_text, "Left")
                .addAttribute(R.attr.left_text_color, "#00ff00")
                .addAttribute(R.attr.left_text_size, "22px")
                .addAttribute(R.attr.right_drawable, "@drawable/ic_header_left")
                .addAttribute(R.attr.right_text, "Right")
                .addAttribute(R.attr.right_text_color, "#0000ff")
                .addAttribute(R.attr.right_text_size, "23px")
                .build());
        // left_visibility and right_visibility control the icons, not the whole left and right
        // layouts.
        assertEquals(View.GONE, bar.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.iv_right).getVisibility());
        // Sizes given in px come back unchanged: 21px reads as 21.
        assertText(bar, R.id.tv_title, "Title", Color.RED, 21);
        assertText(bar, R.id.tv_left, "Left", Color.GREEN, 22);
        assertText(bar, R.id.tv_right, "Right", Color.BLUE, 23);
        assertIcon(bar, R.id.iv_left, R.drawable.ic_header_right);
        assertIcon(bar, R.id.iv_right, R.drawable.ic_header_left);

        // An unknown visibility value such as hidden leaves the icon at its default VISIBLE.
        bar = new HeaderBarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_visibility, "hidden").build());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.iv_left).getVisibility());
    }

    @Test
    public void settersChangeTheViewsAndIgnoreEmptyText() {
        HeaderBarView bar = new HeaderBarView(activity);
        // The setters take sp, so each expected pixel size is the argument times scaledDensity.
        // For example, 20 becomes 20 at a scaledDensity of 1 or 40 at 2.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        // The title's default color is expected on all three texts, so the layout must give them
        // the same default color.
        int color = ((TextView) bar.findViewById(R.id.tv_title)).getCurrentTextColor();
        bar.setTitle("T");
        // Empty or null text is ignored. Each second call must leave the first value in place, as
        // asserted below.
        bar.setTitle("");
        bar.setTitleSize(20);
        bar.setLeftText("L");
        bar.setLeftText(null);
        bar.setLeftTextSize(14);
        bar.setRightText("R");
        bar.setRightText("");
        bar.setRightTextSize(12);
        assertText(bar, R.id.tv_title, "T", color, 20 * sp);
        assertText(bar, R.id.tv_left, "L", color, 14 * sp);
        assertText(bar, R.id.tv_right, "R", color, 12 * sp);

        bar.setLeftDrawable(R.drawable.ic_header_right);
        bar.setRightDrawable(R.drawable.ic_header_left);
        assertIcon(bar, R.id.iv_left, R.drawable.ic_header_right);
        assertIcon(bar, R.id.iv_right, R.drawable.ic_header_left);
        // Hiding acts on the whole left layout and expects GONE, not INVISIBLE.
        bar.setLeftLayoutVisible(false);
        assertEquals(View.GONE, bar.findViewById(R.id.layout_left).getVisibility());
    }

    @Test
    public void tapsReachTheListenerWithTheTappedArea() {
        HeaderBarView bar = new HeaderBarView(activity);
        // Taps are handled on the layout_left and layout_right containers. The tapped container is
        // passed back to the listener.
        View left = bar.findViewById(R.id.layout_left), right = bar.findViewById(R.id.layout_right);
        left.performClick(); // no listener yet: ignored
        View[] tapped = new View[2];
        bar.setOnViewClick(new HeaderBarView.onViewClick() {
            public void leftClick(View view) {
                tapped[0] = view;
            }

            public void rightClick(View view) {
                tapped[1] = view;
            }
        });
        left.performClick();
        assertSame(left, tapped[0]);
        // A left tap must reach only leftClick.
        assertNull(tapped[1]);
        right.performClick();
        assertSame(right, tapped[1]);
    }
}
