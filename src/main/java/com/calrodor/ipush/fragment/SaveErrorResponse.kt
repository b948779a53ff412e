/*
 * Persists an error reply as a new tutor chat row for the selected collection, copying its type,
 * content and timestamp.
 */
package com.calrodor.ipush.fragment

import com.calrodor.ipush.Util.DatabaseHelper
import com.calrodor.ipush.database.entity.LoveTutorEntity

suspend fun LoveTutorFragment.saveErrorResponse(errorResponseChatData: LoveTutorEntity) {
    // The activity serves as the context here, and a missing selected collection stores 0 in place
    // of its id.
    DatabaseHelper.getInstance(requireActivity()).insertTutorChatRecord(
        LoveTutorEntity(
            0, mSelectedTutorCollection?.id ?: 0,
            errorResponseChatData.type,
            errorResponseChatData.content, errorResponseChatData.timeStamp
        )
    )
}
