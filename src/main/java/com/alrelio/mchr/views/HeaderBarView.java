/*
 * Header bar built from the headerbar_view layout: a centered title plus left and right areas,
 * each with an image and a text. The three-argument constructor inflates the layout, finds the
 * child views, applies the HeaderBarView XML attributes, and sends left and right area clicks to
 * an optional onViewClick listener. The public setters later change the same child views. The text
 * setters ignore empty strings, and sizes from XML are in pixels while setter sizes are in sp.
 */
package com.alrelio.mchr.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.mchr.R;

public class HeaderBarView extends ConstraintLayout {

    private TextView tv_left,tv_title,tv_right;
    private ImageView iv_left,iv_right;
    private ConstraintLayout layout_left,layout_right;
    private onViewClick mClick;

    /**
     * Both shorter constructors chain to the three-argument one, so all setup happens there.
     */
    public HeaderBarView(Context context) {
        this(context,null);
    }

    public HeaderBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children directly to this view, and that must
        // happen before initView can find them.
        LayoutInflater.from(context).inflate(R.layout.headerbar_view,this);

        initView();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBarView, defStyleAttr, 0);
        // Only attributes actually set in XML are counted, so unset ones keep the layout's
        // defaults.
        int n =array.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr =array.getIndex(i);
            switch (attr) {
                case R.styleable.HeaderBarView_left_visibility:
                    String visibility=array.getString(attr);
                    // These visibility attributes affect only the image views, not the whole left
                    // or right area.
                    setVisibility(iv_left,visibility);
                    break;
                case R.styleable.HeaderBarView_right_visibility:
                    String rightVisibility=array.getString(attr);
                    setVisibility(iv_right,rightVisibility);
                    break;
                case R.styleable.HeaderBarView_title_text:
                    tv_title.setText(array.getString(attr));
                    break;
                case R.styleable.HeaderBarView_title_size:
                    // getDimensionPixelSize already converts to pixels, so COMPLEX_UNIT_PX avoids
                    // scaling twice; for example, 18sp at a scaled density of 2 becomes 36 px.
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,array.getDimensionPixelSize(attr,0));
                    break;
                case R.styleable.HeaderBarView_title_color:
                    tv_title.setTextColor(array.getColor(attr, Color.BLACK));
                    break;
                case R.styleable.HeaderBarView_left_drawable:
                    iv_left.setImageResource(array.getResourceId(attr,0));
                    break;
                case R.styleable.HeaderBarView_left_text:
                    tv_left.setText(array.getString(attr));
                    break;
                case R.styleable.HeaderBarView_left_text_color:
                    tv_left.setTextColor(array.getColor(attr, Color.BLACK));
                    break;
                case R.styleable.HeaderBarView_left_text_size:
                    tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,array.getDimensionPixelSize(attr,0));
                    break;
                case R.styleable.HeaderBarView_right_drawable:
                    iv_right.setImageResource(array.getResourceId(attr,0));
                    break;
                case R.styleable.HeaderBarView_right_text:
                    tv_right.setText(array.getString(attr));
                    break;

                case R.styleable.HeaderBarView_right_text_color:
                    tv_right.setTextColor(array.getColor(attr, Color.BLACK));
                    break;
                case R.styleable.HeaderBarView_right_text_size:
                    tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX,array.getDimensionPixelSize(attr,0));
                    break;
                default:
                    break;
            }
        }
        // Returns the attribute array to the framework, so it must not be read after this.
        array.recycle();
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so clicks before setOnViewClick do nothing.
                if (mClick!=null)
                    mClick.leftClick(v);
            }
        });

        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick!=null)
                    mClick.rightClick(v);
            }
        });
    }

    private void setVisibility(View v, String visibility) {

        // Null or empty counts as visible, and so does any unrecognized value, because the switch
        // is case-sensitive; for example, "Gone" leaves the view visible.
        if (TextUtils.isEmpty(visibility))
            visibility="visible";
        switch (visibility) {
            case "visible":
                v.setVisibility(VISIBLE);
                break;
            case "invisible":
                v.setVisibility(INVISIBLE);
                break;
            case "gone":
                v.setVisibility(GONE);
                break;
            default:
                v.setVisibility(VISIBLE);
                break;
        }
    }

    private void initView() {
        tv_left =findViewById(R.id.tv_left);
        tv_title=findViewById(R.id.tv_title);
        tv_right=findViewById(R.id.tv_right);
        iv_left=findViewById(R.id.iv_left);
        iv_right=findViewById(R.id.iv_right);
        layout_left=findViewById(R.id.layout_left);
        layout_right=findViewById(R.id.layout_right);

    }

    /**
     * Replaces any earlier listener; passing null turns clicks back into no-ops.
     */
    public void setOnViewClick(onViewClick click) {
        mClick=click;

    }

    /**
     * Empty or null titles are ignored, so this cannot clear the title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * Interprets size as sp, unlike the title_size XML attribute, which is read as pixels.
     */
    public void setTitleSize(int size) {
        if (tv_title!=null) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }

    public void setLeftDrawable(int resId) {
        if (iv_left!=null)
            iv_left.setImageResource(resId);

    }

    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_left.setText(text);
        }
    }

    public void setLeftTextSize(int size) {
        if (tv_left!=null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }

    public void setRightDrawable(int resId) {
        if (iv_right!=null)
            iv_right.setImageResource(resId);

    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_right.setText(text);
        }
    }

    public void setRightTextSize(int size) {
        if (tv_right!=null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        }
    }

    /**
     * Maps true to visible and false to gone through setVisibility, so a hidden left area also
     * gives up its space in the layout.
     */
    public void setLeftLayoutVisible(boolean b) {
        String v="visible";
        if (!b)
            v="gone";
        setVisibility(layout_left,v);
    }

    /**
     * Each method receives the tapped area, layout_left or layout_right, as its view.
     */
    public interface onViewClick {
            void leftClick(View view);
            void rightClick(View view);
    }
}
