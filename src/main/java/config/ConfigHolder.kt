package config

/** Holder for the app's configuration; RngApplication keeps the one the graph hands it. */
class ConfigHolder
