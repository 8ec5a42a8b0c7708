package com.cydenex.material.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/** 自定义的简单适配器
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mImageArr;

    public MyViewPagerAdapter(Context context, List<String> imageArr) {
        this.mContext = context;
        this.mImageArr = imageArr;
    }

    /**
     * A huge count lets the pager scroll endlessly; positions are folded back onto the image list.
     * An empty list has no pages.
     */
    @Override
    public int getCount() {
        //返回无限大的数
        return mImageArr.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv=new ImageView(mContext);
        // Maps any position onto the list, for example position 7 with 3 images shows index 1.
        int i = position % mImageArr.size();
        if(i<0){
            i=i + mImageArr.size();
        }
        RequestOptions options = new RequestOptions();
        // Every image is loaded at a fixed 719 by 411 size.
        Glide.with(mContext).load(mImageArr.get(i)).apply(options.override(719, 411)).into(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
