package mz

/** Which control of the programme list was used. */
enum class ProgramFilter {
    FILTER_A_Z,
    STATION_FILTER,
    NAVIGATION,
}
