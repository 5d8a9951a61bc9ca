/*
 * Inflates its binding layout into this LinearLayout and exposes the binding, so callers fill the
 * prefix, value and postfix texts themselves; one helper picks a text appearance from the answer's
 * result.
 */
package com.galvimex.trivia2.features.questions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.galvimex.trivia2.databinding.TriviaAnswerPointsViewBinding

/** The points an answer earned: a prefix, the value and a postfix, such as "+ 10 pts". */
class TriviaAnswerPointsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent, so its children attach here at
     * construction. The binding is public, and the tests read the points texts through it.
     */
    val binding = TriviaAnswerPointsViewBinding.inflate(LayoutInflater.from(context), this)

    fun setTextStyle(textView: TextView, isCorrect: Boolean, @StyleRes correctStyle: Int, @StyleRes wrongStyle: Int) {
        // Applies the whole style resource through TextViewCompat. The view passed can be any
        // TextView, not only one of this layout's.
        TextViewCompat.setTextAppearance(textView, if (isCorrect) correctStyle else wrongStyle)
    }
}
