/*
 * Holds one answer of a question, known only by its state.
 */
package com.galvimex.trivia2.shared.features.questions.domain.entity

data class Answer(val answerState: AnswerState)
