package auth

import androidx.appcompat.app.AppCompatActivity

/** The base of the sign-in flow's activity. */
open class BaseActivity : AppCompatActivity()
