/*
 * Four membership lengths, each with a cycle flag; flag runs from 1 to 4 while the ordinal runs
 * from 0 to 3.
 */
package com.jaldarex.privatehour.feature.subscription

/**
 * Membership lengths; flag is the product's cycle. The order matters: getDailyPrice maps the
 * ordinal to 7, 30, 90 and 365 days.
 */
enum class FEIXIANGMemberType(val flag: Int) {
    WEEK(1),
    MONTH(2),
    QUARTER(3),
    YEAR(4)
}
