package destination

import nl.elletec.rtnl.core.model.ProgramPersonParcel

/** Where a tap on a programme page leads. */
sealed class ProgramDestination {
    data class Article(val id: String) : ProgramDestination()
    data class Video(val id: String, val lampId: String) : ProgramDestination()
    data class Program(val id: String) : ProgramDestination()
    data class Person(val personParcel: ProgramPersonParcel) : ProgramDestination()
    data class Web(val url: String) : ProgramDestination()
    data class External(val url: String) : ProgramDestination()
    data class Email(val email: String) : ProgramDestination()
}
