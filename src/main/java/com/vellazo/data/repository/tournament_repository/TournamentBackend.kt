/*
 * The tournament backend's two calls. Each blocks until the backend answers and throws the error it
 * reports.
 */
package com.vellazo.data.repository.tournament_repository

import com.vellazo.matchup.TournamentMatchupType

interface TournamentBackend {
    /** The pool tournaments, at most limit of them. */
    fun queryPoolTournaments(limit: Int): List<TournamentMatchupType>

    /** Adds the signed-in player to the tournament. */
    fun joinTournament(geocomplyContext: String?, tournamentId: String)
}
