/*
 * Names the kinds of stored media, each carrying an integer value that equals its ordinal, from
 * IMAGE 0 to TXT 5.
 */
package com.jaldarex.privatehour.bean;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaEntityType {
    IMAGE(0),
    VIDEO(1),
    FOLDER(2),
    AUDIO(3),
    DOC(4),
    TXT(5);

    private static final kotlin.enums.EnumEntries<MediaEntityType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    MediaEntityType(int value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<MediaEntityType> getEntries() {
        return $ENTRIES;
    }

    /**
     * The value matches ordinal() only while constants keep this order; inserting or reordering
     * constants breaks that match.
     */
    public final int getValue() {
        return this.value;
    }
}
