/*
 * Binds a merge layout, which has no root of its own. inflate adds its views straight into parent,
 * and the parent then serves as rootView.
 */
package com.galvimex.trivia2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvimex.trivia2.R;

/** The view binding of R.layout.trivia_answer_points_view (a merge layout). */
public final class TriviaAnswerPointsViewBinding implements ViewBinding {
    private final View rootView;
    public final TextView plus;
    public final TextView pts;
    public final TextView value;

    private TriviaAnswerPointsViewBinding(View rootView, TextView plus, TextView pts, TextView value) {
        this.rootView = rootView;
        this.plus = plus;
        this.pts = pts;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TriviaAnswerPointsViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a non-null parent to inflate into, and its views attach to that
        // parent at once.
        inflater.inflate(R.layout.trivia_answer_points_view, parent);
        return bind(parent);
    }

    public static TriviaAnswerPointsViewBinding bind(View rootView) {
        // The views are looked up under the parent, so another child of the parent with the same
        // id could be found instead.
        return new TriviaAnswerPointsViewBinding(rootView, rootView.findViewById(R.id.plus),
                rootView.findViewById(R.id.pts), rootView.findViewById(R.id.value));
    }
}
