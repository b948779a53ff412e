/*
 * Shows the tutor selection dialog once stored chat history is cleared.
 */
package com.calrodor.ipush.fragment

internal fun LoveTutorFragment.checkForPastChatHistoryShowDialog() {
    showSelectLoveTutorDialog()
}
