/*
 * Wraps a user's token string in a value compared by its content.
 */
package co.belvirex.base.utils.dataSources

data class UserToken(val token: String)
