/*
 * The app's dependencies, which the start provides to the screens through LocalSdkDependencies.
 */
package com.vellazo.di

import androidx.compose.runtime.staticCompositionLocalOf
import com.vellazo.data.repository.tournament_repository.TournamentRepository

class SdkDependencies(val tournamentRepository: TournamentRepository)

val LocalSdkDependencies = staticCompositionLocalOf<SdkDependencies> { error("No SdkDependencies provided") }
