package media

/** Content with a title to show and to send to a cast receiver. */
interface TitledContent : Content {
    val title: String
}
