/*
 * The screen is idle, loading with overlay text, or showing an error message.
 */
package com.vellazo.pool_tournaments.list.state

sealed class TournamentUiState {
    data object Initialized: TournamentUiState()

    class Loading(val overlayText: String): TournamentUiState()

    class Error(val message: String): TournamentUiState()
}
