/*
 * Robolectric tests of how AnswerOverlay turns each AnswerState into overlay params, and of how
 * bind applies those params to a plain view and a TriviaAnswerPointsView. Expected values are
 * built from the screen density and from color resources, so they hold at any test density.
 */
package com.galvimex.trivia2

import android.view.View
import androidx.core.content.ContextCompat
import com.galvimex.trivia2.features.questions.ui.TriviaAnswerPointsView
import com.galvimex.trivia2.features.questions.ui.utils.AnswerOverlay
import com.galvimex.trivia2.shared.features.questions.domain.entity.Answer
import com.galvimex.trivia2.shared.features.questions.domain.entity.AnswerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnswerOverlayTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Turns the 6 dp values and the 20 sp text size into pixels, since sp equals dp at the default
     * font scale.
     */
    private val density = context.resources.displayMetrics.density
    /**
     * These prefix and postfix resources resolve to "+" and "pts".
     */
    private val plus = AnswerState.Text(R.string.trivia_points_plus)
    private val pts = AnswerState.Text(R.string.trivia_points_pts)

    /**
     * createParams receives the state wrapped in an Answer.
     */
    private fun params(state: AnswerState) = AnswerOverlay.createParams(context, Answer(state))

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun eachAnswerStateGivesItsOverlayParams() {
        // The first value matches the elevation that bind sets, 6 dp, or 0 for states that carry a
        // tint. The third flag is true only for Neutral and the fourth only for Selected. Skipped
        // fades to 0.4.
        assertEquals(AnswerOverlay.OverlayParams(6 * density, 1f, true, false, null, null, null, null, null),
            params(AnswerState.Neutral))
        assertEquals(AnswerOverlay.OverlayParams(6 * density, 1f, false, true, null, null, null, null, null),
            params(AnswerState.Selected))
        assertEquals(AnswerOverlay.OverlayParams(0f, 1f, false, false, null, null, null, null,
            color(R.color.trivia_answer_cell_overlay_correct)), params(AnswerState.Correct))
        assertEquals(AnswerOverlay.OverlayParams(6 * density, 0.4f, false, false, null, null, null, null, null),
            params(AnswerState.Skipped))
        // The points states add the result flag, the points, the resolved prefix and postfix, and
        // their tint. WrongByUser with 0 points still carries 0, not null.
        assertEquals(AnswerOverlay.OverlayParams(0f, 1f, false, false, true, 10, "+", "pts",
            color(R.color.trivia_answer_cell_overlay_correct_by_user)), params(AnswerState.CorrectByUser(10, plus, pts)))
        assertEquals(AnswerOverlay.OverlayParams(0f, 1f, false, false, false, 0, "+", "pts",
            color(R.color.trivia_answer_cell_overlay_wrong_by_user)), params(AnswerState.WrongByUser(0, plus, pts)))
    }

    @Test
    fun bindShowsTheTintAndThePointsInTheStyleOfTheResult() {
        val overlay = View(context)
        val points = TriviaAnswerPointsView(context)

        // A correct result shows the tinted overlay with no elevation. The points view shows the
        // value in the correct color at 20 sp.
        AnswerOverlay.bind(overlay, points, params(AnswerState.CorrectByUser(10, plus, pts)))
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(color(R.color.trivia_answer_cell_overlay_correct_by_user), overlay.backgroundTintList!!.defaultColor)
        assertEquals(0f, overlay.elevation)
        assertEquals(View.VISIBLE, points.visibility)
        assertEquals(listOf("+", "10", "pts"), with(points.binding) { listOf(plus, value, pts).map { it.text.toString() } })
        assertEquals(color(R.color.trivia_points_correct), points.binding.value.currentTextColor)
        assertEquals(20 * density, points.binding.value.textSize)

        AnswerOverlay.bind(overlay, points, params(AnswerState.WrongByUser(0, plus, pts)))
        // A wrong result changes the prefix's text color as well.
        assertEquals(color(R.color.trivia_points_wrong), points.binding.plus.currentTextColor)

        // Binding Neutral afterwards undoes the earlier bind: the tint is cleared, the elevation
        // returns to 6 dp, and both views become INVISIBLE rather than GONE.
        AnswerOverlay.bind(overlay, points, params(AnswerState.Neutral))
        assertEquals(View.INVISIBLE, overlay.visibility)
        assertNull(overlay.backgroundTintList)
        assertEquals(6 * density, overlay.elevation)
        assertEquals(View.INVISIBLE, points.visibility)
    }
}
