/*
 * Registers the pool tournament list screen under its shared route and passes the back and
 * open-tournament callbacks through to it.
 */
package com.vellazo.pool_tournaments.list.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellazo.pool_tournaments.list.presentation.TournamentListRoute

fun NavGraphBuilder.poolTournamentGraph(
    onBackClick: () -> Unit,
    navigateToTournament: (String) -> Unit,
    nestedGraphs: (NavGraphBuilder) -> Unit,
) {
    composable(route = PoolTournamentListDestination.route) {
        TournamentListRoute(
            onBackClick = onBackClick,
            navigateToTournament = navigateToTournament,
        )
    }

    // Callers add further destinations to this same builder after the list screen.
    nestedGraphs(this)
}
