/*
 * Runs MainActivity with its in-memory backend and checks the list screen only through the texts
 * it shows. It covers which cards and fields appear, what a successful and a refused join do, and
 * what View and Back hand on. Each test starts only after the first tournament's title has
 * appeared, because the list loads off the main thread.
 */
package com.vellazo

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToLog
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The list's jobs through MainActivity, over the backend stand-in. The tall screen shows every card. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Text matching is exact, not substring; if no node appears within five seconds the wait
     * throws and the test fails.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Before
    fun waitForTheList() = waitForText("Friday 8-Ball")

    @Test
    fun opensTheListWithThePoolTournaments() {
        rule.onRoot().printToLog("TournamentList")
        // Pool appears twice, once for each pool card. The darts title is absent because the
        // backend keeps only POOL tournaments. 25.0 has no fraction and shows as "25", while 12.5
        // shows as "12.50". The 9-ball card has neither a description nor an expiry, hence the ""
        // and bare "Expires at: " entries. "Dec 24" holds only while the default zone keeps 18:00Z
        // on that day.
        mapOf(
            "Tournaments List" to 1, "pool-8ball" to 1, "pool" to 2, "open" to 1, "Race to 5, double elimination" to 1,
            "Buy in: 25" to 1, "Expires at: Dec 24" to 1, "Participants: 2" to 1,
            "pool-9ball" to 1, "9-Ball Shootout" to 1, "started" to 1, "" to 1, "Buy in: 12.50" to 1,
            "Expires at: " to 1, "Participants: 1" to 1, "501 Darts Night" to 0,
        ).forEach { (text, count) -> rule.onAllNodesWithText(text).assertCountEquals(count) }
    }

    @Test
    fun joiningATournamentLeavesTheScreen() {
        // The first card is Friday 8-Ball, which player-1 has not joined, so the join is accepted
        // and the screen is expected to close.
        rule.onAllNodesWithText("Join Tournament")[0].performClick()
        rule.waitUntil(5_000) { rule.activity.isFinishing }
    }

    @Test
    fun aRefusedJoinShowsTheErrorAndKeepsTheList() {
        // The second card is 9-Ball Shootout, which already lists player-1, so the backend's check
        // throws and its message should appear over the list.
        rule.onAllNodesWithText("Join Tournament")[1].performClick()
        waitForText("You have already joined 9-Ball Shootout")
        rule.onNodeWithText("Friday 8-Ball").assertExists()
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun viewingATournamentHandsOnItsId() {
        // MainActivity's navigateToTournament toasts the id it receives, so the latest toast shows
        // which card was opened.
        rule.onAllNodesWithText("View Tournament")[1].performClick()
        assertEquals("pool-9ball", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backLeavesTheScreen() {
        // Back calls finish directly, so isFinishing is already true without waiting.
        rule.onNodeWithText("Back").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
