/*
 * This is a serializable contestant payload: accountId is written under the key "AccountId", and
 * the other fields use their property names.
 */
package com.galvimex.trivia2.shared.features.account.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TriviaPostContestantData(
    val externalId: String,
    @SerialName("AccountId")
    val accountId: String,
    val name: String?,
)
