/*
 * Reads a segment's 3-bit type field and maps it through SegmentType.from.
 */
@file:JvmName("ConsentStringV2Kt")

package com.bralelio.cmp.tcf.decoder

import com.bralelio.cmp.tcf.model.Fields
import com.bralelio.cmp.tcf.util.BitReader

internal val BitReader.segmentType: SegmentType
    get() = SegmentType.from(readBits3(Fields.OOB_SEGMENT_TYPE))
