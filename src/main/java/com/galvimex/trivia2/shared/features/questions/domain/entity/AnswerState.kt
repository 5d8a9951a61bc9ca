package com.galvimex.trivia2.shared.features.questions.domain.entity

import android.content.Context
import androidx.annotation.StringRes

/** Where an answer of a question stands; only an answer not yet given can be tapped. */
sealed class AnswerState(val isClickable: Boolean) {
    object Neutral : AnswerState(true)
    object Selected : AnswerState(false)
    object Correct : AnswerState(false)
    object Skipped : AnswerState(false)
    data class CorrectByUser(val points: Int, val prefix: Text, val postfix: Text) : AnswerState(false)
    data class WrongByUser(val points: Int, val prefix: Text, val postfix: Text) : AnswerState(false)

    /** A text given by its string resource, read in the language of the context. */
    data class Text(@StringRes val id: Int) {
        fun getString(context: Context): String = context.getString(id)
    }
}
