/*
 * One quiz group's options and answer, with lastAnswer updated by userAnswer.
 */
package com.garrilix.common.bean

data class DatiCache(val options: List<String>, val answer: Int, var lastAnswer: Int)
