/*
 * Suspendable function object that reads one JSON element from the reader's lexer, choosing a
 * reading strategy from the code of the upcoming token.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class ReadJsonElementLambda(val reader: DataRepository) : suspend (JsonInputToken, Unit) -> JsonElement {

    override suspend fun invoke(elementJsonTokenPath: JsonInputToken, unit: Unit): JsonElement {
        return with(reader.lexer) {
            // Dispatch on the code of the next token
            when (peekToken().toInt()) {
                1 -> reader.readPrimitive(true)
                0 -> reader.readPrimitive(false)
                // Only this branch is given the token path.
                6 -> reader.readRecursively(elementJsonTokenPath)
                8 -> reader.readDirectly()
                else -> fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
