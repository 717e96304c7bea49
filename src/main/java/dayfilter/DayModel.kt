package dayfilter

/** One entry of the clips list's day filter, by its title ("Vandaag", "Gisteren", a weekday, "Eerder"). */
data class DayModel(val title: String)
