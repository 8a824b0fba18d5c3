// Stand-in for the PagerBullet library for B4A (com.porya.pagerbullet): a swipeable pager (the support library's
// ViewPager) with a row of page dots, raising <Event>_OnPageChanged(Page).
package com.porya.pagerbullet;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class PagerBulletWrapper extends AbsObjectWrapper<FrameLayout> {
    private ViewPager pager;
    private LinearLayout dots;

    public void Initialize(final BA ba, PagerBulletAdapter adapter, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_onpagechanged";
        FrameLayout frame = new FrameLayout(ba.context);
        pager = new ViewPager(ba.context);
        pager.setAdapter(adapter.adapter);
        frame.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(ba.context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Common.DipToCurrent(6);
        frame.addView(dots, lp);
        for (int i = 0; i < adapter.pages.size(); i++) {
            View dot = new View(ba.context);
            GradientDrawable g = new GradientDrawable();
            g.setShape(GradientDrawable.OVAL);
            dot.setBackground(g);
            LinearLayout.LayoutParams d = new LinearLayout.LayoutParams(Common.DipToCurrent(8), Common.DipToCurrent(8));
            d.setMargins(Common.DipToCurrent(3), 0, Common.DipToCurrent(3), 0);
            dots.addView(dot, d);
        }
        showDot(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                ba.raiseEvent(PagerBulletWrapper.this, event, position);
            }
        });
        setObject(frame);
    }

    private void showDot(int page) {
        for (int i = 0; i < dots.getChildCount(); i++)
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == page ? Color.WHITE : 0x80FFFFFF);
    }

    public void GotoPage(int page) {
        pager.setCurrentItem(page);
    }
}
