/*
 * A screen of the navigation graph: the route it is registered under and its destination name.
 */
package com.vellazo

interface LucraNavigationDestination {
    val route: String
    val destination: String
}
