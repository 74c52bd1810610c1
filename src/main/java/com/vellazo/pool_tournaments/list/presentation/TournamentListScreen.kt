/*
 * Shows a scrollable list of pool tournaments and lets the user join one or open its details.
 * TournamentListRoute collects the view model's uiState and shows a loading overlay while loading.
 * It then passes that state and the view model's tournament list to the stateless
 * TournamentListScreen. The screen draws a top bar, an optional error line and one card per
 * tournament with two buttons. A join goes through the view model, whose completion callback
 * triggers onBackClick; viewing hands the tournament id to the caller's navigation.
 */
package com.vellazo.pool_tournaments.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellazo.common.parseDate
import com.vellazo.common.toMonthDay
import com.vellazo.common.wholeNumberOrRoundTwoDecimalString
import com.vellazo.core.designsystem.component.LucraTopAppBar
import com.vellazo.core.designsystem.component.SingleLineError
import com.vellazo.core.designsystem.component.button.LucraTextButton
import com.vellazo.core.designsystem.component.dialog.LoadingDialog
import com.vellazo.core.designsystem.theme.LucraTheme
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.di.LocalSdkDependencies
import com.vellazo.matchup.TournamentMatchupType
import com.vellazo.pool_tournaments.list.state.TournamentListViewModel
import com.vellazo.pool_tournaments.list.state.TournamentUiState

/**
 * Stateful entry point. The default view model is scoped to the current ViewModelStoreOwner, and
 * the factory built from LocalSdkDependencies.current is used only when no instance exists yet.
 */
@Composable
fun TournamentListRoute(
    onBackClick: () -> Unit,
    navigateToTournament: (tournamentId: String) -> Unit,
    viewModel: TournamentListViewModel =
        viewModel(factory = TournamentListViewModel.Factory(LocalSdkDependencies.current)),
) {
    // collectAsState() with no initial value only applies to a StateFlow, so the first composition
    // already has a state and every later emission recomposes this function.
    val uiState by viewModel.uiState.collectAsState()
    // The loading dialog is drawn in addition to the screen below, not instead of it. If
    // overlayText is null it falls back to "Loading...". Every other state draws nothing here, and
    // Error is rendered inside the screen.
    when (val state = uiState) {
        is TournamentUiState.Loading ->
            LoadingDialog(overlayText = state.overlayText ?: "Loading...")
        else -> {}
    }
    // The join lambda adds a completion callback that calls onBackClick, so the screen is left
    // whenever the view model invokes that callback.
    TournamentListScreen(
        onBackClick = onBackClick,
        navigateToTournament = navigateToTournament,
        joinTournament = { viewModel.joinTournament(it) { onBackClick() } },
        uiState = uiState,
        // Read directly on each recomposition rather than collected, so the list shown is whatever
        // the property holds when this function recomposes.
        tournaments = viewModel.tournaments,
    )
}

/**
 * Stateless, so it can be driven by any state and list. onBackClick is nullable and is forwarded
 * to the top bar unchanged; it defaults to a no-op.
 */
@Composable
fun TournamentListScreen(
    onBackClick: (() -> Unit)? = {},
    navigateToTournament: (tournamentId: String) -> Unit,
    joinTournament: (TournamentMatchupType) -> Unit,
    uiState: TournamentUiState,
    tournaments: List<TournamentMatchupType>,
) {
    LucraTheme {
        Column(
            modifier = Modifier.fillMaxSize().background(backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LucraTopAppBar(
                title = "Tournaments List",
                titleColor = onBackgroundColor(),
                onBackClick = onBackClick,
            )

            // The smart cast to Error exposes message. The error is shown above the list, and the
            // list still renders beneath it.
            if (uiState is TournamentUiState.Error) {
                SingleLineError(
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    message = uiState.message,
                )
            }

            LazyColumn(
                modifier = Modifier.padding(top = 4.dp),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            ) {
                // No key lambda is given, so rows are identified by their position in the list.
                items(tournaments) { tournament ->
                    tournament.apply {
                        // Inside apply, id, title, type and the other bare names resolve to the
                        // current tournament's properties, and this@apply is the tournament
                        // itself.
                        Column(
                            modifier = Modifier.padding(16.dp).fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = id,
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = title,
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = type.rawValue,
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = status.rawValue,
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            // A null description becomes an empty line, so every card keeps the
                            // same layout.
                            Text(
                                text = description ?: "",
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            // The amount is turned into text by wholeNumberOrRoundTwoDecimalString
                            // before being prefixed.
                            Text(
                                text = "Buy in: ${buyInAmount.wholeNumberOrRoundTwoDecimalString()}",
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            // If expiresAt is null, or if parseDate or toMonthDay yields null,
                            // only the "Expires at: " label is shown.
                            Text(
                                text = "Expires at: ${
                                    expiresAt?.parseDate()?.toMonthDay() ?: ""
                                }",
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            // Shows only the count of the participants collection, not the
                            // participants themselves.
                            Text(
                                text = "Participants: ${participants.size}",
                                color = onBackgroundColor(),
                                style = h8Font(),
                            )
                            Spacer(Modifier.height(8.dp))
                            // Passes the whole tournament object, so the view model gets every
                            // field it may need for the join.
                            LucraTextButton(
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                title = "Join Tournament",
                                onClick = { joinTournament(this@apply) },
                            )
                            Spacer(Modifier.height(8.dp))
                            // Only the id is handed on, and the caller decides where to navigate
                            // with it.
                            LucraTextButton(
                                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                                title = "View Tournament",
                                onClick = { navigateToTournament(this@apply.id) },
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}
