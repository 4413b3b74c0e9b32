package unnamed

import java.net.URLDecoder

/**
 * Reads a URL query ("a=1&b=x%20y") into a map: keys and values URL-decoded as UTF-8, parts without '=' or with
 * an empty key dropped, the value running from the first '='. A key may occur once; a repeated one fails.
 * No query gives an empty map.
 */
object QueryParser {
    @JvmStatic
    fun parse(query: String?): Map<String, String> {
        if (query.isNullOrBlank()) return emptyMap()
        val pairs = query.split('&').mapNotNull { part ->
            val at = part.indexOf('=')
            if (at > 0) URLDecoder.decode(part.substring(0, at), "UTF-8") to URLDecoder.decode(part.substring(at + 1), "UTF-8") else null
        }
        require(pairs.map { it.first }.toSet().size == pairs.size)
        return pairs.toMap()
    }
}

fun parseQuery(query: String?): Map<String, String> = QueryParser.parse(query)
