/*
 * Starts the app on the pool tournament list, over the tournament backend stand-in.
 */
package com.vellazo

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.vellazo.backend.InMemoryTournamentBackend
import com.vellazo.data.repository.tournament_repository.BackendTournamentRepository
import com.vellazo.di.LocalSdkDependencies
import com.vellazo.di.SdkDependencies
import com.vellazo.pool_tournaments.list.navigation.PoolTournamentListDestination
import com.vellazo.pool_tournaments.list.navigation.poolTournamentGraph
import timber.log.Timber

/**
 * Each onCreate builds a new in-memory backend and repository, so tournaments joined in memory do
 * not survive the activity being recreated.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again on each recreation, and planting again would add another tree and
        // print every log line twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        val dependencies = SdkDependencies(BackendTournamentRepository(InMemoryTournamentBackend()))
        setContent {
            // Screens read the repository through LocalSdkDependencies.current; reading it outside
            // this provider ends in the error of its default factory.
            CompositionLocalProvider(LocalSdkDependencies provides dependencies) {
                // The start route and the route poolTournamentGraph registers both come from
                // PoolTournamentListDestination.route, so they always match.
                NavHost(rememberNavController(), startDestination = PoolTournamentListDestination.route) {
                    // Back finishes the activity, and opening a tournament only shows its id in a
                    // toast.
                    poolTournamentGraph(
                        onBackClick = ::finish,
                        navigateToTournament = { Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show() },
                        nestedGraphs = {},
                    )
                }
            }
        }
    }
}
