/*
 * Robolectric tests that inflate the generated data binding classes of the match center layouts
 * without a parent, set one UI item, and run executePendingBindings. They then check the texts and
 * visibilities that the layout expressions produce. Views without an id are reached through child,
 * which walks child indices down from the root. Each rebinding with a changed item is followed by
 * another executePendingBindings before anything is read.
 */
package com.cylario.squad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylario.core.repositories.squad.EventItem
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.squad.R
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI
import com.cylario.squad.matchcenter.info.cell.MatchInfoUI
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MatchCenterBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Each index picks a child of the view reached so far. For example, child(1, 0) is the first
     * child of the root's second child.
     */
    private fun ViewGroup.child(vararg path: Int): View =
        path.fold(this as View) { view, index -> (view as ViewGroup).getChildAt(index) }

    @Test
    fun substitutionRowShowsThePlayerGoingOffFirstAndOneArrow() {
        val binding = MatchCenterHiglightsSubItemRightBinding.inflate(inflater, null, false)
        // The event's second player, the one going off, fills the first name and number. The first
        // player fills the second.
        val event = EventItem("63'", PlayerItem("Rossi", "9"), PlayerItem("Bianchi", "11"))
        binding.setItem(MatchCenterHighlightsSubUI(event, isLast = false))
        binding.executePendingBindings()

        assertEquals("63'", binding.time.text.toString())
        assertEquals("Bianchi", binding.playerName.text.toString())
        // Each number is followed by " - ".
        assertEquals("11 - ", binding.playerNumber.text.toString())
        assertEquals("Rossi", binding.playerName2.text.toString())
        assertEquals("9 - ", binding.playerNumber2.text.toString())
        val root = binding.root as ViewGroup
        // Root children 1 and 3 swap with isLast: exactly one of them is visible, child 1 when the
        // row is not last and child 3 when it is.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(root.child(1).visibility, root.child(3).visibility))

        binding.setItem(MatchCenterHighlightsSubUI(event, isLast = true))
        binding.executePendingBindings()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(root.child(1).visibility, root.child(3).visibility))
    }

    @Test
    fun highlightsTitleShowsItsStringAndTheDividerOnlyOnTheLast() {
        val binding = MatchCenterHiglightsTitleItemBinding.inflate(inflater, null, false)
        // With isLast, the title row hides root child 0 and shows child 2. The string resource
        // resolves to its English value.
        binding.setItem(MatchCenterHighlightsTitleUI(R.string.match_center_stadium, isLast = true))
        binding.executePendingBindings()

        assertEquals("Stadium", binding.text.text.toString())
        val root = binding.root as ViewGroup
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(root.child(0).visibility, root.child(2).visibility))
    }

    @Test
    fun matchInfoShowsEachOfficialAndBothLinesmenOnTwoLines() {
        val binding = MatchCenterInfoItemBinding.inflate(inflater, null, false)
        // The second and third officials share the linesmen field, joined by a newline. The label
        // texts come from the layout itself.
        binding.setItem(MatchInfoUI("Orsato", "Carbone", "Preti", "Massa", "Irrati", "San Siro", "75,817"))
        binding.executePendingBindings()

        assertEquals("Orsato", binding.refereeValue.text.toString())
        assertEquals("Carbone\nPreti", binding.linesmanValue.text.toString())
        assertEquals("Massa", binding.fourthValue.text.toString())
        assertEquals("Irrati", binding.goalValue.text.toString())
        assertEquals("San Siro", binding.stadiumValue.text.toString())
        assertEquals("75,817", binding.attendanceValue.text.toString())
        assertEquals("Referee", binding.refereeName.text.toString())
    }

    @Test
    fun lineupsRowShowsBothPlayersHidesAMissingOneAndShowsOneIconEach() {
        val binding = MatchCenterLineupsPlayersListItemBinding.inflate(inflater, null, false)
        // Two icon resources give two child views in the home icons container.
        val cards = listOf<Any>(R.drawable.match_center_sub_in, R.drawable.match_center_sub_out)
        // In a row with only a home player, the away image, name and number become INVISIBLE and
        // keep their space, while the empty away icons container is GONE.
        binding.setItem(MatchCenterLineupsPlayersUI(true, "Maignan", "16", cards, false, "", "", emptyList()))
        binding.executePendingBindings()

        assertEquals("Maignan", binding.homePlayerName.text.toString())
        // The dash faces the name: home numbers read "16 -" and away numbers read "- 1".
        assertEquals("16 -", binding.homePlayerNumber.text.toString())
        assertEquals(2, binding.homePlayerIcons.childCount)
        assertEquals(View.VISIBLE, binding.homePlayerIcons.visibility)
        assertEquals(View.GONE, binding.awayPlayerIcons.visibility)
        listOf(binding.awayImage, binding.awayPlayerName, binding.awayPlayerNumber).forEach {
            assertEquals(View.INVISIBLE, it.visibility)
        }
        assertEquals(View.VISIBLE, binding.imageHome.visibility)

        // Rebinding the same binding with only an away player flips which side's image is visible.
        binding.setItem(MatchCenterLineupsPlayersUI(false, "", "", emptyList(), true, "Sommer", "1", emptyList()))
        binding.executePendingBindings()
        assertEquals("- 1", binding.awayPlayerNumber.text.toString())
        assertEquals(View.INVISIBLE, binding.imageHome.visibility)
        assertEquals(View.VISIBLE, binding.awayImage.visibility)
    }

    @Test
    fun lineupsTitleShowsItsStringAndTheDividerWhenAsked() {
        val binding = MatchCenterLineupsTitleListItemBinding.inflate(inflater, null, false)
        // With withDivider false, root child 0 is hidden.
        binding.setItem(MatchCenterLineupsTitleViewState(R.string.match_center_referee, withDivider = false))
        binding.executePendingBindings()

        assertEquals("Referee", binding.title.text.toString())
        assertEquals(View.GONE, (binding.root as ViewGroup).child(0).visibility)
    }
}
