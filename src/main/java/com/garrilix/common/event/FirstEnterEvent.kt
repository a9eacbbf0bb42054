/*
 * Event object carrying one Boolean flag, isFirst, to its receivers.
 */
package com.garrilix.common.event

class FirstEnterEvent(val isFirst: Boolean)
