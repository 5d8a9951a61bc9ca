/*
 * Holds typed references to the views of a news's detail page: the article's web view, the video
 * player, the gallery pager with its indicator, the next-news card, the texts and the back
 * toolbar. inflate builds the layout and hands its root to bind; the constructor looks every view
 * up once under the LinearLayout root, so later code reads fields instead of searching the tree. A
 * lookup for an id the layout lacks leaves that field null.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cylario.media.R;
import com.cylario.media.news.details.item.DMWebVideoView;
import com.cylario.media.news.details.item.NextNewsView;
import com.cylario.media.video.playlist.view.MilanVideoView;
import com.galvimex.coreui.databinding.IncludeToolbarBackBinding;

import me.relex.circleindicator.CircleIndicator;

/** The view binding of R.layout.news_detail_item_view. */
public final class NewsDetailItemViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView category;
    public final CircleIndicator circleIndicator;
    public final DMWebVideoView content;
    public final LinearLayout contentContainer;
    public final TextView date;
    public final ViewPager galleryPager;
    public final LinearLayout indicatorContainer;
    public final ImageView newsImage;
    public final NextNewsView nextNews;
    public final TextView pages;
    public final MilanVideoView playerView;
    public final TextView share;
    public final TextView subTitle;
    public final TextView title;
    public final IncludeToolbarBackBinding toolbar;
    public final FrameLayout toolbarContainer;

    /**
     * Runs each findViewById once; callers then keep the binding and never search the tree again.
     */
    private NewsDetailItemViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        category = rootView.findViewById(R.id.category);
        circleIndicator = rootView.findViewById(R.id.circleIndicator);
        content = rootView.findViewById(R.id.content);
        contentContainer = rootView.findViewById(R.id.contentContainer);
        date = rootView.findViewById(R.id.date);
        galleryPager = rootView.findViewById(R.id.galleryPager);
        indicatorContainer = rootView.findViewById(R.id.indicatorContainer);
        newsImage = rootView.findViewById(R.id.newsImage);
        nextNews = rootView.findViewById(R.id.nextNews);
        pages = rootView.findViewById(R.id.pages);
        playerView = rootView.findViewById(R.id.playerView);
        share = rootView.findViewById(R.id.share);
        subTitle = rootView.findViewById(R.id.subTitle);
        title = rootView.findViewById(R.id.title);
        // The included toolbar gets a binding of its own, built from the view found under
        // R.id.toolbar.
        toolbar = IncludeToolbarBackBinding.bind(rootView.findViewById(R.id.toolbar));
        toolbarContainer = rootView.findViewById(R.id.toolbarContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewsDetailItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that inflate returns the new root itself, while
        // parent still supplies its layout params. The root is added by hand only when asked, and
        // then parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.news_detail_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsDetailItemViewBinding bind(View rootView) {
        // A root that isn't a LinearLayout throws ClassCastException here.
        return new NewsDetailItemViewBinding((LinearLayout) rootView);
    }
}
