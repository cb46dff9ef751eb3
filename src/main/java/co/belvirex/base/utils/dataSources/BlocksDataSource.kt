/*
 * Keeps every Block object from the Parse server in a shared list that each fetch replaces
 * wholesale before running the completion.
 */
package co.belvirex.base.utils.dataSources

import com.parse.ParseObject
import com.parse.ParseQuery

interface BlocksDataSourceInterface {
    fun fetchBlocks(completion: () -> Unit)
}

object BlocksDataSource : BlocksDataSourceInterface {
    var blocks = listOf<ParseObject>()

    override fun fetchBlocks(completion: () -> Unit) {
        ParseQuery.getQuery<ParseObject>("Block").findInBackground { objects, _ ->
            blocks = objects.orEmpty()
            completion()
        }
    }
}
