/*
 * Loads sync entries of one type from a CSV file, keeping file order.
 */
package com.valralia.dynamic.domain.repository

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class SyncUI(val type: String, val name: String)

/** Reads the syncs from the file named by the system property syncs.file, one `type,name` a line. */
class SyncRepository {
  suspend fun loadByType(type: String): List<SyncUI> = withContext(Dispatchers.IO) {
    val file = File(System.getProperty("syncs.file", "syncs.csv"))
    if (!file.exists()) return@withContext emptyList()
    // limit = 2 keeps later commas in the name, so "wifi,pc,2" gives name "pc,2"; a line with no
    // comma splits into one part and is dropped.
    file.readLines().map { it.split(",", limit = 2) }
      .filter { it.size == 2 && it[0] == type }
      .map { SyncUI(it[0], it[1]) }
  }
}
