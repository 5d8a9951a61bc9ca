/*
 * Turns an answer's state into display values for its overlay and points badge, then applies them
 * to views. createParams runs first: it maps each AnswerState case to an elevation, alpha, tint
 * and points text, resolving the dp elevation and the colour resource through a Context. It
 * returns an OverlayParams. bind takes those params and sets the overlay's elevation, tint and
 * visibility. It shows the points view, styled as correct or wrong, only when both the
 * correct-by-user flag and the points are present.
 */
package com.galvimex.trivia2.features.questions.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt
import com.galvimex.trivia2.R
import com.galvimex.trivia2.features.questions.ui.TriviaAnswerPointsView
import com.galvimex.trivia2.shared.features.questions.domain.entity.Answer
import com.galvimex.trivia2.shared.features.questions.domain.entity.AnswerState

object AnswerOverlay {

    fun bind(
        overlayView: View,
        pointsView: TriviaAnswerPointsView,
        params: OverlayParams,
    ) = with(overlayView) {
        elevation = params.elevationInPx
        // A null tint means no overlay, which is the case for Selected, Neutral and Skipped
        // states; isInvisible hides the view while keeping its layout space.
        isInvisible = params.overlayTintInt == null
        backgroundTintList = params.overlayTintInt?.let { ColorStateList.valueOf(it) }

        val isCorrectByUser = params.isCorrectByUser
        val points = params.points
        // createParams sets points and isCorrectByUser together, only for CorrectByUser and
        // WrongByUser, so in every other state both are null and the badge is hidden.
        if (isCorrectByUser == null || points == null) {
            pointsView.isInvisible = true
        } else {
            pointsView.isVisible = true
            with(pointsView.binding) {
                plus.text = params.pointsPrefix
                value.text = points.toString()
                pts.text = params.pointsPostfix

                // Each of the three text parts gets its correct or wrong style from
                // isCorrectByUser; the numbered styles 1, 2 and 3 pair with plus, value and pts in
                // that order.
                pointsView.setTextStyle(
                    plus,
                    isCorrectByUser,
                    R.style.TextStyleTriviaAnswerCellPointsCorrect1,
                    R.style.TextStyleTriviaAnswerCellPointsWrong1,
                )

                pointsView.setTextStyle(
                    value,
                    isCorrectByUser,
                    R.style.TextStyleTriviaAnswerCellPointsCorrect2,
                    R.style.TextStyleTriviaAnswerCellPointsWrong2,
                )

                pointsView.setTextStyle(
                    pts,
                    isCorrectByUser,
                    R.style.TextStyleTriviaAnswerCellPointsCorrect3,
                    R.style.TextStyleTriviaAnswerCellPointsWrong3,
                )
            }
        }
    }

    /**
     * The defaults describe an untinted cell raised by 6dp with full alpha and no points; the
     * branches below override only what their state changes.
     */
    fun createParams(context: Context, answer: Answer): OverlayParams {
        // Elevation in dp, converted to px below
        var elevation = 6f
        var alpha = 1f
        var isCorrectByUser: Boolean? = null
        var points: Int? = null
        var pointsPrefix: String? = null
        var pointsPostfix: String? = null
        var overlayColor: Int? = null
        var isSelected = false
        // The when is an expression on a sealed-style type, so every AnswerState case must be
        // handled here; Skipped only dims the cell to 0.4 alpha and keeps the default elevation.
        when (val answerState = answer.answerState) {
            is AnswerState.Selected -> {
                isSelected = true
            }
            is AnswerState.Neutral -> {}
            is AnswerState.Correct -> {
                // Answered states lie flat with 0 elevation under their tint, so converting 0
                // still yields 0px.
                elevation = 0f
                overlayColor = R.color.trivia_answer_cell_overlay_correct
            }
            is AnswerState.Skipped -> alpha = 0.4f
            is AnswerState.CorrectByUser -> {
                elevation = 0f
                overlayColor = R.color.trivia_answer_cell_overlay_correct_by_user
                isCorrectByUser = true
                points = answerState.points
                pointsPrefix = answerState.prefix.getString(context)
                pointsPostfix = answerState.postfix.getString(context)
            }
            is AnswerState.WrongByUser -> {
                elevation = 0f
                overlayColor = R.color.trivia_answer_cell_overlay_wrong_by_user
                isCorrectByUser = false
                points = answerState.points
                pointsPrefix = answerState.prefix.getString(context)
                pointsPostfix = answerState.postfix.getString(context)
            }
        }
        elevation = context.dpToPx(elevation)
        // View.elevation takes pixels, so bind can assign elevationInPx directly; the overlay
        // colour is a resource id until it is resolved to a colour int here.
        return OverlayParams(
            elevationInPx = elevation,
            alpha = alpha,
            isClickable = answer.answerState.isClickable,
            isSelected = isSelected,
            isCorrectByUser = isCorrectByUser,
            points = points,
            pointsPrefix = pointsPrefix,
            pointsPostfix = pointsPostfix,
            overlayTintInt = overlayColor?.let { context.getColorInt(it) }
        )
    }

    /**
     * The nullable fields stay null when the answer state carries no tint or points.
     */
    data class OverlayParams(
        val elevationInPx: Float,
        val alpha: Float,
        val isClickable: Boolean,
        val isSelected: Boolean,
        val isCorrectByUser: Boolean?,
        val points: Int?,
        val pointsPrefix: String?,
        val pointsPostfix: String?,
        val overlayTintInt: Int?,
    )
}
