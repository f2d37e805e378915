/*
 * Declares suspending operations to read, insert and delete stored notification messages; both
 * delete operations return an Int.
 */
package com.seldetra.core.android.common.persistence

import com.seldetra.core.android.notifications.model.NotificationMessage

interface NotificationDao {
    suspend fun getAllNotificationMessages(): List<NotificationMessage>

    suspend fun deleteMessage(id: Long, type: String, tag: String): Int

    suspend fun deleteAllMessages(): Int

    suspend fun insertNotificationMessage(message: NotificationMessage)
}
