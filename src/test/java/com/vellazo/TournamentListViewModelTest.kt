/*
 * Builds the view model over a backend that blocks on a latch, so the first state can be read as
 * Loading before any answer. The test then releases the latch and pumps the main looper until the
 * state settles. Two errors are tried. One has a message, which should reach the Error state as it
 * is. The other has none, which should give a fixed fallback text.
 */
package com.vellazo

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.vellazo.data.repository.tournament_repository.BackendTournamentRepository
import com.vellazo.data.repository.tournament_repository.TournamentBackend
import com.vellazo.pool_tournaments.list.state.TournamentListViewModel
import com.vellazo.pool_tournaments.list.state.TournamentUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** A load that fails, through the view model; the backend answers only once Loading is seen. */
@RunWith(AndroidJUnit4::class)
class TournamentListViewModelTest {
    @Test
    fun aFailedLoadShowsTheBackendsMessage() {
        // Each entry pairs the error the backend throws with the message the Error state should
        // carry.
        mapOf(IllegalStateException("Backend is down") to "Backend is down", IllegalStateException() to "An unexpected error has occurred")
            .forEach { (error, message) ->
                val answer = CountDownLatch(1)
                val viewModel = TournamentListViewModel(BackendTournamentRepository(object : TournamentBackend {
                    // The body only ever throws, so its Nothing type fits the interface's List
                    // return type.
                    override fun queryPoolTournaments(limit: Int): Nothing {
                        answer.await()
                        throw error
                    }

                    override fun joinTournament(geocomplyContext: String?, tournamentId: String) {}
                }))
                assertEquals("Loading...", (viewModel.uiState.value as TournamentUiState.Loading).overlayText)
                answer.countDown()
                // The IO thread may still be busy, so each of up to 500 rounds sleeps 10 ms while
                // Loading shows, then runs queued main-looper work. That allows roughly five
                // seconds before the cast to Error fails.
                repeat(500) {
                    if (viewModel.uiState.value is TournamentUiState.Loading) Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                assertEquals(message, (viewModel.uiState.value as TournamentUiState.Error).message)
                // After a failed load the tournaments list stays empty.
                assertEquals(emptyList<Any>(), viewModel.tournaments)
            }
    }
}
