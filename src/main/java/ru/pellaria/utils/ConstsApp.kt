/*
 * Groups string constants shared across the package with no logic; the first three are named for
 * in-app and subscription products and the rest for purchase, coupon, backup, rest and sound
 * values.
 */
package ru.pellaria.utils

object ConstsApp {
    const val IN_APP_FOREVER = "forever"
    const val SUBS_YEAR = "sub_year"
    const val SUBS_MONTH = "sub_month"

    const val PURCHASE_ACTIVE = "purchase_active"
    const val COUPON_ACTIVE = "coupon_active"
    const val COUPON_CODE = "coupon_code"
    const val WEIGHT = "weight"
    const val CARDIO = "cardio"
    const val BACKUP = "backup"
    const val REPAY = "repay"
    const val RELAX_TIME_APPROACH = "relax_time_approach"
    const val RELAX_TIME_EXERCISE = "relax_time_exercise"
    const val RELAX_STEP = "relax_step"
    const val SOUND = "sound"
}
