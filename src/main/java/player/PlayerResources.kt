package player

import nl.elletec.rtlnieuws.R

/** Style attribute of the video player view. */
object Attrs {
    val VIDEO_PLAYER_STYLE = R.attr.bitmovinVideoPlayerStyle
}

/** Styleable of the video player view and its layout attribute. */
object Styles {
    val VIDEO_PLAYER: IntArray = R.styleable.BitmovinVideoPlayer
    val VIDEO_PLAYER_LAYOUT = R.styleable.BitmovinVideoPlayer_playerLayout
}

/** Default style of the video player view. */
object DefaultStyles {
    val VIDEO_PLAYER = R.style.Widget_BitmovinVideoPlayer
}

/** Layout of the video player view. */
object Layouts {
    val VIDEO_PLAYER = R.layout.bitmovin_video_player
}

/** Ids of the views in the video player layout. */
object PlayerIds {
    val PLAYER_CONTAINER = R.id.player_container
    val PLAYER_CONTROLLER = R.id.player_controller
    val PLAYER_BITMOVIN = R.id.player_bitmovin
}
