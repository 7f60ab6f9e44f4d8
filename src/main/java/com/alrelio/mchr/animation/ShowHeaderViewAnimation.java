package com.alrelio.mchr.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that moves a view's height and Y offset from their start to their end values; it
 * reports that it changes bounds.
 */
public class ShowHeaderViewAnimation extends Animation{
    View view ;
    int initHeight;
    int targetHeight;
    int initY;
    int targetY;

    public ShowHeaderViewAnimation(View view, int initHeight, int targetHeight, int initY, int targetY) {
        this.view = view;
        this.initHeight = initHeight;
        this.targetHeight = targetHeight;
        this.initY = initY;
        this.targetY = targetY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (initHeight + (targetHeight - initHeight) * interpolatedTime);
        view.setY(initY + (targetY - initY) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework this animation alters the view's layout bounds.
        return true;
    }
}
