package app.callbacks3

/** Matches strings whose first character is not an ISO control character. */
object NonControlCharFilter : (String) -> Boolean {
    /**
     * Only the first character is checked. first() throws NoSuchElementException on an empty
     * string.
     */
    override fun invoke(character: String): Boolean =
            !Character.isISOControl(character.first())
}
