package nl.elletec.videoplayer

/** Marks a class that tests may subclass (the player views); it changes nothing at run time. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
