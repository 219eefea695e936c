/*
 * Shows a swipeable full-screen preview of one or more image paths passed in the launching Intent,
 * loading each page through Glide. The two static newIntent builders pack the path list, start
 * index and count flag into extras, and onCreate reads them back, falling back to an empty list
 * and to showing the count. A ViewPager adapter creates one ImageView per page on demand, and a
 * page-change listener keeps the title text in step with the current page.
 */
package com.misadex.cheerdai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misadex.cheerdai.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览：左右翻看报告图片（Glide 加载），标题显示“当前/总数”。
 * saveImgDir 为保存图片的目录，本应用不提供保存，调用方都传 null
 */
public class BGAPhotoPreviewActivity extends FragmentActivity {
    /**
     * Extra keys shared by newIntent and onCreate; both sides must use the same strings.
     */
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SHOW_COUNT = "showCount";

    /** 预览一张图片 */
    public static Intent newIntent(Context context, File saveImgDir, String photoPath, boolean showCount) {
        // Wraps the single path in a one-item list and starts at index 0, so both entry points go
        // through the same extras.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photoPath);
        return newIntent(context, saveImgDir, paths, 0, showCount);
    }

    /** 预览一组图片，从 position 开始 */
    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> paths, int position, boolean showCount) {
        Intent intent = new Intent(context, BGAPhotoPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SHOW_COUNT, showCount);
        return intent;
    }

    private ArrayList<String> paths;
    private TextView tvTitle;
    private boolean showCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bga_photo_preview);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Defaults to true, so an Intent built without this extra still shows the count.
        showCount = getIntent().getBooleanExtra(EXTRA_SHOW_COUNT, true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView per page; destroyItem removes it again when the pager drops
                // the page.
                ImageView imageView = new ImageView(BGAPhotoPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(BGAPhotoPreviewActivity.this).load(paths.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleCount(position);
            }
        });
        // Clamps the requested start index into the list: with 3 paths a request of 5 becomes
        // min(5, 2) = 2, and a negative request becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), paths.size() - 1));
        pager.setCurrentItem(position, false);
        // The page listener does not fire when the start page is the one already shown (index 0),
        // so the title is set here directly.
        setTitleCount(position);
    }

    private void setTitleCount(int position) {
        // The title is 1-based: position 0 of 4 paths reads "1/4"; with the count turned off the
        // title is blank.
        tvTitle.setText(showCount ? (position + 1) + "/" + paths.size() : "");
    }
}
