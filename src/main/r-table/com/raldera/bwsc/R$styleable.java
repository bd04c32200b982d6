/*
 * Each styleable array lists attribute ids, and each Name_attr constant is an index into its
 * matching array. Both arrays hold the same five ids in the same order, so the index constants
 * match: SrcScrollFrameLayout_speed and SrcLoopScrollFrameLayout_speed are both 3, the fourth
 * entry.
 */
package com.raldera.bwsc;

public final class R$styleable {
    public static final int[] SrcLoopScrollFrameLayout = {
            0x7f0402a6, 0x7f040342, 0x7f040425, 0x7f040461, 0x7f04046b
    };

    public static final int SrcLoopScrollFrameLayout_isScroll = 0;
    public static final int SrcLoopScrollFrameLayout_maskLayerColor = 1;
    public static final int SrcLoopScrollFrameLayout_scrollOrientation = 2;
    public static final int SrcLoopScrollFrameLayout_speed = 3;
    public static final int SrcLoopScrollFrameLayout_src = 4;

    public static final int[] SrcScrollFrameLayout = {
            0x7f0402a6, 0x7f040342, 0x7f040425, 0x7f040461, 0x7f04046b
    };

    public static final int SrcScrollFrameLayout_isScroll = 0;
    public static final int SrcScrollFrameLayout_maskLayerColor = 1;
    public static final int SrcScrollFrameLayout_scrollOrientation = 2;
    public static final int SrcScrollFrameLayout_speed = 3;
    public static final int SrcScrollFrameLayout_src = 4;
}
