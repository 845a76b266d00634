@file:JvmName("CaldaNexNavcontrollerKt")

package com.caldanex.gioco.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun remembercacciastorieNavController( navController: NavHostController = rememberNavController()): CaldaNexNavcontroller =
    remember(navController)
    {
        CaldaNexNavcontroller(navController)
    }
