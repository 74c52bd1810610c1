/*
 * Drives the pool tournament list screen. On creation it loads up to 100 tournaments into a list
 * that Compose can observe, and reports progress as a StateFlow of TournamentUiState. Joining a
 * tournament uses the same state flow: it shows a loading overlay, then either an error or
 * Initialized, and on success it calls the caller's callback.
 */
package com.vellazo.pool_tournaments.list.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.vellazo.common.Fail
import com.vellazo.common.Success
import com.vellazo.data.repository.tournament_repository.TournamentRepository
import com.vellazo.di.SdkDependencies
import com.vellazo.matchup.TournamentMatchupType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class TournamentListViewModel(
    private val tournamentRepository: TournamentRepository,
) : ViewModel() {
    /**
     * Initialized also serves as the idle state, set after every successful load or join.
     */
    private val _uiState = MutableStateFlow<TournamentUiState>(TournamentUiState.Initialized)
    val uiState: StateFlow<TournamentUiState> = _uiState

    /**
     * Replaced only on a successful query, so a failure keeps the previous list.
     */
    var tournaments by mutableStateOf<List<TournamentMatchupType>>(emptyList())
        private set

    init {
        viewModelScope.launch {
            _uiState.value = TournamentUiState.Loading("Loading...")

            queryPoolTournaments()
        }
    }

    private suspend fun queryPoolTournaments() {
        // Only the limit is passed; all other parameters keep the repository's defaults
        tournamentRepository.queryPoolTournaments(
            limit = 100
        ).collect {
            // Every emission overwrites the state, and collect suspends until the repository flow
            // completes.
            when (it) {
                is Fail -> _uiState.value = TournamentUiState.Error(it.error.message ?: "An unexpected error has occurred")
                is Success -> {
                    tournaments = it()
                    _uiState.value = TournamentUiState.Initialized
                }
            }
        }
    }

    internal fun joinTournament(
        tournament: TournamentMatchupType,
        onSuccess: () -> Unit
    ) {
        // Set before launching so the overlay appears at once rather than when the coroutine first
        // runs.
        _uiState.value = TournamentUiState.Loading("Joining Contest...")

        viewModelScope.launch {
            tournamentRepository.joinTournament(
                tournament.geocomplyContext,
                tournament.id
            ).collect {
                when (it) {
                    is Fail -> {
                        _uiState.value = TournamentUiState.Error(it.error.message ?: "An unexpected error has occurred")
                        Timber.e(it.error)
                    }

                    is Success -> {
                        _uiState.value = TournamentUiState.Initialized
                        // Called after the state is back to Initialized, so the overlay is already
                        // cleared when the caller acts.
                        onSuccess()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Gives the view model only the repository from SdkDependencies.
         */
        fun Factory(deps: SdkDependencies) = viewModelFactory {
            initializer {
                TournamentListViewModel(deps.tournamentRepository)
            }
        }
    }
}
