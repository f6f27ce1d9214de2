/*
 * Checks a coupon code against today's date. The month selects which character of the code is
 * inspected. The day of the month selects the character it must equal, so the same code can pass
 * on one day and fail on another.
 */
package ru.pellaria.utils

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CouponCodeChecker {
    // Expected code character for each day of the month
    private val codeDayList = listOf(
            "S","T","U","V","W","X","Y","Z",
            "0","1","2","3","G","H","I","J",
            "K","L","A","B","C","D","E","F",
            "M","N","O","P","Q","R","4"
    )

    // Month to position of the checked character in the code
    private val codeMonthList = listOf(
            1 to 7, 2 to 6, 3 to 5, 4 to 4, 5 to 3, 6 to 2,
            7 to 1, 8 to 0, 9 to 1, 10 to 2, 11 to 3, 12 to 4
    )

    fun checkCode(couponCode: String): Boolean{
        // The largest position in codeMonthList is 7, so requiring eight characters keeps the
        // lookup in range.
        if (couponCode.length < 8) return false
        val instance = Calendar.getInstance()
        val month = SimpleDateFormat("M", Locale.getDefault())
                .format(instance.time).toInt()
        val day = SimpleDateFormat("d", Locale.getDefault())
                .format(instance.time).toInt()
        Log.d("coupon", "$month/$day")

        // Day runs 1..31 and month 1..12, so subtracting one gives list indices; e.g. March gives
        // index 2, whose pair yields position 5 in the code.
        val codeDay = codeDayList[day - 1]
        val indexMonth = codeMonthList[month - 1].second
        val code = couponCode[indexMonth].toString()
        Log.d("coupon", "$codeDay/$indexMonth/$code")
        return code == codeDay
    }
}
