package content

import media.Content2

/** Content that is an ad played as a video of its own: fixed playback, no seeking. */
interface AdContent : Content2
