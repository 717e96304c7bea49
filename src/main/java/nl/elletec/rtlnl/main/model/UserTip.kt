package nl.elletec.rtlnl.main.model

/** A one-time hint on the main screen; [id] is the key under which its closing is stored. */
interface UserTip {
    fun id(): String
}
