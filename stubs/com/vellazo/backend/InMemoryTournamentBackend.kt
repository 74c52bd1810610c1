/*
 * Stand-in for the tournament backend, a server that can't be had here: it holds its tournaments in
 * memory, answers for one signed-in player and checks no location (geocomplyContext is not read).
 */
package com.vellazo.backend

import com.vellazo.data.repository.tournament_repository.TournamentBackend
import com.vellazo.matchup.TournamentMatchupType
import com.vellazo.matchup.TournamentStatus
import com.vellazo.matchup.TournamentType

/**
 * Serves a synchronized in-memory list: queries give pool tournaments in list order, up to limit;
 * a join appends player-1, throwing on an unknown id or a repeat join.
 */
class InMemoryTournamentBackend : TournamentBackend {
    private val player = "player-1"
    private val tournaments = mutableListOf(
        TournamentMatchupType("pool-8ball", "Friday 8-Ball", TournamentType.POOL, TournamentStatus.OPEN,
            "Race to 5, double elimination", 25.0, "2026-12-24T18:00:00Z", listOf("player-2", "player-3"), null),
        TournamentMatchupType("pool-9ball", "9-Ball Shootout", TournamentType.POOL, TournamentStatus.STARTED,
            null, 12.5, null, listOf(player), null),
        TournamentMatchupType("darts-501", "501 Darts Night", TournamentType.DARTS, TournamentStatus.OPEN,
            "Best of 3 legs", 10.0, "2026-12-20T20:00:00Z", emptyList(), null),
    )

    @Synchronized
    override fun queryPoolTournaments(limit: Int) =
        tournaments.filter { it.type == TournamentType.POOL }.take(limit)

    @Synchronized
    override fun joinTournament(geocomplyContext: String?, tournamentId: String) {
        val index = tournaments.indexOfFirst { it.id == tournamentId }
        require(index >= 0) { "There is no tournament $tournamentId" }
        val tournament = tournaments[index]
        check(player !in tournament.participants) { "You have already joined ${tournament.title}" }
        tournaments[index] = tournament.copy(participants = tournament.participants + player)
    }
}
