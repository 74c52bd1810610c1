/*
 * A tournament as the backend describes it. geocomplyContext is the location context that a join
 * hands back to the backend as it is.
 */
package com.vellazo.matchup

data class TournamentMatchupType(
    val id: String,
    val title: String,
    val type: TournamentType,
    val status: TournamentStatus,
    val description: String?,
    val buyInAmount: Double,
    val expiresAt: String?,
    val participants: List<String>,
    val geocomplyContext: String?,
)

enum class TournamentType(val rawValue: String) { POOL("pool"), DARTS("darts") }

enum class TournamentStatus(val rawValue: String) { OPEN("open"), STARTED("started") }
