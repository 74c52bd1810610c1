/*
 * Loads and joins tournaments through the tournament backend, off the main thread. Each call emits
 * one Success with the backend's answer, or one Fail with the error the backend raised.
 */
package com.vellazo.data.repository.tournament_repository

import com.vellazo.common.Fail
import com.vellazo.common.Outcome
import com.vellazo.common.Success
import com.vellazo.matchup.TournamentMatchupType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

interface TournamentRepository {
    fun queryPoolTournaments(limit: Int): Flow<Outcome<List<TournamentMatchupType>>>

    fun joinTournament(geocomplyContext: String?, tournamentId: String): Flow<Outcome<Unit>>
}

class BackendTournamentRepository(private val backend: TournamentBackend) : TournamentRepository {
    override fun queryPoolTournaments(limit: Int) = call { backend.queryPoolTournaments(limit) }

    override fun joinTournament(geocomplyContext: String?, tournamentId: String) =
        call { backend.joinTournament(geocomplyContext, tournamentId) }

    private fun <T> call(request: () -> T): Flow<Outcome<T>> =
        flow<Outcome<T>> { emit(Success(request())) }.catch { emit(Fail(it)) }.flowOn(Dispatchers.IO)
}
