/*
 * Binds the news details item layout, whose root is itself a NewsDetailItemView. The same object
 * serves as getRoot and as the newsDetails field, so nothing is searched for.
 */
package com.cylario.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cylario.media.R;
import com.cylario.media.news.details.item.NewsDetailItemView;

/** The view binding of R.layout.news_details_item. */
public final class NewsDetailsItemBinding implements ViewBinding {
    private final NewsDetailItemView rootView;
    public final NewsDetailItemView newsDetails;

    private NewsDetailsItemBinding(NewsDetailItemView rootView, NewsDetailItemView newsDetails) {
        this.rootView = rootView;
        this.newsDetails = newsDetails;
    }

    @Override
    public NewsDetailItemView getRoot() {
        return rootView;
    }

    public static NewsDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item's own root comes back; it joins parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.news_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsDetailsItemBinding bind(View rootView) {
        // The cast is the whole lookup: the root is the newsDetails view. A root of any other type
        // throws ClassCastException.
        NewsDetailItemView newsDetails = (NewsDetailItemView) rootView;
        return new NewsDetailsItemBinding(newsDetails, newsDetails);
    }
}
