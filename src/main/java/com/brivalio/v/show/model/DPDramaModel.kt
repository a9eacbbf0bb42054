package com.brivalio.v.show.model

import com.bytedance.sdk.dp.DPDrama

/** One cell of the drama grid; type 11 is the wide card that fills the whole row. */
data class DPDramaModel(val type: Int, val drama: DPDrama?)
