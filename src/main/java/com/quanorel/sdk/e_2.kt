/*
 * Writes html into the caller's builder with a script spliced in at the first usable match of one
 * of these tag patterns, and returns whether a match was used. Each entry in sections is a pair of
 * start and end indexes into html.
 */
package com.quanorel.sdk

import java.util.regex.Pattern

/**
 * Injection points for a script in an HTML creative. b() puts the script right after the first
 * match of a tag, a() right before it; matches inside an HTML comment section are skipped.
 */
object e_2 {
    /**
     * This matches <head> or <head followed by whitespace and attributes, but not <header>.
     */
    @JvmField val b: Pattern = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val a: Pattern = Pattern.compile("</head>", Pattern.CASE_INSENSITIVE)
    @JvmField val d: Pattern = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val c: Pattern = Pattern.compile("</body>", Pattern.CASE_INSENSITIVE)
    @JvmField val f: Pattern = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val e: Pattern = Pattern.compile("</html>", Pattern.CASE_INSENSITIVE)
    @JvmField val g: Pattern = Pattern.compile("<script", Pattern.CASE_INSENSITIVE)

    fun b(html: String, builder: StringBuilder, pattern: Pattern, script: String, sections: Array<IntArray>): Boolean =
        insert(html, builder, pattern, script, sections, true)

    fun a(html: String, builder: StringBuilder, pattern: Pattern, script: String, sections: Array<IntArray>): Boolean =
        insert(html, builder, pattern, script, sections, false)

    private fun insert(html: String, builder: StringBuilder, pattern: Pattern, script: String, sections: Array<IntArray>, after: Boolean): Boolean {
        val matcher = pattern.matcher(html)
        while (matcher.find()) {
            // A match is skipped when its start s satisfies it[0] <= s < it[1]. For example, with
            // a section of [10, 30), matches at 10 and 29 are skipped and a match at 30 is used.
            if (sections.any { matcher.start() >= it[0] && matcher.start() < it[1] }) continue
            val at = if (after) matcher.end() else matcher.start()
            // For example, html "<head><p>" with after set to true gives at = 6 and produces
            // "<head>" + script + "<p>". When false is returned, the builder is left untouched.
            builder.append(html, 0, at).append(script).append(html, at, html.length)
            return true
        }
        return false
    }
}
