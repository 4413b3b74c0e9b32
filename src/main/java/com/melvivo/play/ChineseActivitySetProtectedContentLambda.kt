/*
 * Callback that exits the application through the receiving activity when invoked.
 */
package com.melvivo.play

class ChineseActivitySetProtectedContentLambda(private val receiver: ChineseActivity) : () -> Unit {
    override fun invoke() {
        receiver.exitApplication()
    }
}
