/*
 * The two actions offered against another user.
 */
package com.jalrenix.manhuntgaychat.mvvm.model

enum class UserOptions {
    BLOCK, REPORT
}
