/*
 * Holds the fixed route and destination strings that identify the pool tournament list screen.
 */
package com.vellazo.pool_tournaments.list.navigation

import com.vellazo.LucraNavigationDestination

data object PoolTournamentListDestination : LucraNavigationDestination {
    override val route = "pool_tournament_list_route"
    override val destination = "pool_tournament_list_destination"
}
