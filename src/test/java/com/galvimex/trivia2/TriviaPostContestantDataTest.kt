/*
 * Checks that TriviaPostContestantData round-trips through kotlinx.serialization JSON with
 * accountId under the key "AccountId" with a capital A, while the other fields keep their property
 * names.
 */
package com.galvimex.trivia2

import com.galvimex.trivia2.shared.features.account.data.entity.TriviaPostContestantData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TriviaPostContestantDataTest {
    @Test
    fun theAccountIdTravelsAsAccountIdBothWays() {
        val json = Json.encodeToString(TriviaPostContestantData.serializer(), TriviaPostContestantData("e1", "a7", null))
        // The expected string also fixes field order and requires a null name to be written as an
        // explicit null.
        assertEquals("""{"externalId":"e1","AccountId":"a7","name":null}""", json)

        val decoded = Json.decodeFromString(TriviaPostContestantData.serializer(), """{"externalId":"e2","AccountId":"a8","name":"Ann"}""")
        assertEquals(listOf("e2", "a8", "Ann"), listOf(decoded.externalId, decoded.accountId, decoded.name))
    }
}
