/*
 * Supplies fixed connection settings for the Parse client: application id, client key and server
 * address. Also supplies a production flag that is always true.
 */
package co.belvirex.base.utils.dataSources

interface ConfigDataSourceInterface {
    fun getParseApplicationId(): String
    fun getParseClientKey(): String
    fun getParseServer(): String
    fun isProduction(): Boolean
}

object ConfigDataSource : ConfigDataSourceInterface {
    override fun getParseApplicationId() = "belvirex"
    override fun getParseClientKey() = "clientKey"
    override fun getParseServer() = "http://localhost:1337/parse/"
    override fun isProduction() = true
}
