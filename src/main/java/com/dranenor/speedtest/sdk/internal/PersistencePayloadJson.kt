/*
 * Serializable mirror of PersistencePayload, with the date written through
 * TimePointDateSerializer. fromPayload and toPayload copy the four fields one to one, so the two
 * forms convert both ways without loss.
 */
package com.dranenor.speedtest.sdk.internal

import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class PersistencePayloadJson (
    @Serializable(with = TimePointDateSerializer::class)
    val date: Date,
    val identifier: String,
    val type: PersistenceType,
    val payload: String
) {
    companion object {
        fun fromPayload(value: PersistencePayload): PersistencePayloadJson {
            return PersistencePayloadJson(
                value.date,
                value.identifier,
                value.type,
                value.payload
            )
        }
    }

    fun toPayload(): PersistencePayload {
        return PersistencePayload(
           date,
            identifier,
            type,
            payload
        )
    }
}
