// Stand-in for the PagerBullet library for B4A (com.porya.pagerbullet): the pages of a pager, the views themselves.
package com.porya.pagerbullet;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class PagerBulletAdapter {
    final ArrayList<View> pages = new ArrayList<>();
    final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = pages.get(position);
            if (v.getParent() == null) container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public void Initialize(BA ba) {
        pages.clear();
    }

    public void AddPage(View page) {
        pages.add(page);
        adapter.notifyDataSetChanged();
    }
}
