/*
 * Lists feedback problem categories, each pairing a numeric id from 100 to 106 with a Chinese
 * display label. NONE stands outside that range, with id -1 and an empty label.
 */
package com.jaldarex.privatehour.bean;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeedbackProblemType {
    PAYMENT(100, "支付问题"),
    REFUND(101, "申请退款"),
    ORDER(102, "订单问题"),
    ACCOUNT(103, "账号问题"),
    FUNCTION(104, "功能体验问题"),
    REPORT(105, "投诉和退款"),
    OTHER(106, "其他问题反馈"),
    NONE(-1, "");

    private final int id;

    @NotNull
    private final String description;

    /**
     * Built once from values() in declaration order, so NONE is the last entry.
     */
    private static final kotlin.enums.EnumEntries<FeedbackProblemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    FeedbackProblemType(int id, String description) {
        this.id = id;
        this.description = description;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<FeedbackProblemType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }
}
