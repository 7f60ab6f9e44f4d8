/*
 * Runs ShowHeaderViewAnimation by hand at two progress points and checks that the view's layout
 * height and y move in a straight line from start to end values.
 */
package com.alrelio.mchr.animation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowHeaderViewAnimationTest {

    @Test
    public void movesHeightAndYFromStartToEnd() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 0));
        // At progress 0.5 the height is 0 + 0.5 × 100 = 50 and y is -50 + 0.5 × 50 = -25, which
        // the asserts below expect.
        ShowHeaderViewAnimation animation = new ShowHeaderViewAnimation(view, 0, 100, -50, 0);
        // applyTransformation is called directly, so no animation clock or attached window is
        // needed.
        animation.applyTransformation(0.5f, new Transformation());
        assertEquals(50, view.getLayoutParams().height);
        assertEquals(-25f, view.getY(), 0.01f);
        animation.applyTransformation(1f, new Transformation());
        assertEquals(100, view.getLayoutParams().height);
        assertEquals(0f, view.getY(), 0.01f);
    }
}
