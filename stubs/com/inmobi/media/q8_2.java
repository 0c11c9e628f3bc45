// Stand-in for an ad SDK's obfuscated video player (not in the tree): the completion entry point
// that CompletionListener calls. Ad services are not rebuilt here.
package com.inmobi.media;

import android.media.MediaPlayer;

public class q8_2 {
    public static void a(q8_2 player, MediaPlayer mediaPlayer) {
    }
}
