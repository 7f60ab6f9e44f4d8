package com.alrelio.mchr.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation whose fields hold a start and end height and Y offset for a view; it reports that it
 * changes bounds.
 */
public class ShowHeaderViewAnimation extends Animation{
    View view ;
    int initHeight;
    int targetHeight;
    int initY;
    int targetY;

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework this animation alters the view's layout bounds.
        return true;
    }
}
