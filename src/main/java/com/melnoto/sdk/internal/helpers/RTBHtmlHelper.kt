package com.melnoto.sdk.internal.helpers

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object RTBHtmlHelper {
    /** Wrap the HTML in missing tags if needed.
     * @param html HTML string.
     * @return HTML with tags.
     */
    fun addMissingTags(html: String): String {
        // Example: "<img>" ends up as
        // "<html><head><style>…</style></head><body><img></body></html>".
        var formattedHtml = html

        // Add html tags if needed
        if (!formattedHtml.contains("<html")) {
            formattedHtml = "<html>$formattedHtml</html>"
        }

        // Add head tags if needed
        if (!formattedHtml.contains("<head")) {
            // Only a bare "<html>" tag is matched here, so a head is placed right after it.
            formattedHtml = formattedHtml.replace("<html>", "<html><head></head>")
        }

        // Add body tags if needed
        if (!formattedHtml.contains("<body")) {
            // The body opens right after "</head>", so the head step has to run first.
            formattedHtml = formattedHtml.replace("</head>", "</head><body>")
            formattedHtml = formattedHtml.replace("</html>", "</body></html>")
        }

        // Add style to the body so the creative is always centered
        formattedHtml = formattedHtml.replace(
            "</head>",
            "<style>" +
                "body {width: 100%; height: 100%; padding:0; margin:0; display: table; scale: 1; }" +
                " center {display: table-cell; vertical-align: middle;}" +
                "</style></head>"
        )

        // The style block is inserted before every "</head>" in the markup.
        return formattedHtml
    }
}
