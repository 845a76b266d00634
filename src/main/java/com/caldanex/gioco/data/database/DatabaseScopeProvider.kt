/*
 * Exposes one coroutine scope whose work runs on the IO dispatcher.
 */
package com.caldanex.gioco.data.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DatabaseScopeProvider() {
    val ioScope = CoroutineScope(Dispatchers.IO)
}
