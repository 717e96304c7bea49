package nl.elletec.rtlnl.main

/**
 * Each call of the returned lambda asks the view model to retry.
 */
fun MainActivity.RetryAction(): () -> Unit = {
    viewModel.retry()
}
