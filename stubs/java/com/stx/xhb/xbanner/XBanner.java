// Stand-in for XBanner (com.stx.xhb.xbanner), written from the app's callers.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: one ImageView page per model, swiped by hand; the app fills each page in
 * XBannerAdapter.loadBanner.
 */
public class XBanner extends ViewPager {

    private List<?> models = new ArrayList<>();

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The models of the pages; tips (captions) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models;
    }

    /** Makes the pages of the models set by setData and has adapter fill each one. */
    public void loadImage(XBannerAdapter adapter) {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adapter.loadBanner(this, models.get(i), page, i);
            pages.add(page);
        }
        // No auto-play and no wrap from the last page to the first, unlike XBanner.
        setAdapter(new PagerAdapter() {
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
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
